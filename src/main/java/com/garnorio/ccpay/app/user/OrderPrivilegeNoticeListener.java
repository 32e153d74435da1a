/*
 * Guards an action behind the privilege notice. Confirm closes the dialog and then runs ok; cancel
 * only closes it, so ok never runs.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.dialog.PrivilegeNoticeDialog;

record OrderPrivilegeNoticeListener(MyOrderCCSdkActivity activity, PrivilegeNoticeDialog dialog, Runnable ok) implements NoticeDialog.OnNoticeListener {
    @Override
    public void onConfirm() {
        dialog.dismiss();
        ok.run();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
