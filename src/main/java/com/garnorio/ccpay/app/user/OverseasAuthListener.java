package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemLayout;

record OverseasAuthListener(UserOverSeasAntiAddictSystemActivity activity) implements UserAuthOverSeasAntiAddictSystemLayout.SdkAuthenticationListener {
    @Override
    public void onAuthSuccess(EntityAuthBean bean) {
        SDK.getInstance().setEntityAuthBean(bean);
        ToastUtils.show(activity, activity.getString(R.string.lion_toast_auth_submitted));
        activity.finish();
    }

    @Override
    public void onAuthFailure(String msg) {
        ToastUtils.show(activity, msg);
    }
}
