/*
 * Confirms payment for an SDK order and lets the user apply at most one privilege: payType 1 means
 * none, 2 a coupon and 4 welfare coins. Any discount in the order data is taken off the money
 * first. Coupon choices come from the picker result and coin amounts from the input field. Both
 * pass through selectPayType or onWelfareCoinChecked into updatePayAmount, which sets payAmount
 * and the amount and hint views. Before a channel pays, discount conflicts with ccplaypay are
 * refused and an unused privilege brings up a reminder dialog. A ccplaypay response opens an
 * in-app payment dialog.
 */
package com.garnorio.ccpay.app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CcPlayPayBean;
import com.garnorio.ccpay.bean.PayChannelBean;
import com.garnorio.ccpay.dialog.CcPlayPayDialog;
import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.dialog.PrivilegeNoticeDialog;
import com.garnorio.ccpay.network.protocols.ProtocolOrderInfo;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.manager.OrderManager;
import com.garnorio.ccpay.utils.manager.UserPayManager;
import com.garnorio.ccpay.utils.span.ColorSizeSpan;
import com.garnorio.ccsdk.SdkOrderInfo;
import com.garnorio.pay.sdk.user.R;

import org.json.JSONObject;

/**
 * 付款确认界面
 */
public class MyOrderCCSdkActivity extends MyOrderForRechargeCCActivity {

    // 使用券时付款抵用金额
    private double couponPrice;
    // 使用折扣券的界面
    private ViewGroup couponHeaderLayout;
    // 优惠信息布局
    private ViewGroup privilegeLayout;
    // 使用券的布局
    private ViewGroup couponLayout,welfareCoinLayout;
    // 选择使用券
    TextView couponSelector,welfareCoinSelector;
    // 折扣券已选择提示view
    private TextView discountNum;
    // 已经选择提示TextView
    private TextView couponNum;
    // 折扣券提示view
    private ViewGroup discountLayout;
    // 福利币余额
    private TextView welfareCoinBalance;
    /**
     * Holds the welfare coin amount the user types. getWelfareCoinValue parses it as a double and
     * caps it at the usable balance, and it counts toward the order only while payType is 4.
     */
    EditText welfareCoinInput;
    private ImageView welfareCoinAddButton;
    // 福利币锁定提示
    private TextView welfareCoinLock;
    // 上一个使用券的代码
    private String previousCouponCode = "";
    // 使用券代码
    String couponCode = "";
    // 当前选择的支付类型
    private int payType = 1, previousPayType = 1;
    // 支付信息
    private CcPlayPayDialog orderDialog;
    // 提示余额不足的dialog
    private NoticeDialog moneyNotEnoughDialog;


