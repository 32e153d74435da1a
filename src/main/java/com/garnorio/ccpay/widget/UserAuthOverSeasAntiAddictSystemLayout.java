package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolUserAuth;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONObject;

// 海外实名认证表单: 校验姓名和证件号后提交, 结果交给 SdkAuthenticationListener
public class UserAuthOverSeasAntiAddictSystemLayout extends LinearLayout implements BaseProtocol.OnRequestListener {
    public interface SdkAuthenticationListener {
        void onAuthSuccess(EntityAuthBean bean);

        void onAuthFailure(String msg);
    }

    private SdkAuthenticationListener mListener;

    public UserAuthOverSeasAntiAddictSystemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSdkAuthenticationListener(SdkAuthenticationListener listener) {
        mListener = listener;
    }

    public void submit() {
        String realName = ((EditText) findViewById(R.id.lion_layout_user_auth_name)).getText().toString().trim();
        String idNumber = ((EditText) findViewById(R.id.lion_layout_user_auth_id_number)).getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            ToastUtils.show(getContext(), getContext().getString(R.string.lion_toast_auth_empty));
            return;
        }
        new ProtocolUserAuth(realName, idNumber, this).postRequest();
    }

    @Override
    public void onSuccess(JSONObject data) {
        mListener.onAuthSuccess(new EntityAuthBean(data));
    }

    @Override
    public void onFailure(int code, String msg) {
        mListener.onAuthFailure(msg);
    }
}
