package com.garnorio.ccpay;

import android.app.*;

import com.garnorio.ccpay.app.user.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

// The start, not a test: mvn test -Dtest=ScreenLauncher -Dscreen=coupon|realname|order
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher extends Screens {
    @Test
    public void open() throws Exception {
        String screen = System.getProperty("screen", "coupon");
        Class<? extends Activity> type = "order".equals(screen) ? MyOrderCCSdkActivity.class
                : "realname".equals(screen) ? UserOverSeasAntiAddictSystemActivity.class : GetGameCouponActivity.class;
        Activity activity = Robolectric.buildActivity(type, orderIntent("")).setup().get();
        settle(1000);
        System.out.println(screen + ": " + texts(activity.getWindow().getDecorView()));
    }
}
