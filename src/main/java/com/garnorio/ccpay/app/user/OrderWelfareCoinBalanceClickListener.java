package com.garnorio.ccpay.app.user;

import android.view.View;

class OrderWelfareCoinBalanceClickListener implements View.OnClickListener {
    private final MyOrderCCSdkActivity activity;

    OrderWelfareCoinBalanceClickListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPayType(4);
    }
}
