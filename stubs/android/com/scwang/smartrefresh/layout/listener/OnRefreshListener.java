/*
 * Stand-in for SmartRefreshLayout: called when a refresh starts (pulled down far enough, or
 * autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
