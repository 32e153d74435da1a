/*
 * Selects pay type 4 and fills the welfare-coin field with the usable amount, balance minus
 * locked, so 10 and 3 give 7.0.
 */
package com.garnorio.ccpay.app.user;

import android.view.View;

record OrderWelfareCoinAddClickListener(MyOrderCCSdkActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.selectPayType(4);
        activity.welfareCoinInput.setText(String.valueOf(activity.orderData.getUsableWelfareCoin()));
    }
}
