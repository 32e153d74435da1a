package com.garnorio.ccpay.app.user;

import android.view.View;

class OrderCouponLayoutClickListener implements View.OnClickListener {
    private final MyOrderCCSdkActivity activity;
    private final boolean canCoupon;

    OrderCouponLayoutClickListener(MyOrderCCSdkActivity activity, boolean canCoupon) {
        this.activity = activity;
        this.canCoupon = canCoupon;
    }

    @Override
    public void onClick(View v) {
        if (canCoupon) {
            activity.selectPayType(activity.couponSelector.isSelected() ? 1 : 2);
        } else {
            new OrderCouponNumClickListener(activity).onClick(v);
        }
    }
}
