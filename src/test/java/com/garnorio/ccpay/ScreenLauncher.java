package com.garnorio.ccpay;

import android.app.Activity;
import android.os.Looper;

import com.garnorio.ccpay.app.user.GetGameCouponActivity;
import com.garnorio.ccpay.app.user.MyOrderCCSdkActivity;
import com.garnorio.ccpay.app.user.UserOverSeasAntiAddictSystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The start (not a test): mvn test -Dtest=ScreenLauncher -Dscreen=coupon|realname|order
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher extends Screens {
    @Test
    public void open() throws Exception {
        String screen = System.getProperty("screen", "coupon");
        boolean order = "order".equals(screen);
        Class<? extends Activity> type = order ? MyOrderCCSdkActivity.class
                : "realname".equals(screen) ? UserOverSeasAntiAddictSystemActivity.class : GetGameCouponActivity.class;
        Activity activity = Robolectric.buildActivity(type, order ? orderIntent("") : null).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + screen + ": " + String.join(" | ", texts(activity.getWindow().getDecorView())));
    }
}
