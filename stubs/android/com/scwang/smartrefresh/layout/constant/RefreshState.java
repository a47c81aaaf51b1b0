/*
 * Stand-in for SmartRefreshLayout: the states of the refresh layout. isFinishing is true while the
 * content springs back after finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    ReleaseToRefresh(false),
    Refreshing(false),
    RefreshFinish(true),
    PullUpToLoad(false),
    ReleaseToLoad(false),
    Loading(false),
    LoadFinish(true);

    public final boolean isFinishing;

    RefreshState(boolean isFinishing) {
        this.isFinishing = isFinishing;
    }
}
