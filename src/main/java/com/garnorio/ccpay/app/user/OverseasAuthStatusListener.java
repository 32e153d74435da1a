/*
 * Handles the authentication status reply and hides the loading view either way. On success the
 * status is stored in the SDK and passed to whichever status layout exists, with the
 * already-authenticated layout taking priority over the in-review one.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONObject;

record OverseasAuthStatusListener(UserOverSeasAntiAddictSystemActivity activity) implements BaseProtocol.OnRequestListener {
    @Override
    public void onSuccess(JSONObject data) {
        activity.hideLoading();
        EntityAuthBean bean = new EntityAuthBean(data);
        SDK.getInstance().setEntityAuthBean(bean);
        (null != activity.alreadyAuthLayout ? activity.alreadyAuthLayout : activity.authingLayout).setAuthBean(bean);
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideLoading();
        ToastUtils.show(activity, msg);
    }
}
