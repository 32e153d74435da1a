package com.garnorio.ccpay.app.user;

import android.text.Editable;
import android.text.TextWatcher;

class OrderWelfareCoinTextWatcher implements TextWatcher {
    private final MyOrderCCSdkActivity activity;

    OrderWelfareCoinTextWatcher(MyOrderCCSdkActivity activity) {
        this.activity = activity;
    }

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
