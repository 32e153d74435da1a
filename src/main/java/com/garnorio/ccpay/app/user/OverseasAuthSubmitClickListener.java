package com.garnorio.ccpay.app.user;

import android.view.View;

class OverseasAuthSubmitClickListener implements View.OnClickListener {
    private final UserOverSeasAntiAddictSystemActivity activity;

    OverseasAuthSubmitClickListener(UserOverSeasAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.submit();
    }
}
