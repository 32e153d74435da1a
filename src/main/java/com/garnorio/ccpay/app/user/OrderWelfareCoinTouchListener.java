package com.garnorio.ccpay.app.user;

import android.view.MotionEvent;
import android.view.View;

class OrderWelfareCoinTouchListener implements View.OnTouchListener {
    private final MyOrderCCSdkActivity activity;

    OrderWelfareCoinTouchListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction() && !activity.welfareCoinSelector.isSelected()) {
            activity.selectPayType(4);
        }
        return false;
    }
}
