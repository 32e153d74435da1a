/*
 * After every change to the welfare-coin field, calls onWelfareCoinChecked with 4; the
 * before-change and during-change callbacks do nothing.
 */
package com.garnorio.ccpay.app.user;

import android.text.Editable;
import android.text.TextWatcher;

record OrderWelfareCoinTextWatcher(MyOrderCCSdkActivity activity) implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onWelfareCoinChecked(4);
    }
}
