package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.CcPlayPayBean;
import com.garnorio.ccpay.utils.manager.UserPayManager;

// 钱包支付确认: 显示支付金额和钱包余额, 确定后由 listener 支付, 取消走 OnCancelListener
public class CcPlayPayDialog extends NoticeDialog {
    public interface OnPayListener {
        void onPay(CcPlayPayBean bean);
    }

    private final CcPlayPayBean mBean;
    private final OnPayListener mPayListener;

    public CcPlayPayDialog(Context context, CcPlayPayBean bean, OnPayListener listener) {
        super(context);
        mBean = bean;
        mPayListener = listener;
        setTitleText(context.getString(R.string.lion_text_cc_play_pay));
        setMessageText(context.getString(R.string.lion_text_cc_play_pay_info, bean.money, UserPayManager.getInstance().getBalance()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BUTTON_POSITIVE == which) {
            mPayListener.onPay(mBean);
        } else {
            super.onClick(dialog, which);
        }
    }
}
