package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.PayChannelBean;

class OrderChannelPayRunnable implements Runnable {
    private final MyOrderCCSdkActivity activity;
    private final String channel;

    OrderChannelPayRunnable(MyOrderCCSdkActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void run() {
        for (PayChannelBean bean : activity.orderData.channelList) {
            if (!bean.channelType.equals(channel)) continue;
            if (activity.checkCouponChannel(bean) || activity.checkWelfareChannel(bean)) return;
            activity.payChannel = channel;
            activity.submitOrder(bean.name);
        }
    }
}
