/*
 * Connects the wallet pay dialog to the server. Confirming posts a wallet payment for the bean's
 * order number. Success closes the order screen with status 200, and failures are split by code.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.CcPlayPayBean;
import com.garnorio.ccpay.dialog.CcPlayPayDialog;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolCcPlayPay;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONObject;

record OrderCcPlayPayDialogListener(MyOrderCCSdkActivity activity) implements CcPlayPayDialog.OnPayListener, BaseProtocol.OnRequestListener {
    @Override
    public void onPay(CcPlayPayBean bean) {
        new ProtocolCcPlayPay(bean.orderNo, this).postRequest();
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.finishWithStatus(200);
    }

    @Override
    public void onFailure(int code, String msg) {
        if (1001 == code) { // 余额不足
            // Code 1001 goes to showMoneyNotEnough with the server message; any other code is only
            // shown as a toast.
            activity.showMoneyNotEnough(msg);
        } else {
            ToastUtils.show(activity, msg);
        }
    }
}
