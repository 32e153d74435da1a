/*
 * Wallet payment request posted to wallet/pay, carrying only the order number.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolCcPlayPay extends BaseProtocol {
    public ProtocolCcPlayPay(String orderNo, OnRequestListener listener) {
        super("wallet/pay", listener);
        mParams.put("orderNo", orderNo);
    }
}
