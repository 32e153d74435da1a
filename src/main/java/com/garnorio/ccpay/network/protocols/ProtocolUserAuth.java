package com.garnorio.ccpay.network.protocols;

public class ProtocolUserAuth extends BaseProtocol {
    public ProtocolUserAuth(String realName, String idNumber, OnRequestListener listener) {
        super("auth/submit", listener);
        putParam("realName", realName);
        putParam("idNumber", idNumber);
    }
}
