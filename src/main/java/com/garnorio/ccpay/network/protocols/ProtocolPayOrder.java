/*
 * Payment order request. Each argument becomes a body field named after its parameter. The caller
 * has already formatted the amount as text, and discount is sent as a JSON boolean.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolPayOrder extends BaseProtocol {
    public ProtocolPayOrder(String partnerTransactionNo, String channel, String description, String amount,
                            String couponCode, String welfareCoin, boolean discount, OnRequestListener listener) {
        super("order/pay", listener);
        mParams.put("partnerTransactionNo", partnerTransactionNo);
        mParams.put("channel", channel);
        mParams.put("description", description);
        mParams.put("amount", amount);
        mParams.put("couponCode", couponCode);
        mParams.put("welfareCoin", welfareCoin);
        mParams.put("discount", discount);
    }
}
