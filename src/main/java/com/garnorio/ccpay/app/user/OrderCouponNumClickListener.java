package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.view.View;

class OrderCouponNumClickListener implements View.OnClickListener {
    private final MyOrderCCSdkActivity activity;

    OrderCouponNumClickListener(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, MyCouponActivity.class), 1);
    }
}
