/*
 * Tap on the coupon row. If a coupon is selectable, it passes 1 to selectPayType when the selector
 * is already selected and 2 otherwise; if not, it opens the coupon picker.
 */
package com.garnorio.ccpay.app.user;

import android.view.View;

record OrderCouponLayoutClickListener(MyOrderCCSdkActivity activity, boolean couponSelectable) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (couponSelectable) {
            activity.selectPayType(activity.couponSelector.isSelected() ? 1 : 2);
        } else {
            new OrderCouponNumClickListener(activity).onClick(v);
        }
    }
}
