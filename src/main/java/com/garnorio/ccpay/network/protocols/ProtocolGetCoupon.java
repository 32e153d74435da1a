/*
 * Claims one coupon by sending its code to coupon/get.
 */
package com.garnorio.ccpay.network.protocols;

public class ProtocolGetCoupon extends BaseProtocol {
    public ProtocolGetCoupon(String couponCode, OnRequestListener listener) {
        super("coupon/get", listener);
        mParams.put("couponCode", couponCode);
    }
}
