/*
 * Coupon list fragment. On creation it shows the coupons cached in CouponManager or requests the
 * list, caching the reply before drawing it. Tapping a coupon posts a claim for its code to the
 * same listener, so onSuccess tells a list reply from a claim reply by the list key. The static
 * renderer is shared with the my-coupon screen and only appends rows.
 */
package com.garnorio.ccpay.fragment.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolCouponList;
import com.garnorio.ccpay.network.protocols.ProtocolGetCoupon;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.manager.CouponManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGameCouponFragment extends Fragment implements BaseProtocol.OnRequestListener {
    private Activity mActivity;
    private ViewGroup mListLayout;

    /**
     * Must be set before any reply arrives, since both callbacks show their toasts through it.
     */
    public void attachActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListLayout = (ViewGroup) inflater.inflate(R.layout.lion_layout_coupon_list, container, false);
        // Cached coupons skip the network; null means the list was never loaded.
        if (null != CouponManager.getInstance().getCoupons()) {
            showCoupons();
        } else {
            new ProtocolCouponList(this).postRequest();
        }
        return mListLayout;
    }

    private void showCoupons() {
        showCoupons(mListLayout, CouponManager.getInstance().getCoupons(),
                v -> new ProtocolGetCoupon(((JSONObject) v.getTag()).optString("couponCode"), this).postRequest());
    }

    public static void showCoupons(ViewGroup listLayout, JSONArray coupons, View.OnClickListener listener) {
        // Each row's tag holds its coupon JSON, so the click listener can read couponCode or
        // price.
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.optJSONObject(i);
            TextView item = (TextView) ViewUtils.inflate(listLayout.getContext(), R.layout.lion_item_coupon);
            item.setText(item.getContext().getString(R.string.lion_text_coupon_item, coupon.optString("name"), coupon.optDouble("price")));
            item.setTag(coupon);
            item.setOnClickListener(listener);
            listLayout.addView(item);
        }
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Claim replies have no list key and only produce the success toast.
        if (data.has("list")) {
            CouponManager.getInstance().setCoupons(data.optJSONArray("list"));
            showCoupons();
        } else {
            ToastUtils.show(mActivity, mActivity.getString(R.string.lion_toast_get_coupon_success));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(mActivity, msg);
    }
}
