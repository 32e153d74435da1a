/*
 * Drives the coupon, real-name and order screens under Robolectric, each test against a fresh
 * CcPayServer on a free port, and compares what the user sees. Since replies come asynchronously,
 * tests poll with await, which idles the main looper and sleeps until a condition holds, and texts
 * flattens a view tree into the visible strings the assertions spell out. State outside the test
 * instance, the SDK bean and CouponManager, is reset or set where a test depends on it.
 */
package com.garnorio.ccpay;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.app.user.*;
import com.garnorio.ccpay.bean.*;
import com.garnorio.ccpay.sdk.*;
import com.garnorio.ccpay.server.*;
import com.garnorio.ccpay.utils.manager.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.*;

import static com.garnorio.ccpay.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Each screen from its Activity, against a new stand-in server
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Recreated before every test by startServer, so claimed coupons, the real-name record, orders
     * and the wallet balance never carry over between tests.
     */
    CcPayServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back through port().
        server = new CcPayServer(0);
        // The base URL ends with a slash, so appending recharge gives the same URL the server
        // reports as rechargeUrl.
        System.setProperty("ccpay.server", "http://127.0.0.1:" + server.port() + "/");
        // The SDK singleton outlives each test, and submittedFormIsUnderReviewAndCloses leaves an
        // under-review bean in it, so it is cleared here.
        SDK.getInstance().setEntityAuthBean(null);
    }

    // An order of 100 with a discount of 5 and 20 usable welfare coins
    static Intent orderIntent(String extra) {
        // The order JSON uses unquoted keys, and extra is spliced in before the closing brace, so
        // it must begin with a comma, as ,conflictCcPlayPay:true does. The usable coins come from
        // balance 30 less 10 locked.
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderCCSdkActivity.class).putExtra("transactionNo", "G1")
                .putExtra("orderData", "{partnerTransactionNo:PT1,money:100,useDiscount:true,discountAmount:5,discountRate:95,"
                        + "canUseCoupon:true,welfareCoinBalance:30,welfareCoinLocked:10" + extra + "}");
    }

    // Replies reach the main looper from a background thread
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each try idles the looper and sleeps 10 ms, and the 500th failed try fails the test,
        // about five seconds in all.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            settle(10);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast already followed by another one
        // no longer counts.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void settle(long millis) throws InterruptedException {
        // Idling first runs work already posted, the sleep lets background replies arrive, and the
        // second idle runs the callbacks they posted.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The texts a user sees
    static String texts(View view) {
        // A view counts only when shown, meaning it and all its ancestors are visible and
        // attached, and when it is a TextView, buttons and edit fields included, with non-empty
        // text; each text ends with a bar, so an empty result means nothing visible.
        String out = view.isShown() && view instanceof TextView t && t.length() > 0 ? t.getText() + "|" : "";
        // Children are walked depth-first in child order, which fixes the order the expected
        // strings spell out.
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            out += texts(group.getChildAt(i));
        }
        return out;
    }

    private static ViewGroup list(Activity activity) throws Exception {
        // Rows appear only after the coupon reply, so the list is polled until it has a child; a
        // list that stays empty fails as timed out.
        ViewGroup list = activity.findViewById(lion_layout_coupon_list);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    private static GetGameCouponActivity claim(int index, String toast) throws Exception {
        // Each call opens a fresh screen, so a second claim shares only the server's claimed list
        // with the first.
        var activity = Robolectric.setupActivity(GetGameCouponActivity.class);
        // Rows follow the server's list order, C10, C20, C50, so index 1 claims C20.
        list(activity).getChildAt(index).performClick();
        awaitToast(toast);
        return activity;
    }

    @Test
    public void opensWithTitleAndServerCoupons() throws Exception {
        CouponManager.getInstance().setCoupons(new JSONArray()); // as left by an earlier open
        var activity = Robolectric.setupActivity(GetGameCouponActivity.class);
        list(activity);
        // Passing shows that the opened page listed the three server coupons instead of the empty
        // array set above.
        assertEquals("返回|领取优惠券|我的优惠券|10元代金券 10.00元|20元代金券 20.00元|满200减50 50.00元|", texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void claimedCouponIsUnderMyCouponsAndPickable() throws Exception {
        // Claims C20, so the my-coupons list must show only that coupon.
        var activity = claim(1, "领取成功");
        ((ViewGroup) activity.findViewById(lion_title_bar_menu)).getChildAt(0).performClick();
        // Robolectric only records the start from the title-bar menu's first child, so the
        // recorded intent is built into a real MyCouponActivity here.
        var mine = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("20元代金券 20.00元|", texts(list(mine)));
        shadowOf(mine).setCallingActivity(activity.getComponentName()); // as the order screen starts it
        // With a calling activity set, a click returns the coupon as a result: code C20 and its
        // price 20 as order_price, which the zero delta below demands exactly.
        list(mine).getChildAt(0).performClick();
        var picked = shadowOf(mine).getResultIntent();
        assertEquals("C20", picked.getStringExtra("coupon_code"));
        assertEquals(20, picked.getDoubleExtra("order_price", 0), 0);
    }

    @Test
    public void secondClaimShowsServerRefusal() throws Exception {
        // The server keeps claimed coupons, so claiming C10 a second time gets its 409 reply,
        // whose message becomes the toast.
        claim(0, "领取成功");
        claim(0, "该优惠券已领取");
    }

    private static UserOverSeasAntiAddictSystemActivity openRealName(boolean modify) {
        // is_modify_auth is the only extra; modifyModeShowsFormAndKeepsSdkBean passes true, the
        // other real-name tests false.
        return Robolectric.buildActivity(UserOverSeasAntiAddictSystemActivity.class, new Intent().putExtra("is_modify_auth", modify)).setup().get();
    }

    private static UserOverSeasAntiAddictSystemActivity submit(String id) {
        var activity = openRealName(false);
        ((TextView) activity.findViewById(lion_layout_user_auth_name)).setText("张三");
        ((TextView) activity.findViewById(lion_layout_user_auth_id_number)).setText(id);
        // Returns right after the click, so callers wait for the toast that the empty check or the
        // reply produces.
        activity.findViewById(lion_layout_user_anti_addict_system_content_submit).performClick();
        return activity;
    }

    // The texts of the shown status layout
    private static String status(int layout) throws Exception {
        // A new screen per call fetches the status afresh; the layout is read once the title bar
        // shows any text.
        var activity = openRealName(false);
        await(() -> !texts(activity.findViewById(lion_title_bar_content)).isEmpty());
        return texts(activity.findViewById(layout));
    }

    @Test
    public void submittedFormIsUnderReviewAndCloses() throws Exception {
        var activity = submit("110101199001011234");
        awaitToast("已提交, 请等待审核");
        // A successful submit closes the screen and leaves an under-review bean in the SDK
        // singleton, which startServer clears before the next test.
        assertTrue(activity.isFinishing());
        assertTrue(SDK.getInstance().getEntityAuthBean().isAuthing());
    }

    @Test
    public void emptyFieldToastsAndSendsNothing() throws Exception {
        // A single space trims to an empty number, so the toast comes without a request, and the
        // short settle then checks the screen stays open.
        var activity = submit(" ");
        awaitToast("请填写真实姓名和证件号码");
        settle(300);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusShowsUnderReviewThenVerified() throws Exception {
        submit("110101199001011234");
        awaitToast("已提交, 请等待审核");
        // The server keeps the submitted name and number with status authing, so a fresh screen
        // shows them, masked, in the under-review layout.
        assertEquals("张三|110***********1234|", status(lion_layout_user_anti_addict_system_authing));
        // Changes only the server's status to has_auth; the stored name and number stay, and the
        // masked values below come out the same.
        server.approveAuth();
        status(lion_layout_user_anti_addict_system_authing); // the layout follows the SDK's bean, which this fetch updates
        assertEquals("张三|110***********1234|", status(lion_layout_user_overseas_anti_addict_system_already));
    }

    @Test
    public void modifyModeShowsFormAndKeepsSdkBean() {
        var verified = new EntityAuthBean();
        verified.userAuthStatus = "has_auth";
        SDK.getInstance().setEntityAuthBean(verified);
        // A verified bean in modify mode still gets the form, and assertSame checks that the
        // screen neither replaced nor copied the SDK's bean.
        assertNotNull(openRealName(true).findViewById(lion_layout_user_overseas_anti_addict_system_content));
        assertSame(verified, SDK.getInstance().getEntityAuthBean());
    }

    /**
     * The message that walletPaysAndFinishesWith200 and otherChannelOpensServerPayPage confirm
     * before paying with neither coupon nor coins chosen.
     */
    private static final String REMINDER = "您还有可用的优惠, 确定不使用吗?";
    /**
     * Set by openOrder and used by screen, tap, useCoupon and useWelfareCoin, so openOrder must
     * run first; a later openOrder replaces it, as blockedChannelsToastAndSendNothing does.
     */
    private MyOrderCCSdkActivity activity;

    private void openOrder(String extra) throws Exception {
        activity = Robolectric.buildActivity(MyOrderCCSdkActivity.class, orderIntent(extra)).setup().get();
        // Ready once the texts end with the third channel's name from the server's order/info
        // list, so all channels have arrived.
        await(() -> screen().endsWith("充值卡|"));
    }

    private String screen() {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * An Integer is taken as a view id; anything else is matched as a view tag, such as the
     * server's channel types.
     */
    private void tap(Object idOrChannel) {
        (idOrChannel instanceof Integer id ? activity.findViewById(id) : activity.getWindow().getDecorView().findViewWithTag(idOrChannel)).performClick();
    }

    private static void confirm(String message) throws Exception {
        // Waits until the newest dialog is a showing AlertDialog with exactly this message, then
        // presses its positive button; an older dialog with the message no longer counts once
        // another has opened.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing() && message.equals(shadowOf(d).getMessage().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialogs post their clicks
    }

    private void useCoupon() {
        // The coupon-count tap must start MyCouponActivity for result with request code 1; the
        // result is then fed back as the picker sends it, C20 worth 20, with -1 being RESULT_OK.
        tap(lion_activity_order_info_header_coupon_type_2_coupon_num);
        var picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(MyCouponActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, -1, new Intent().putExtra("coupon_code", "C20").putExtra("order_price", 20d));
    }

    private void useWelfareCoin(String coins) {
        // Taps the coin-balance row, then types the amount into the coin field; the tests pass an
        // empty string to leave it blank.
        tap(lion_activity_order_info_header_coupon_type_2__welfare_coin_balance);
        ((TextView) activity.findViewById(lion_activity_order_info_header_coupon_type_2_welfare_coin_num)).setText(coins);
    }

    @Test
    public void opensWithDiscountedAmountAndServerChannels() throws Exception {
        openOrder("");
        // 95.00 is 100 at rate 95, and 20.0 is the usable coins: balance 30 less 10 locked.
        assertEquals("返回|确认付款|需支付金额|95.00|已减5.00元 (9.5折)|优惠信息(优惠券和福利币只能选一种)|使用优惠券|使用福利币|福利币余额: 30.00|"
                + "20.0|10.00福利币锁定中|选择支付方式|CC钱包|支付宝|充值卡|", screen());
    }

    @Test
    public void welfareCoinIsCappedAndAddFillsUsable() throws Exception {
        openOrder("");
        // 5 coins take 95.00 down to 90.00, and the second channel, whose supportWelfareCoin is
        // false, gets a marker next to its name.
        useWelfareCoin("5");
        assertTrue(screen().contains("|90.00元|"));
        assertTrue(screen().contains("|支付宝(不支持福利币)|"));
        // 50 is over the 20 usable, so a toast states the cap and 20 are applied: 95 - 20 = 75.
        useWelfareCoin("50");
        awaitToast("最多可用20.00福利币");
        assertTrue(screen().contains("|75.00元|"));
        useWelfareCoin("5");
        // The add control fills in the full usable 20 again, so the total returns to 75.
        tap(lion_activity_order_info_header_coupon_type_2_welfare_coin_add);
        assertTrue(screen().contains("|75.00元|"));
    }

    @Test
    public void pickedCouponThenWalletTooLowOffersRecharge() throws Exception {
        openOrder("");
        // The C20 coupon takes 95 down to 75, so no reminder comes before the wallet confirm.
        useCoupon();
        tap("ccplaypay");
        confirm("支付金额: 75.00元\n钱包余额: 0.00元");
        // The server's code-1001 refusal, formatted from balance 0 and the 75 still missing;
        // accepting it opens the rechargeUrl from the wallet reply.
        confirm("余额0.00元, 还差75.00元");
        var page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(System.getProperty("ccpay.server") + "recharge", page.getDataString());
    }

    @Test
    public void walletPaysAndFinishesWith200() throws Exception {
        // Set before opening so both the wallet reply and the payment see 100, which covers the 95
        // due.
        server.balance = 100;
        openOrder("");
        tap("ccplaypay");
        confirm(REMINDER);
        confirm("支付金额: 95.00元\n钱包余额: 100.00元");
        // The payment leaves 5 in the wallet, and the screen finishes with status 200 in its
        // result.
        await(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultIntent().getIntExtra("status", 0));
    }

    @Test
    public void otherChannelOpensServerPayPage() throws Exception {
        openOrder("");
        tap("alipay");
        confirm(REMINDER);
        await(() -> null != shadowOf(activity).peekNextStartedActivity());
        // The server's order/pay reply carries a payUrl, which the screen opens; P1 is the first
        // order number a fresh server gives.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("pay?channel=alipay&orderNo=P1"));
    }

    @Test
    public void backFinishesWith203() throws Exception {
        openOrder("");
        activity.onBackPressed();
        // Back without paying returns status 203 with the partner number PT1 and the discounted
        // amount 95.00 as a string.
        var result = shadowOf(activity).getResultIntent();
        assertEquals(203, result.getIntExtra("status", 0));
        assertEquals("PT1", result.getStringExtra("partnerTransactionNo"));
        assertEquals("95.00", result.getStringExtra("money"));
    }

    @Test
    public void blockedChannelsToastAndSendNothing() throws Exception {
        openOrder("");
        // Coins chosen but left blank stop the wallet payment after the reminder.
        useWelfareCoin("");
        tap("ccplaypay");
        confirm(REMINDER);
        awaitToast("请填写福利币数量");
        useWelfareCoin("5");
        // The second channel has supportWelfareCoin false, so paying with 5 coins is refused by
        // toast.
        tap("alipay");
        awaitToast("支付宝不支持福利币");
        useCoupon();
        // The third channel has supportCoupon false, so the picked coupon is refused.
        tap("rechargecard");
        awaitToast("该支付方式不支持优惠券");
        // Reopening with conflictCcPlayPay true makes the wallet refuse the discount at once,
        // without the reminder.
        openOrder(",conflictCcPlayPay:true");
        tap("ccplaypay");
        awaitToast("折扣不能与CC钱包同时使用");
    }
}
