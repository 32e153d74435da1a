/*
 * Handles the order-info reply: it rebuilds the order's channel list from the reply and then draws
 * the channel rows, or shows the failure message as a toast.
 */
package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.PayChannelBean;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

record OrderInfoRequestListener(MyOrderCCSdkActivity activity) implements BaseProtocol.OnRequestListener {
    @Override
    public void onSuccess(JSONObject data) {
        JSONArray list = data.optJSONArray("channelList");
        // The list is replaced, not appended to, so a missing channelList leaves an empty list and
        // no rows.
        activity.orderData.channelList = new ArrayList<>();
        for (int i = 0; null != list && i < list.length(); i++) {
            activity.orderData.channelList.add(new PayChannelBean(list.optJSONObject(i)));
        }
        activity.showChannels();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(activity, msg);
    }
}
