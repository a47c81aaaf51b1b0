/*
 * Stand-in for BaseRecyclerViewAdapterHelper: a row that can be expanded in place to show its
 * sub-items right after it (see BaseQuickAdapter.expand/collapse).
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
