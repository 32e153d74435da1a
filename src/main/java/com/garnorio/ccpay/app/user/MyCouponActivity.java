/*
 * Lists the current user's coupons: after the title is set it posts the my-coupon request and
 * draws the reply's list with the shared coupon renderer. When opened for a result, tapping a
 * coupon returns its code and price to the caller and closes the screen; when opened normally,
 * taps do nothing. Request failures show the server message as a toast.
 */
package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.fragment.coupon.GetGameCouponFragment;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolMyCoupon;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONObject;

public class MyCouponActivity extends BaseTitleFragmentActivity implements BaseProtocol.OnRequestListener {
    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_coupon_list;
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_my_coupon);
    }

    @Override
    protected void loadData(Context context) {
        new ProtocolMyCoupon(this).postRequest();
    }

    @Override
    public void onSuccess(JSONObject data) {
        GetGameCouponFragment.showCoupons(findViewById(R.id.lion_layout_coupon_list), data.optJSONArray("list"), v -> {
            // Only a caller that used startActivityForResult gets a coupon back; a plain launch
            // ignores the tap.
            if (null == getCallingActivity()) return;
            JSONObject coupon = (JSONObject) v.getTag();
            // Each row's tag holds its coupon JSON, set by showCoupons.
            setResult(RESULT_OK, new Intent().putExtra("coupon_code", coupon.optString("couponCode"))
                    .putExtra("order_price", coupon.optDouble("price")));
            finish();
        });
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(mContext, msg);
    }
}
