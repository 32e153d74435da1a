/*
 * A tap on the welfare-coin balance selects pay type 4, the same type the other welfare-coin
 * controls use.
 */
package com.garnorio.ccpay.app.user;

import android.view.View;

record OrderWelfareCoinBalanceClickListener(MyOrderCCSdkActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.selectPayType(4);
    }
}
