/*
 * Starts payment for one channel type. It finds the matching channels in the order and stops if
 * the coupon or welfare-coin check blocks. Otherwise it records the channel and submits the order
 * with the channel's display name.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.PayChannelBean;

record OrderChannelPayRunnable(MyOrderCCSdkActivity activity, String channel) implements Runnable {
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
