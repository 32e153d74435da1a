/*
 * Singleton holding one coupon JSONArray; after onOpenCouponPage, getCoupons gives null until
 * setCoupons stores a list again, which an empty array does not do.
 */
package com.garnorio.ccpay.utils.manager;

import org.json.JSONArray;

// 领券页面的券列表, 每次打开页面时清空
public class CouponManager {
    private static final CouponManager INSTANCE = new CouponManager();
    private JSONArray mCoupons;

    public static CouponManager getInstance() {
        return INSTANCE;
    }

    public void onOpenCouponPage() {
        mCoupons = null;
    }

    public JSONArray getCoupons() {
        return mCoupons;
    }

    public void setCoupons(JSONArray coupons) {
        mCoupons = coupons;
    }
}
