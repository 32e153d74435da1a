package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.R;

public class PrivilegeNoticeDialog extends NoticeDialog {
    public PrivilegeNoticeDialog(Context context) {
        super(context);
        setConfirmText(context.getString(R.string.lion_text_continue_pay));
        setCancelText(context.getString(R.string.lion_text_use_privilege));
    }
}
