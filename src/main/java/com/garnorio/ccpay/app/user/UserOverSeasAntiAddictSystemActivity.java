/*
 * Picks one of three overseas real-name layouts from an auth bean that initConfig builds from the
 * SDK's bean: the verified view, the under-review view or the entry form. getLayoutId and
 * getContainerId read that bean, so initConfig has to set it up before either is called. The
 * form's submit button gets a listener only when showUserAuth is true. Otherwise loadData shows
 * loading and asks the server for the auth status, with the result going to the status listener.
 */
package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.ProtocolUserAuthStatus;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.widget.UserAuthAntiAddictSystemAuthingLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemAlreadyLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemLayout;

/**
 * 海外实名认证界面
 *
 */
public class UserOverSeasAntiAddictSystemActivity extends BaseLoadingFragmentActivity {

    // 数据
    private EntityAuthBean authBean;
    private boolean isModifyAuth;
    private boolean showUserAuth;

    // 内容布局
    UserAuthOverSeasAntiAddictSystemLayout contentLayout;
    // 已经认证的布局
    UserAuthOverSeasAntiAddictSystemAlreadyLayout alreadyAuthLayout;
    // 审核中Layout
    UserAuthAntiAddictSystemAuthingLayout authingLayout;

    @Override
    protected void initConfig() {
        super.initConfig();

        // is_modify_auth defaults to false when the extra is absent.
        isModifyAuth = getIntent().getBooleanExtra("is_modify_auth", false);
        EntityAuthBean authBean = SDK.getInstance().getEntityAuthBean();
        if (null != authBean) {
            // The status change below is made on this new bean, not on the bean the SDK returned.
            this.authBean = new EntityAuthBean(authBean);
            if (this.isModifyAuth) {
                // 供修改认证,将认证相关信息修改为未认证
                this.authBean.userAuthStatus = "no_auth";
            }
        }
        // With no bean at all the form counts as showable, so loadData skips the status request.
        showUserAuth = this.authBean == null || this.authBean.showUserAuth();
    }

    @Override
    protected int getLayoutId() {
        // 是否有实名认证
        if (null != authBean && authBean.hasAuth()) {
            return R.layout.lion_layout_user_overseas_anti_addict_system_already;
        }

        // 审核中
        if (null != authBean && authBean.isAuthing()) {
            return R.layout.lion_layout_user_anti_addict_system_authing;
        }

        // 未实名认证
        return R.layout.lion_layout_user_overseas_anti_addict_system_content;
    }

    @Override
    protected int getContainerId() {
        // 是否有实名认证
        if (null != authBean && authBean.hasAuth()) {
            return R.id.lion_layout_user_anti_addict_system_already;
        }

        // 审核中
        if (null != authBean && authBean.isAuthing()) {
            return R.id.lion_layout_user_anti_addict_system_authing;
        }

        // Returns 0 for the entry form, which has no container id here.
        return 0;
    }

    @Override
    protected void initViews_BaseLoadingFragmentActivity() {

        // 内容布局
        contentLayout = findViewById(R.id.lion_layout_user_overseas_anti_addict_system_content);
        // findViewById returns null when another layout was inflated, so the listener is attached
        // only on the form.
        if (null != contentLayout) {
            contentLayout.setSdkAuthenticationListener(new OverseasAuthListener(this));
        }

        TextView submitTv = findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        // Without showUserAuth, the submit button gets no listener even when the button exists.
        if (showUserAuth && null != submitTv) {
            submitTv.setOnClickListener(new OverseasAuthSubmitClickListener(this));
        }

        // 已经认证的布局
        alreadyAuthLayout = findViewById(R.id.lion_layout_user_overseas_anti_addict_system_already);

        // 审核中
        authingLayout = findViewById(R.id.lion_layout_user_anti_addict_system_authing);
    }

    @Override
    protected void initData() {
        super.initData();
        // 标题
        setTitle(getString(R.string.lion_text_anti_addict_system_real_name_overseas));
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);

        if (!showUserAuth) {
            showLoading();
            // 获取实名认证状态
            new ProtocolUserAuthStatus(mContext, new OverseasAuthStatusListener(this)).postRequest();
        }

    }

    @Override
    protected void release_BaseLoadingFragmentActivity() {

    }
}
