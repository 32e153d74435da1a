/*
 * Receives the result of the overseas identity form. On success it stores the new authentication
 * state in the SDK, shows the submitted toast and closes the screen. On failure it shows the
 * message as a toast and leaves the form open.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemLayout;

import org.json.JSONObject;

record OverseasAuthListener(UserOverSeasAntiAddictSystemActivity activity) implements UserAuthOverSeasAntiAddictSystemLayout.SdkAuthenticationListener {
    @Override
    public void onSuccess(JSONObject data) {
        SDK.getInstance().setEntityAuthBean(new EntityAuthBean(data));
        ToastUtils.show(activity, activity.getString(R.string.lion_toast_auth_submitted));
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(activity, msg);
    }
}
