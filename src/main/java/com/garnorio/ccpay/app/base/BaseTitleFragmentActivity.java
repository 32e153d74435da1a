/*
 * Base screen with a title bar. onCreate installs a shared title layout, inflates the subclass
 * layout into its content area, then calls a fixed chain of hooks that subclasses override. The
 * title view follows setTitle, and both the back button and the system back key go through
 * onBackAction. Menu items report their position to onMenuAction. Only one progress dialog shows
 * at a time, and it is dismissed on destroy before the release hook runs.
 */
package com.garnorio.ccpay.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.utils.ActivityStackManager;

public abstract class BaseTitleFragmentActivity extends FragmentActivity {
    protected Context mContext;
    protected FragmentManager mFragmentManager;
    private TextView mTitleView;
    private ViewGroup mMenuLayout;
    private ProgressDialog mDlgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        ActivityStackManager.getInstance().add(this);
        // Runs before setContentView, so overrides may read intent extras but must not look up
        // views.
        initConfig();
        setContentView(R.layout.lion_layout_title_activity);
        mTitleView = findViewById(R.id.lion_title_bar_title);
        mMenuLayout = findViewById(R.id.lion_title_bar_menu);
        findViewById(R.id.lion_title_bar_back).setOnClickListener(v -> onBackAction());
        // Subclass content is attached to the title layout's content group, so the hooks that
        // follow can find its views.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.lion_title_bar_content));
        initViews_BaseTitleFragmentActivity();
        addActionbarMenus();
        addFragments();
        initData();
        loadData(mContext);
    }

    protected void initConfig() {
    }

    protected abstract int getLayoutId();

    protected void initViews_BaseTitleFragmentActivity() {
    }

    public void addActionbarMenus() {
    }

    protected void addFragments() {
    }

    protected void initData() {
    }

    protected void loadData(Context context) {
    }

    protected void release_BaseTitleFragmentActivity() {
    }

    protected void addMenuItem(View item) {
        // The index is read before the add, so the first item reports 0, the second 1, and so on.
        final int index = mMenuLayout.getChildCount();
        item.setOnClickListener(v -> onMenuAction(index));
        mMenuLayout.addView(item);
    }

    public void onMenuAction(int index) {
    }

    protected void onBackAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title change can arrive before the title view has been looked up, for example from
        // initConfig, hence the null check.
        if (null != mTitleView) {
            mTitleView.setText(title);
        }
    }

    public void showDlgLoading(String msg) {
        // Dismisses any dialog still showing, so a second call replaces it instead of stacking
        // two.
        hideDlgLoading();
        mDlgLoading = ProgressDialog.show(this, null, msg);
    }

    public void hideDlgLoading() {
        if (null != mDlgLoading) {
            mDlgLoading.dismiss();
            mDlgLoading = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before release and super, so no progress dialog stays attached
        // after the activity is gone.
        hideDlgLoading();
        release_BaseTitleFragmentActivity();
        super.onDestroy();
    }
}
