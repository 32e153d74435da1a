/*
 * Opens the coupon list for a result with request code 1, so the order screen receives the chosen
 * coupon_code and order_price.
 */
package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.view.View;

record OrderCouponNumClickListener(MyOrderCCSdkActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, MyCouponActivity.class), 1);
    }
}
