/*
 * Notice dialog that asks to pay an order from the wallet and shows the order amount and the
 * current balance. Its OK button is rebound to call the pay listener with the bean, while the
 * cancel button still cancels as in NoticeDialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.CcPlayPayBean;
import com.garnorio.ccpay.utils.manager.UserPayManager;

public class CcPlayPayDialog extends NoticeDialog {
    public interface OnPayListener {
        void onPay(CcPlayPayBean bean);
    }

    public CcPlayPayDialog(Context context, CcPlayPayBean bean, OnPayListener listener) {
        super(context);
        setTitleText(context.getString(R.string.lion_text_cc_play_pay));
        setMessageText(context.getString(R.string.lion_text_cc_play_pay_info, bean.money, UserPayManager.getInstance().getBalance()));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.onPay(bean));
    }
}
