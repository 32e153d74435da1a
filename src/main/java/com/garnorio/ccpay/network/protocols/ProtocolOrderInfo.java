/*
 * Order-info request that sends both the partner and the original transaction numbers as body
 * fields.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

public class ProtocolOrderInfo extends BaseProtocol {
    public ProtocolOrderInfo(Context context, String partnerTransactionNo, String originalTransactionNo, OnRequestListener listener) {
        super("order/info", listener);
        mParams.put("partnerTransactionNo", partnerTransactionNo);
        mParams.put("originalTransactionNo", originalTransactionNo);
    }
}
