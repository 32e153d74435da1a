package com.garnorio.ccpay;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.garnorio.ccpay.app.user.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static com.garnorio.ccpay.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Screens {
    private static final String REMINDER = "您还有可用的优惠, 确定不使用吗?";
    private MyOrderCCSdkActivity activity;

    private void open(String extra) throws Exception {
        activity = Robolectric.buildActivity(MyOrderCCSdkActivity.class, orderIntent(extra)).setup().get();
        await(() -> screen().endsWith("充值卡|"));
    }

    private String screen() {
        return texts(activity.getWindow().getDecorView());
    }

    private void tap(Object idOrChannel) {
        (idOrChannel instanceof Integer id ? activity.findViewById(id) : activity.getWindow().getDecorView().findViewWithTag(idOrChannel)).performClick();
    }

    private static void confirm(String message) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing() && message.equals(shadowOf(d).getMessage().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialogs post their clicks
    }

    private void useCoupon() {
        tap(lion_activity_order_info_header_coupon_type_2_coupon_num);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(MyCouponActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, -1, new Intent().putExtra("coupon_code", "C20").putExtra("order_price", 20d));
    }

    private void useWelfareCoin(String coins) {
        if (!activity.findViewById(lion_activity_order_info_header_coupon_type_2__welfare_coin_selector).isSelected()) {
            tap(lion_activity_order_info_header_coupon_type_2__welfare_coin_selector);
        }
        ((TextView) activity.findViewById(lion_activity_order_info_header_coupon_type_2_welfare_coin_num)).setText(coins);
    }

    @Test
    public void opensWithDiscountedAmountAndServerChannels() throws Exception {
        open("");
        assertEquals("返回|确认付款|需支付金额|95.00|已减5.00元 (9.5折)|优惠信息(优惠券和福利币只能选一种)|使用优惠券|使用福利币|福利币余额: 30.00|"
                + "20.0|10.00福利币锁定中|选择支付方式|CC钱包|支付宝|充值卡|", screen());
    }

    @Test
    public void welfareCoinIsCappedAndAddFillsUsable() throws Exception {
        open("");
        useWelfareCoin("5");
        assertTrue(screen().contains("|90.00元|"));
        assertTrue(screen().contains("|支付宝(不支持福利币)|"));
        useWelfareCoin("50");
        awaitToast("最多可用20.00福利币");
        assertTrue(screen().contains("|75.00元|"));
        useWelfareCoin("5");
        tap(lion_activity_order_info_header_coupon_type_2_welfare_coin_add);
        assertTrue(screen().contains("|75.00元|"));
    }

    @Test
    public void pickedCouponThenWalletTooLowOffersRecharge() throws Exception {
        open("");
        useCoupon();
        tap("ccplaypay");
        confirm("支付金额: 75.00元\n钱包余额: 0.00元");
        confirm("余额0.00元, 还差75.00元");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(System.getProperty("ccpay.server") + "recharge", page.getDataString());
    }

    @Test
    public void walletPaysAndFinishesWith200() throws Exception {
        server.balance = 100;
        open("");
        tap("ccplaypay");
        confirm(REMINDER);
        confirm("支付金额: 95.00元\n钱包余额: 100.00元");
        await(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultIntent().getIntExtra("status", 0));
    }

    @Test
    public void otherChannelOpensServerPayPage() throws Exception {
        open("");
        tap("alipay");
        confirm(REMINDER);
        await(() -> null != shadowOf(activity).peekNextStartedActivity());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("pay?channel=alipay&orderNo=P1"));
    }

    @Test
    public void backFinishesWith203() throws Exception {
        open("");
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(203, result.getIntExtra("status", 0));
        assertEquals("PT1", result.getStringExtra("partnerTransactionNo"));
        assertEquals("95.00", result.getStringExtra("money"));
    }

    @Test
    public void blockedChannelsToastAndSendNothing() throws Exception {
        open("");
        useWelfareCoin("");
        tap("ccplaypay");
        confirm(REMINDER);
        awaitToast("请填写福利币数量");
        useWelfareCoin("5");
        tap("alipay");
        awaitToast("支付宝不支持福利币");
        useCoupon();
        tap("rechargecard");
        awaitToast("该支付方式不支持优惠券");
        open(",conflictCcPlayPay:true");
        tap("ccplaypay");
        awaitToast("折扣不能与CC钱包同时使用");
    }
}
