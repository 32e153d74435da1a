/*
 * Builds the parameterless wallet request that UserPayManager.refresh sends.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolWallet extends BaseProtocol {
    public ProtocolWallet(OnRequestListener listener) {
        super("wallet", listener);
    }
}
