package com.garnorio.ccpay.network.protocols;

public class ProtocolPayOrder extends BaseProtocol {
    public ProtocolPayOrder(String partnerTransactionNo, String channel, String description, String amount,
                            String couponCode, String welfareCoin, boolean discount, OnRequestListener listener) {
        super("order/pay", listener);
        putParam("partnerTransactionNo", partnerTransactionNo);
        putParam("channel", channel);
        putParam("description", description);
        putParam("amount", amount);
        putParam("couponCode", couponCode);
        putParam("welfareCoin", welfareCoin);
        putParam("discount", discount);
    }
}
