package com.garnorio.ccpay.network.protocols;

public class ProtocolCcPlayPay extends BaseProtocol {
    // 余额不足
    public static final int CODE_MONEY_NOT_ENOUGH = 1001;

    public ProtocolCcPlayPay(String orderNo, OnRequestListener listener) {
        super("wallet/pay", listener);
        mParams.put("orderNo", orderNo);
    }
}