    @Override
    protected boolean isCouponUsable() {
        return false;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        super.initViews_BaseTitleFragmentActivity();

        discountLayout = findViewById(R.id.lion_activity_order_info_header_coupon_type_2_discount_layout);
        discountNum = findViewById(R.id.lion_activity_order_info_header_coupon_type_2_discount_num);

        privilegeLayout = findViewById(R.id.lion_activity_user_order_info_privilege_layout);

        // The coupon header is inserted at index 0, so it sits above anything privilegeLayout
        // already holds.
        couponHeaderLayout = (ViewGroup) ViewUtils.inflate(mContext, R.layout.lion_activity_order_info_header_coupon);
        privilegeLayout.addView(couponHeaderLayout, 0);

        couponLayout = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout);
        couponSelector = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_selector);
        couponNum = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_num);
        welfareCoinLayout = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_welfare_coin_layout);
        welfareCoinSelector = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2__welfare_coin_selector);
        welfareCoinBalance = couponHeaderLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2__welfare_coin_balance);
        // These three views are looked up through privilegeLayout, which now contains the inflated
        // header, so views inside the header are found.
        welfareCoinLock = privilegeLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2__welfare_coin_lock);
        welfareCoinInput = privilegeLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_welfare_coin_num);
        welfareCoinAddButton = privilegeLayout.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_welfare_coin_add);


        discountLayout.setVisibility(orderData.useDiscount ? View.VISIBLE : View.GONE);

        // When neither coupons nor welfare coins can be used, the header is hidden and no
        // privilege listeners are installed, so payType stays 1.
        if (orderData.canUseCoupon || orderData.canUseWelfareCoin()) {
            setupPrivilegeViews();
        } else {
            couponHeaderLayout.setVisibility(View.GONE);
        }
    }

    private void setupPrivilegeViews() {
        TextView hint = findViewById(R.id.lion_activity_order_info_header_title);
        headerLayout.setBackgroundResource(R.drawable.lion_common_white_2_gray_selector);
        couponHeaderLayout.setVisibility(View.VISIBLE);

        // Bit mask of the usable options: 1 is the base, 3 adds coupons and bit 4 adds coins. This
        // method runs only when at least one option is usable, so the result is 3, 5 or 7.
        int payTypes = orderData.canUseCoupon ? 3 : 1;
        if(orderData.canUseWelfareCoin()){
            payTypes |= 4;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.lion_text_wallet_order_privilege_notice_2));
        if (1 != payTypes) {
            ColorSizeSpan grayStyle = new ColorSizeSpan(getResources().getColor(R.color.lion_common_text_gray), DisplayUtils.dip2px(mContext, 12));
            SpannableString textSpannable = null;
            // 7 and 5 yield an extra gray notice; 3 leaves textSpannable null and shows only the
            // base notice.
            if (7 == payTypes) {
                textSpannable = new SpannableString(getString(R.string.lion_text_wallet_order_privilege_notice_7));
            } else if (5 == payTypes) {
                textSpannable = new SpannableString(getString(R.string.lion_text_wallet_order_privilege_notice_10));
            }
            if (null != textSpannable) {
                textSpannable.setSpan(grayStyle, 0, textSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannable.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(mContext, 12)),
                        0, textSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(textSpannable);
            }
        }
        hint.setText(builder);

        // This is true only when the coin bit is set: 3 & 7 = 3 gives false, while 5 and 7 give
        // true. The radio icon and the coupon number click therefore appear only when coins
        // compete with coupons.
        boolean couponSelectable = 3 < (payTypes & 7);
        couponSelector.setCompoundDrawablesWithIntrinsicBounds(couponSelectable ? R.drawable.lion_icon_radio_selector : 0, 0, 0, 0);

        if (orderData.canUseCoupon) {
            couponLayout.setVisibility(View.VISIBLE);
            // The listener is told whether the radio icon is shown.
            couponLayout.setOnClickListener(new OrderCouponLayoutClickListener(this, couponSelectable));
            if (couponSelectable) {
                couponNum.setOnClickListener(new OrderCouponNumClickListener(this));
            }
        }

        if(orderData.canUseWelfareCoin()){
            welfareCoinLayout.setVisibility(View.VISIBLE);
            welfareCoinSelector.setOnClickListener(new OrderWelfareCoinSelectorClickListener(this));
            welfareCoinBalance.setOnClickListener(new OrderWelfareCoinBalanceClickListener(this));
            welfareCoinInput.setOnTouchListener(new OrderWelfareCoinTouchListener(this));
            welfareCoinInput.addTextChangedListener(new OrderWelfareCoinTextWatcher(this));
            welfareCoinInput.setFilters(new InputFilter[]{new OrderWelfareCoinInputFilter(this)});
            welfareCoinAddButton.setOnClickListener(new OrderWelfareCoinAddClickListener(this));
        }
    }

    @Override
    protected void initData() {
        super.initData();

        headerLayout.setVisibility(View.VISIBLE);
        mustPayView.setText(R.string.lion_text_recharge_must_pay);
        // payAmount starts as the full order money and is later replaced by the remainder computed
        // in updatePayAmount.
        payAmount = Double.parseDouble(orderData.money);
        if (orderData.useDiscount) {
            payAmount -= orderData.discountAmount;
            // Example: money "100" with discountAmount 5 leaves payAmount at 95.0 and rewrites
            // money to "95.00". Every later deduction then starts from the discounted figure.
            orderData.money = String.format("%.2f", payAmount);
            // The rate is divided by ten before formatting, so a rate of 85 is passed as 8.5.
            discountNum.setText(getString(R.string.lion_text_wallet_order_privilege_notice_4_discount, orderData.discountAmount, orderData.discountRate / 10.0f));
        }
        payAmountView.setText(orderData.money);
        if(orderData.canUseWelfareCoin()){
            String text = String.format(mContext.getResources().getString(R.string.lion_text_wallet_order_privilege_notice_11), orderData.welfareCoinBalance);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The red 11dp style covers the formatted text from index 5 to the end, leaving its
            // first five characters in the default style.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lion_common_basic_red)), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(mContext, 11)), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            welfareCoinBalance.setText(builder);
            if(orderData.welfareCoinLocked > 0d){
                welfareCoinLock.setText(String.format(mContext.getResources().getString(R.string.lion_text_welfare_coin_locking), orderData.welfareCoinLocked));
                welfareCoinLock.setVisibility(View.VISIBLE);
            }else{
                welfareCoinLock.setVisibility(View.GONE);
            }
            // Prefill: if the remaining amount is at least the usable balance, the input gets that
            // balance. Otherwise it gets the money string, so the prefill never exceeds what is
            // left to pay.
            if(payAmount - orderData.getUsableWelfareCoin() >= 0){
                welfareCoinInput.setText(String.valueOf(orderData.getUsableWelfareCoin()));
            }else{
                welfareCoinInput.setText(orderData.money);
            }
        }
    }

    @Override
    protected void loadData(Context context) {
        // Order info is requested only when the order manager holds an order. isOrderReady also
        // refreshes the pay manager each time it is checked.
        if (isOrderReady()) {
            String originalNo = OrderManager.getInstance().getOriginalTransactionNo();
            LogUtils.log("MyOrderCCSdkActivity", "originalTransactionNo:" + originalNo);
            new ProtocolOrderInfo(mContext, orderData.partnerTransactionNo,
                    originalNo, new OrderInfoRequestListener(this)).postRequest();
        }
    }

    @Override
    protected boolean checkCouponChannel(PayChannelBean channel) {
        // Recharge cards and game cards cannot be combined with a coupon. When a code is held and
        // the coupon selector is on, a toast is shown and true is returned.
        if ("rechargecard".equals(channel.channelType)) {
            if (!TextUtils.isEmpty(couponCode) && couponSelector.isSelected()) {
                ToastUtils.show(mContext, getString(R.string.lion_toast_pay_and_coupon_not_support));
                return true;
            }
        }
        if ("gamecard".equals(channel.channelType)) {
            if (!TextUtils.isEmpty(couponCode) && couponSelector.isSelected()) {
                ToastUtils.show(mContext, getString(R.string.lion_toast_pay_and_coupon_not_support));
                return true;
            }
        }
        // Any channel without coupon support is also refused while payType is 2; here payType
        // alone decides, whatever the code holds.
        if(!channel.supportCoupon && payType == 2){
            ToastUtils.show(mContext, getString(R.string.lion_toast_pay_and_coupon_not_support));
            return true;
        }
        return false;
    }

    @Override
    protected boolean checkWelfareChannel(PayChannelBean channel){
        // Only the coin case is checked here; every other case goes to the base class check.
        if(!channel.supportWelfareCoin && payType == 4){
            ToastUtils.show(mContext, String.format(getString(R.string.lion_toast_pay_and_welfare_coin_not_support), channel.name));
            return true;
        }
        return super.checkWelfareChannel(channel);
    }

    @Override
    protected void onChannelClick(final String channel) {
        // A discounted order cannot pay through ccplaypay when the order data reports a conflict.
        // The toast reuses the privilege notice text, and no dialog opens.
        if (isPrivilegeBlocked(channel)) {
            ToastUtils.show(mContext, getPrivilegeNoticeText());
            return;
        }

        // The actual payment runs inside the runnable, so it waits until any privilege reminder
        // has been dealt with.
        checkPrivilegeThen(new OrderChannelPayRunnable(this, channel));
    }

    /**
     * 检查应该提醒使用优惠信息, 成功则执行指定操作
     */
    private void checkPrivilegeThen(final Runnable ok) {
        if (needsPrivilegeCheck()) {
            // The listener gets both the dialog and ok, so it decides whether and when ok runs.
            // Without a reminder, ok runs at once on this thread.
            final PrivilegeNoticeDialog dlg = new PrivilegeNoticeDialog(mContext);
            dlg.setMessageText(mContext.getResources().getString(R.string.lion_can_use_privilege_notice)).setOnNoticeListener(new OrderPrivilegeNoticeListener(this, dlg, ok));
            dlg.show();
        } else {
            ok.run();
        }
    }

    @Override
    protected boolean handlePayChannel(JSONObject data, String token, String channel) {
        if ("ccplaypay".equals(channel)) {
            // The same conflict rule as isPrivilegeBlocked is checked again when the ccplaypay
            // response arrives. On conflict the response data is not used and true is still
            // returned.
            if (isDiscountEnabled() && orderData.conflictsWithCcPlayPay()) {
                ToastUtils.show(mContext, getString(R.string.lion_toast_user_pay_discount_and_cc));
                return true;
            }

            // The response data becomes a bean shown in the in-app payment dialog; both ccplaypay
            // branches return true.
            CcPlayPayBean result = new CcPlayPayBean(data);
            showOrderDialog(result);
            return true;
        } else {
            return super.handlePayChannel(data, token, channel);
        }
    }

    /**
     * 判断是否可以获取订单信息
     */
    private boolean isOrderReady() {
        UserPayManager.getInstance().refresh();
        return OrderManager.getInstance().hasOrder();
    }

    final void submitOrder(String description) {
        showDlgLoading(getString(R.string.lion_dlg_get_order_info));

        SdkOrderInfo sdkInfo = new SdkOrderInfo();
        sdkInfo.productId = productId;
        sdkInfo.orderAmount = orderAmount;
        sdkInfo.transactionNo = transactionNo;
        sdkInfo.productTitle = mProductName;
        sdkInfo.ext = ext;

        // The current coupon code and pay type are saved as the previous values just before the
        // request, so both pairs match at that moment.
        previousCouponCode = couponCode;
        previousPayType = payType;
        // Only a selected coupon (payType 2) puts its code in the request; otherwise an empty code
        // is sent along with the discount flag.
        requestOrder(orderData.partnerTransactionNo, description, getCouponCodeForOrder(), isDiscountEnabled());
    }


    private void showOrderDialog(CcPlayPayBean result) {
        // Any earlier payment dialog is dismissed first, so orderDialog holds at most one dialog.
        dismissOrderDialog();
        orderDialog = new CcPlayPayDialog(mContext, result, new OrderCcPlayPayDialogListener(this));
        // Touching outside does not close the dialog, while a cancel such as the back key goes to
        // the cancel listener.
        orderDialog.setCanceledOnTouchOutside(false);
        orderDialog.setOnCancelListener(new OrderCcPlayPayCancelListener(this));
        orderDialog.show();
    }


    final void dismissMoneyDialog() {
        if (null != moneyNotEnoughDialog) {
            moneyNotEnoughDialog.dismiss();
            moneyNotEnoughDialog = null;
        }
    }

    @Override
    protected void showMoneyNotEnough(String msg) {
        dismissMoneyDialog();
        // Cancel is labelled for paying another way and confirm for recharging, and both outcomes
        // go to the listener. Any earlier notice was dismissed first, so only one is referenced.
        moneyNotEnoughDialog = new NoticeDialog(mContext).
                setTitleText(getString(R.string.lion_text_money_not_enough)).setMessageText(msg).setCancelText(getString(R.string.lion_text_pay_other_way)).
                setConfirmText(getString(R.string.lion_text_recharge)).setOnNoticeListener(new OrderMoneyNotEnoughListener(this));
        moneyNotEnoughDialog.show();
    }

    private void dismissOrderDialog() {
        if (null != orderDialog) {
            orderDialog.dismiss();
            orderDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the coupon picker. Its other results are dropped and not passed to super.
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                String coupon = data.getStringExtra("coupon_code");
                // Picking the coupon already held changes nothing: previousCouponCode and the
                // price stay as they are.
                if (coupon.equals(couponCode))
                    return;
                previousCouponCode = couponCode;
                couponCode = coupon;
                // A missing order_price reads as 0. setCouponPrice then switches payType to 2, or
                // to 1 when the returned code is empty.
                setCouponPrice(data.getDoubleExtra("order_price", 0));
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isWelfareCoinSelected(){
        return 4 == payType;
    }

    @Override
    protected String getWelfareCoinInput(){
        return isWelfareCoinSelected() ? welfareCoinInput.getText().toString().trim() : "";
    }

    // 读取输入的福利币数量，超出可用余额时改为可用余额
    private double getWelfareCoinValue(){
        // Empty or non-numeric input makes parseDouble throw, and the empty catch then leaves 0,
        // so no coins are deducted.
        double rv = 0d;
        try {
            rv = Double.parseDouble(welfareCoinInput.getText().toString().trim());
            // Example: with a usable balance of 20, input 35 rewrites the field to the balance,
            // shows a toast and returns 20; input 12 returns 12 unchanged.
            if(rv > orderData.getUsableWelfareCoin()) {
                welfareCoinInput.setText(String.valueOf(orderData.getUsableWelfareCoin()));
                ToastUtils.show(mContext, String.format(mContext.getResources().getString(R.string.lion_toast_welfare_balance), orderData.getUsableWelfareCoin()));
                rv = orderData.getUsableWelfareCoin();
            }
        } catch (Exception e) {}

        return rv;
    }

    private void updatePayAmount(double payAmount, int payType) {
        try {
            // The parameter arrives as the deduction and is replaced by the remainder. Example:
            // money 95.00 minus a 15 coupon gives 80, which is stored in the field and shown as
            // 80.00元.
            payAmount = Double.parseDouble(orderData.money) - payAmount;
            this.payAmount = payAmount;
            payAmountView.setText(String.format("%.2f元", payAmount));
        } catch (Exception e) {
        }

        // A positive remainder shows the channel-list hint. Otherwise the hint names what covered
        // the amount, checked in the order coupon, coins, discount; if none applies, the hint
        // stays as it was.
        if (payAmount > 0) {
            hintView.setText(R.string.lion_text_wallet_order_channel_list);
        } else if (2 == payType) {
            hintView.setText(R.string.lion_text_recharge_coupon_pay_full);
        } else if (4 == payType){
            hintView.setText(R.string.lion_text_recharge_coupon_pay_full_welfare_coin);
        } else if (isDiscountEnabled()) {
            hintView.setText(R.string.lion_text_recharge_discount_pay_full);
        }
    }

    // 福利币已选择
    final void onWelfareCoinChecked(int welfareCoinState){
        // Does nothing while the coin selector is off. Unlike selectPayType, it neither changes
        // selector states nor refreshes channel labels.
        if(welfareCoinSelector.isSelected()){
            previousPayType = payType;
            payType = welfareCoinState;
            updatePayAmount(getWelfareCoinValue(), welfareCoinState);
        }

    }

    final void selectPayType(int payType) {
        previousPayType = this.payType;
        this.payType = payType;
        // The two selectors mirror payType, so at most one is on, and payType 1 turns both off.
        couponSelector.setSelected(2 == payType);
        welfareCoinSelector.setSelected(4 == payType);
        updateChannelLabels(payType);
        // The deduction is the stored coupon price for 2, the capped coin input for 4, and 0
        // otherwise, which brings the amount back to the full money.
        double price = 0d;
        if (2 == payType) {
            price = couponPrice;
        } else if(4 == payType){
            price = getWelfareCoinValue();
        }
        updatePayAmount(price, payType);
    }

    private void updateChannelLabels(int payType) {
        // Returns quietly until the order data, its channel list and the channel container all
        // exist.
        if (null == orderData) return;
        if (null == orderData.channelList) return;
        if (null == channelContainer) return;

        ColorSizeSpan grayStyle = new ColorSizeSpan(getResources().getColor(R.color.lion_common_text_gray), DisplayUtils.dip2px(mContext, 12));
        // Each row is matched to channel data by its tag string, compared with channelType. Rows
        // without a tag or a name view are skipped.
        for (int index = 0; index < channelContainer.getChildCount(); ++index) {
            View child = channelContainer.getChildAt(index);
            Object tag = child.getTag();
            if (null == tag) continue;
            String channel = tag.toString();
            TextView nameTv = child.findViewById(R.id.lion_activity_user_order_info_channel_item_name);
            if (null == nameTv) continue;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (PayChannelBean channelData : orderData.channelList) {
                // Channels that fail isChannelAvailable never relabel a row, so such a row keeps
                // its previous text.
                if (!isChannelAvailable(channelData))
                    continue;
                if (!channel.contentEquals(channelData.channelType)) continue;

                ssb.append(channelData.name);

                // With a coupon selected, only the ccplaypay row can get a gray suffix, and only
                // when that channel does not support coupons; other rows show the plain name.
                if (payType == 2) {
                    if ("ccplaypay".contentEquals(channel)) {
                        if (!channelData.supportCoupon) {
                            SpannableString textSpannable = new SpannableString(getString(R.string.lion_text_wallet_order_privilege_notice_12));
                            textSpannable.setSpan(grayStyle, 0, textSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append(textSpannable);
                            nameTv.setText(ssb);
                        } else {
                            nameTv.setText(ssb);
                        }
                    } else {
                        nameTv.setText(ssb);
                    }
                } else if (payType == 4) {
                    // With coins selected, every channel without coin support gets the gray
                    // suffix.
                    if (!channelData.supportWelfareCoin) {
                        if (channelData.channelType.contentEquals(channel)) {
                            SpannableString textSpannable = new SpannableString(getString(R.string.lion_text_wallet_order_privilege_notice_13));
                            textSpannable.setSpan(grayStyle, 0, textSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append(textSpannable);
                            nameTv.setText(ssb);
                        } else {
                            nameTv.setText(ssb);
                        }
                    } else {
                        nameTv.setText(ssb);
                    }
                } else {
                    nameTv.setText(ssb);
                }
            }
        }

    }


    // 设置优惠提示框中的优惠金额提示信息
    private void setCouponPrice(double price) {
        try {
            couponPrice = price;
            // 无券返回时取消选中使用券
            if (TextUtils.isEmpty(couponCode)) {
                // An empty code means no coupon was chosen, so payType falls back to 1 and the
                // number view shows its hint. Any exception in these updates is swallowed.
                selectPayType(1);
                couponNum.setText("");
                couponNum.setHint(R.string.lion_text_wallet_order_privilege_notice_5_coupon);
            } else {
                // Example: a code with price 10 selects payType 2, deducts 10 from the money and
                // shows the price in couponNum.
                selectPayType(2);
                couponNum.setText(getString(R.string.lion_text_recharge_coupon_pay, price));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected String getCouponCodeForOrder() {
        return 2 == payType ? couponCode : "";
    }

    @Override
    protected boolean isDiscountEnabled() {
        return orderData.useDiscount;
    }

    @Override
    protected boolean isPrivilegeBlocked(String channel) {
        return isDiscountEnabled() && "ccplaypay".equals(channel) && orderData.conflictsWithCcPlayPay();
    }

    @Override
    protected boolean needsPrivilegeCheck() {
        // No reminder is shown when nothing is left to pay, for example after a coupon has covered
        // the full amount.
        if (payAmount <= 0) return false;

        // The reminder appears only if no usable privilege is in effect. Example: with both
        // usable, payType 1 with a held coupon code still prompts, because the code is only sent
        // when payType is 2.
        if (orderData.canUseCoupon) {
            if(orderData.canUseWelfareCoin()){
                return TextUtils.isEmpty(getCouponCodeForOrder()) && TextUtils.isEmpty(getWelfareCoinInput());
            }else {
                return TextUtils.isEmpty(getCouponCodeForOrder());
            }
        }
        if(orderData.canUseWelfareCoin()){
            return TextUtils.isEmpty(getWelfareCoinInput());
        }

        return false;
    }

    @Override
    protected String getPrivilegeNoticeText() {
        return getString(R.string.lion_toast_user_pay_discount_and_cc);
    }

    @Override
    protected void onBackAction() {
        // Back finishes through the same result path with status 203.
        finishWithStatus(203);
    }

    @Override
    public void finishWithStatus(int status) {
        // The result code is always RESULT_OK. The outcome travels in the status extra along with
        // the transaction number and the money string, which holds the discounted value when a
        // discount applied.
        Intent data = new Intent();
        data.putExtra("status", status);
        data.putExtra("partnerTransactionNo", orderData.partnerTransactionNo);
        data.putExtra("money", orderData.money);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        super.release_BaseTitleFragmentActivity();

        // Dialogs are dismissed before the views are dropped, and listeners are cleared on the
        // layouts that had them.
        dismissMoneyDialog();
        dismissOrderDialog();

        if (null != couponHeaderLayout) {
            couponHeaderLayout.setOnClickListener(null);
            couponHeaderLayout = null;
        }
        privilegeLayout = null;
        if (null != couponLayout) {
            couponLayout.setOnClickListener(null);
            couponLayout = null;
        }
        couponSelector = null;
        couponNum = null;
        if (null != discountLayout) {
            discountLayout.setOnClickListener(null);
            discountLayout = null;
        }
        discountNum = null;
    }
}
