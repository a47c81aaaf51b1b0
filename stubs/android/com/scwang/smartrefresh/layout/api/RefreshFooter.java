/*
 * Stand-in for SmartRefreshLayout: the footer shown below the content while pulling up and loading.
 * It hears each state change and whether there is no more data.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshState state);

    void setNoMoreData(boolean noMoreData);
}
