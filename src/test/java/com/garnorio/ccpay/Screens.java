package com.garnorio.ccpay;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.app.user.*;
import com.garnorio.ccpay.bean.*;
import com.garnorio.ccpay.sdk.*;
import com.garnorio.ccpay.server.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.*;

import static org.robolectric.Shadows.shadowOf;

// For the tests and the launcher: a new stand-in server and SDK state each run
public abstract class Screens {
    CcPayServer server;

    @Before
    public void startServer() throws Exception {
        server = new CcPayServer(0);
        System.setProperty("ccpay.server", "http://127.0.0.1:" + server.port() + "/");
        SDK.getInstance().setEntityAuthBean(new EntityAuthBean());
    }

    // An order of 100 with a discount of 5 and 20 usable welfare coins
    static Intent orderIntent(String extra) {
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderCCSdkActivity.class).putExtra("transactionNo", "G1")
                .putExtra("orderData", "{partnerTransactionNo:PT1,money:100,useDiscount:true,discountAmount:5,discountRate:95,"
                        + "canUseCoupon:true,welfareCoinBalance:30,welfareCoinLocked:10" + extra + "}");
    }

    // Replies reach the main looper from a background thread
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            Assert.assertTrue("timed out", i < 500);
            settle(10);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The texts a user sees
    static String texts(View view) {
        String out = view.isShown() && view instanceof TextView t && t.length() > 0 ? t.getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            out += texts(group.getChildAt(i));
        }
        return out;
    }
}
