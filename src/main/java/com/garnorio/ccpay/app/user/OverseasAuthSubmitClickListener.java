/*
 * A tap on the submit button asks the activity's content layout to submit the form.
 */
package com.garnorio.ccpay.app.user;

import android.view.View;

record OverseasAuthSubmitClickListener(UserOverSeasAntiAddictSystemActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.contentLayout.submit();
    }
}
