package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.dialog.PrivilegeNoticeDialog;

class OrderPrivilegeNoticeListener implements NoticeDialog.OnNoticeListener {
    private final PrivilegeNoticeDialog dialog;
    private final Runnable ok;

    OrderPrivilegeNoticeListener(MyOrderCCSdkActivity activity, PrivilegeNoticeDialog dialog, Runnable ok) {
        this.dialog = dialog;
        this.ok = ok;
    }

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
