/*
 * Two-button alert whose OK and cancel buttons both go to its own click handler. OK calls the
 * listener's onConfirm. Any other button cancels the dialog, and the cancel listener turns that
 * into onCancel. Back-key and outside-touch cancels reach onCancel the same way.
 */
package com.garnorio.ccpay.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class NoticeDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public interface OnNoticeListener {
        void onConfirm();

        void onCancel();
    }

    private OnNoticeListener mListener;

    public NoticeDialog(Context context) {
        super(context);
        // Default labels. Each setter binds its button to this dialog's own handler.
        setConfirmText(context.getString(android.R.string.ok));
        setCancelText(context.getString(android.R.string.cancel));
    }

    public NoticeDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public NoticeDialog setMessageText(String text) {
        setMessage(text);
        return this;
    }

    public NoticeDialog setConfirmText(String text) {
        setButton(BUTTON_POSITIVE, text, this);
        return this;
    }

    public NoticeDialog setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, this);
        return this;
    }

    public NoticeDialog setOnNoticeListener(final OnNoticeListener listener) {
        mListener = listener;
        // This must be called for onCancel to fire; without it a cancel just closes the dialog.
        setOnCancelListener(dialog -> listener.onCancel());
        return this;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BUTTON_POSITIVE != which) {
            cancel();
        } else if (null != mListener) {
            mListener.onConfirm();
        }
    }
}
