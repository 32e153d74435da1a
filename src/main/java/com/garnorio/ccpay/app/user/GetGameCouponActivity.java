/*
 * Shows the game coupon screen. During data setup it sets the title and tells the coupon manager
 * that a coupon page was opened. It then puts one coupon fragment, linked back to this activity,
 * into the frame layout. The action bar gets one text menu item that opens the user's own coupon
 * list. On destroy the activity removes itself from the activity stack manager.
 */
package com.garnorio.ccpay.app.user;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.fragment.coupon.GetGameCouponFragment;
import com.garnorio.ccpay.utils.ActivityStackManager;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.launcher.UserModuleLauncher;
import com.garnorio.ccpay.utils.manager.CouponManager;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.user.R;

public class GetGameCouponActivity extends BaseTitleFragmentActivity {
    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        super.initData();

        setTitle(R.string.lion_text_get_coupon);

        CouponManager.getInstance().onOpenCouponPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void addFragments() {
        super.addFragments();

        GetGameCouponFragment fragment = new GetGameCouponFragment();
        fragment.attachActivity(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.lion_layout_framelayout, fragment);
        // commit schedules the transaction, so the fragment is attached later, not during this
        // call.
        transaction.commit();
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();

        ActionbarMenuTextView actionbarMenuTextView = (ActionbarMenuTextView) ViewUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        actionbarMenuTextView.setText(R.string.lion_text_my_coupon);
        addMenuItem(actionbarMenuTextView);
    }

    @Override
    public void onMenuAction(int index) {
        // The index is not checked, so any menu action, including one the base class may add,
        // opens the my-coupon screen.
        super.onMenuAction(index);
        UserModuleLauncher.startMyCouponActivity(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after the base class teardown, so the stack entry is removed last.
        ActivityStackManager.getInstance().remove(this);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }
}
