package com.garnorio.ccpay.app.user;

import android.view.View;

class OrderWelfareCoinSelectorClickListener implements View.OnClickListener {
    private final MyOrderCCSdkActivity activity;

    OrderWelfareCoinSelectorClickListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPayType(activity.welfareCoinSelector.isSelected() ? 1 : 4);
    }
}
