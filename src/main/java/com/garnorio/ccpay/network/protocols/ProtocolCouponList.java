/*
 * Coupon list request posted with an empty parameter body.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolCouponList extends BaseProtocol {
    public ProtocolCouponList(OnRequestListener listener) {
        super("coupon/list", listener);
    }
}
