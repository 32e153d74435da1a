/*
 * When the wallet pay dialog is cancelled, shows the pay-cancelled toast over the order activity;
 * nothing else about the order changes.
 */
package com.garnorio.ccpay.app.user;

import android.content.DialogInterface;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.utils.ToastUtils;

record OrderCcPlayPayCancelListener(MyOrderCCSdkActivity activity) implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        ToastUtils.show(activity, activity.getString(R.string.lion_toast_pay_cancel));
    }
}
