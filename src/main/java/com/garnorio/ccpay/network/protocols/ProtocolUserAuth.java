/*
 * Builds an auth/submit request whose parameters realName and idNumber carry the entered name and
 * ID number.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolUserAuth extends BaseProtocol {
    public ProtocolUserAuth(String realName, String idNumber, OnRequestListener listener) {
        super("auth/submit", listener);
        mParams.put("realName", realName);
        mParams.put("idNumber", idNumber);
    }
}
