/*
 * Answers the not-enough-money notice. Both buttons close the notice, and confirm also opens the
 * recharge page from UserPayManager in an external viewer.
 */
package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.net.Uri;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.utils.manager.UserPayManager;

record OrderMoneyNotEnoughListener(MyOrderCCSdkActivity activity) implements NoticeDialog.OnNoticeListener {
    @Override
    public void onConfirm() {
        activity.dismissMoneyDialog();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UserPayManager.getInstance().getRechargeUrl())));
    }

    @Override
    public void onCancel() {
        activity.dismissMoneyDialog();
    }
}
