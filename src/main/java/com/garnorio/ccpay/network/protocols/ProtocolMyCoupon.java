/*
 * Requests the current user's coupons with an empty parameter body.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolMyCoupon extends BaseProtocol {
    public ProtocolMyCoupon(OnRequestListener listener) {
        super("coupon/mine", listener);
    }
}
