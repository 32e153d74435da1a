/*
 * Opens one screen under Robolectric against a fresh CcPayServer and prints the texts it shows,
 * reusing ScreensTest's setup and helpers.
 */
package com.garnorio.ccpay;

import android.app.Activity;

import com.garnorio.ccpay.app.user.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.garnorio.ccpay.ScreensTest.*;

// The start, not a test: mvn test -Dtest=ScreenLauncher -Dscreen=coupon|realname|order
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
    @Test
    public void open() throws Exception {
        // startServer is called by hand because @Before runs only for ScreensTest's own tests; it
        // also sets the server property and clears the SDK bean.
        new ScreensTest().startServer();
        String screen = System.getProperty("screen", "coupon");
        // Any value other than order or realname, the default included, opens the coupon-claim
        // screen.
        Class<? extends Activity> type = "order".equals(screen) ? MyOrderCCSdkActivity.class
                : "realname".equals(screen) ? UserOverSeasAntiAddictSystemActivity.class : GetGameCouponActivity.class;
        // Only the order screen gets an intent, orderIntent with no extra fields; the others start
        // with none.
        Activity activity = Robolectric.buildActivity(type, "order".equals(screen) ? orderIntent("") : null).setup().get();
        // One second between two looper idles gives the server replies time to reach the screen
        // before its texts are read.
        settle(1000);
        System.out.println(screen + ": " + texts(activity.getWindow().getDecorView()));
    }
}
