package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.net.Uri;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.utils.manager.UserPayManager;

class OrderMoneyNotEnoughListener implements NoticeDialog.OnNoticeListener {
    private final MyOrderCCSdkActivity activity;

    OrderMoneyNotEnoughListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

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
