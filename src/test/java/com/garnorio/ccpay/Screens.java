package com.garnorio.ccpay;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.app.user.MyOrderCCSdkActivity;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.server.CcPayServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Shared by the tests and the launcher: a fresh stand-in server and SDK state for each run.
public abstract class Screens {
    protected CcPayServer server;

    @Before
    public void startServer() throws Exception {
        server = new CcPayServer(0);
        System.setProperty("ccpay.server", "http://127.0.0.1:" + server.port() + "/");
        SDK.getInstance().setEntityAuthBean(new EntityAuthBean());
    }

    // An order of 100 as a game passes it, with a discount of 5 and 20 usable welfare coins.
    protected static Intent orderIntent(String extra) {
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderCCSdkActivity.class).putExtra("productId", "gem60")
                .putExtra("orderAmount", "100").putExtra("transactionNo", "G1001").putExtra("productName", "60钻石")
                .putExtra("orderData", "{partnerTransactionNo:'PT1',money:'100',useDiscount:true,discountAmount:5,discountRate:95,"
                        + "canUseCoupon:true,welfareCoinBalance:30,welfareCoinLocked:10" + extra + "}");
    }

    // Runs the main looper until the condition holds (replies come from a background thread).
    protected static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // The texts a user sees in a view tree.
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
