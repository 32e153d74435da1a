package com.garnorio.ccpay;

import android.app.*;
import android.content.*;
import android.view.*;

import com.garnorio.ccpay.app.user.*;
import com.garnorio.ccpay.utils.manager.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends Screens {
    private static ViewGroup list(Activity activity) throws Exception {
        ViewGroup list = activity.findViewById(R.id.lion_layout_coupon_list);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    private static GetGameCouponActivity claim(int index, String toast) throws Exception {
        GetGameCouponActivity activity = Robolectric.setupActivity(GetGameCouponActivity.class);
        list(activity).getChildAt(index).performClick();
        awaitToast(toast);
        return activity;
    }

    @Test
    public void opensWithTitleAndServerCoupons() throws Exception {
        CouponManager.getInstance().setCoupons(new JSONArray()); // as left by an earlier open
        GetGameCouponActivity activity = Robolectric.setupActivity(GetGameCouponActivity.class);
        list(activity);
        assertEquals("返回|领取优惠券|我的优惠券|10元代金券 10.00元|20元代金券 20.00元|满200减50 50.00元|", texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void claimedCouponIsUnderMyCouponsAndPickable() throws Exception {
        GetGameCouponActivity activity = claim(1, "领取成功");
        ((ViewGroup) activity.findViewById(R.id.lion_title_bar_menu)).getChildAt(0).performClick();
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("20元代金券 20.00元|", texts(list(mine)));
        shadowOf(mine).setCallingActivity(activity.getComponentName()); // as the order screen starts it
        list(mine).getChildAt(0).performClick();
        Intent picked = shadowOf(mine).getResultIntent();
        assertEquals("C20", picked.getStringExtra("coupon_code"));
        assertEquals(20, picked.getDoubleExtra("order_price", 0), 0);
    }

    @Test
    public void secondClaimShowsServerRefusal() throws Exception {
        claim(0, "领取成功");
        claim(0, "该优惠券已领取");
    }
}
