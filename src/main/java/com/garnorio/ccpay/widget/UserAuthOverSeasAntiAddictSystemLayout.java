/*
 * Real-name form: submit reads the trimmed name and ID number from the layout's two EditTexts,
 * toasts and stops when either is empty, and otherwise posts an auth/submit request, handing it
 * the listener given to setSdkAuthenticationListener. Set that listener before submit; until then
 * mListener is null when the request is built.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolUserAuth;
import com.garnorio.ccpay.utils.ToastUtils;

public class UserAuthOverSeasAntiAddictSystemLayout extends LinearLayout {
    /**
     * Declares no methods, so implementing it means giving the same success and failure callbacks
     * as OnRequestListener.
     */
    public interface SdkAuthenticationListener extends BaseProtocol.OnRequestListener {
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
        // Trimming first makes a field of only spaces count as empty: an ID of a single space
        // toasts and builds no request.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            ToastUtils.show(getContext(), getContext().getString(R.string.lion_toast_auth_empty));
            return;
        }
        new ProtocolUserAuth(realName, idNumber, mListener).postRequest();
    }
}
