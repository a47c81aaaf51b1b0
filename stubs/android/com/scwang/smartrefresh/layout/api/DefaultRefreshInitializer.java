/*
 * Stand-in for SmartRefreshLayout: configures every SmartRefreshLayout when it is created.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
