/*
 * Privilege notice with NoticeDialog's default OK and cancel buttons and no extra behaviour.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

public class PrivilegeNoticeDialog extends NoticeDialog {
    public PrivilegeNoticeDialog(Context context) {
        super(context);
    }
}
