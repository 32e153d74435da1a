/*
 * Toggles the welfare-coin selector: it passes 1 to selectPayType when the selector is already
 * selected, otherwise 4.
 */
package com.garnorio.ccpay.app.user;

import android.view.View;

record OrderWelfareCoinSelectorClickListener(MyOrderCCSdkActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.selectPayType(activity.welfareCoinSelector.isSelected() ? 1 : 4);
    }
}
