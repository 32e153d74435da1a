/*
 * Adds a loading toggle on top of the title activity. It takes over the parent's view-init hook,
 * finds the title-bar loading view and an optional content container, then calls its own init
 * hook. Release is forwarded the same way, so subclasses implement the two new abstract hooks
 * instead of the parent's.
 */
package com.garnorio.ccpay.app.base;

import android.view.View;

import com.garnorio.ccpay.R;

public abstract class BaseLoadingFragmentActivity extends BaseTitleFragmentActivity {
    private View mLoadingView;
    private View mContainer;

    @Override
    protected final void initViews_BaseTitleFragmentActivity() {
        mLoadingView = findViewById(R.id.lion_title_bar_loading);
        mContainer = findViewById(getContainerId());
        initViews_BaseLoadingFragmentActivity();
    }

    // 0: 没有内容需要切换
    protected int getContainerId() {
        return 0;
    }

    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (null != mContainer) {
            // The container is shown whenever the loading view is hidden, and the other way round;
            // with no container only the loading view changes.
            mContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    protected abstract void initViews_BaseLoadingFragmentActivity();

    @Override
    protected final void release_BaseTitleFragmentActivity() {
        release_BaseLoadingFragmentActivity();
    }

    protected abstract void release_BaseLoadingFragmentActivity();
}
