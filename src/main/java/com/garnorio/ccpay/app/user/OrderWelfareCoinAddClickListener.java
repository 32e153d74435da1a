package com.garnorio.ccpay.app.user;

import android.view.View;

class OrderWelfareCoinAddClickListener implements View.OnClickListener {
    private final MyOrderCCSdkActivity activity;

    OrderWelfareCoinAddClickListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPayType(4);
        activity.welfareCoinInput.setText(String.valueOf(activity.orderData.getUsableWelfareCoin()));
    }
}
