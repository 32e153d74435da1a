/*
 * Shared base for the order payment screen. initConfig reads product and order details from the
 * launch intent, parses the order JSON and records the transaction number with the order manager;
 * views are then found and the title set. showChannels lists each usable payment channel, and a
 * click passes the channel type to the subclass's onChannelClick. requestOrder posts the payment
 * order for the channel held in payChannel, and by default the reply's payUrl is opened in an
 * external viewer. Coupon, welfare-coin, privilege and balance rules are left to subclasses
 * through the abstract methods.
 */
package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.OrderInfoBean;
import com.garnorio.ccpay.bean.PayChannelBean;
import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolPayOrder;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.manager.OrderManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyOrderForRechargeCCActivity extends BaseTitleFragmentActivity implements BaseProtocol.OnRequestListener {
    protected String productId, orderAmount, transactionNo, mProductName, ext;
    protected OrderInfoBean orderData;
    protected double payAmount;
    protected View headerLayout;
    protected TextView mustPayView, payAmountView, hintView;
    protected ViewGroup channelContainer;
    // 正在支付的渠道
    String payChannel;

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        orderAmount = intent.getStringExtra("orderAmount");
        transactionNo = intent.getStringExtra("transactionNo");
        mProductName = intent.getStringExtra("productName");
        ext = intent.getStringExtra("ext");
        try {
            // A malformed orderData extra stops creation with IllegalArgumentException instead of
            // leaving orderData unset.
            orderData = new OrderInfoBean(new JSONObject(intent.getStringExtra("orderData")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        OrderManager.getInstance().setOrder(transactionNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_order_info;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        headerLayout = findViewById(R.id.lion_activity_order_info_header);
        mustPayView = findViewById(R.id.lion_activity_order_info_must_pay);
        payAmountView = findViewById(R.id.lion_activity_order_info_pay_amount);
        hintView = findViewById(R.id.lion_activity_order_info_hint);
        channelContainer = findViewById(R.id.lion_activity_user_order_info_channel_container);
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_order_title);
    }

    final void showChannels() {
        // Runs once channelList is filled. Each row's tag carries the channel type that the click
        // handler passes on.
        for (PayChannelBean channel : orderData.channelList) {
            if (!isChannelAvailable(channel)) continue;
            View item = ViewUtils.inflate(mContext, R.layout.lion_activity_user_order_info_channel_item);
            item.setTag(channel.channelType);
            ((TextView) item.findViewById(R.id.lion_activity_user_order_info_channel_item_name)).setText(channel.name);
            item.setOnClickListener(v -> onChannelClick(v.getTag().toString()));
            channelContainer.addView(item);
        }
    }

    protected boolean isChannelAvailable(PayChannelBean channel) {
        // Example: while a coupon is usable, an enabled channel without supportCoupon is hidden;
        // with no coupon usable, every enabled channel shows.
        return channel.enable && (!isCouponUsable() || channel.supportCoupon);
    }

    // 选择了福利币但没有填写数量
    protected boolean checkWelfareChannel(PayChannelBean channel) {
        // Returns true to block payment after showing the toast; false lets the caller continue.
        if (isWelfareCoinSelected() && TextUtils.isEmpty(getWelfareCoinInput())) {
            ToastUtils.show(mContext, getString(R.string.lion_toast_welfare_coin_empty));
            return true;
        }
        return false;
    }

    protected void requestOrder(String partnerTransactionNo, String description, String couponCode, boolean discount) {
        // The amount is sent as text with two decimals, so 12.5 becomes 12.50; the welfare-coin
        // input is sent as typed.
        new ProtocolPayOrder(partnerTransactionNo, payChannel, description, String.format("%.2f", payAmount), couponCode,
                getWelfareCoinInput(), discount, this).postRequest();
    }

    @Override
    public void onSuccess(JSONObject data) {
        // The progress dialog is dismissed on both outcomes. The channel recorded in payChannel is
        // handed on with the reply.
        hideDlgLoading();
        handlePayChannel(data, data.optString("token"), payChannel);
    }

    @Override
    public void onFailure(int code, String msg) {
        hideDlgLoading();
        ToastUtils.show(mContext, msg);
    }

    protected boolean handlePayChannel(JSONObject data, String token, String channel) {
        // The default ignores token and channel and opens payUrl. Overrides receive both and can
        // handle a channel in some other way.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("payUrl"))));
        return true;
    }

    protected abstract boolean isCouponUsable();

    protected abstract boolean checkCouponChannel(PayChannelBean channel);

    protected abstract void onChannelClick(String channel);

    protected abstract void showMoneyNotEnough(String msg);

    protected abstract boolean isWelfareCoinSelected();

    protected abstract String getWelfareCoinInput();

    protected abstract String getCouponCodeForOrder();

    protected abstract boolean isDiscountEnabled();

    protected abstract boolean isPrivilegeBlocked(String channel);

    protected abstract boolean needsPrivilegeCheck();

    protected abstract String getPrivilegeNoticeText();

    public abstract void finishWithStatus(int status);
}
