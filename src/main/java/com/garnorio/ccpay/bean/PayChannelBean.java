/*
 * One payment channel from the order-info reply. Absent flags read as false, so a channel missing
 * enable is never listed.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

public class PayChannelBean {
    public String channelType;
    public String name;
    public boolean supportCoupon;
    public boolean supportWelfareCoin;
    public boolean enable;

    public PayChannelBean(JSONObject json) {
        channelType = json.optString("channelType");
        name = json.optString("name");
        supportCoupon = json.optBoolean("supportCoupon");
        supportWelfareCoin = json.optBoolean("supportWelfareCoin");
        enable = json.optBoolean("enable");
    }
}
