/*
 * Parsed order details used by the payment screen. Amounts and flags are read once from the order
 * JSON. channelList starts null and is filled later from the order-info reply.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

public class OrderInfoBean {
    public String partnerTransactionNo;
    public String money;
    public boolean useDiscount;
    public double discountAmount;
    public int discountRate;
    public boolean canUseCoupon;
    public double welfareCoinBalance;
    public double welfareCoinLocked;
    public boolean conflictCcPlayPay;
    public List<PayChannelBean> channelList;

    public OrderInfoBean(JSONObject json) {
        partnerTransactionNo = json.optString("partnerTransactionNo");
        money = json.optString("money");
        useDiscount = json.optBoolean("useDiscount");
        discountAmount = json.optDouble("discountAmount", 0);
        discountRate = json.optInt("discountRate");
        canUseCoupon = json.optBoolean("canUseCoupon");
        welfareCoinBalance = json.optDouble("welfareCoinBalance", 0);
        welfareCoinLocked = json.optDouble("welfareCoinLocked", 0);
        conflictCcPlayPay = json.optBoolean("conflictCcPlayPay");
    }

    public double getUsableWelfareCoin() {
        // Usable coins are balance minus locked, so 50 and 20 give 30. A locked amount above the
        // balance gives a negative value.
        return welfareCoinBalance - welfareCoinLocked;
    }

    public boolean canUseWelfareCoin() {
        // Zero or negative usable coins mean none can be spent.
        return getUsableWelfareCoin() > 0;
    }

    public boolean conflictsWithCcPlayPay() {
        return conflictCcPlayPay;
    }
}
