/*
 * Stand-in for BaseRecyclerViewAdapterHelper: a row that tells a multi-type adapter which of its
 * registered layouts to use.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
