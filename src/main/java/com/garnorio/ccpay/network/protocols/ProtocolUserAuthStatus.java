/*
 * Builds an auth/status request that adds no parameters of its own.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

public class ProtocolUserAuthStatus extends BaseProtocol {
    public ProtocolUserAuthStatus(Context context, OnRequestListener listener) {
        super("auth/status", listener);
    }
}
