/*
 * Stand-in for BaseRecyclerViewAdapterHelper: the footer row of BaseQuickAdapter's load-more. It
 * keeps the load-more status and shows "loading", "failed, tap to retry" or "no more data".
 * By default the footer is a TextView built in code. A subclass may give its own layout through
 * getLayoutId() and the ids of its loading, failed and end views; the view of the current status
 * is then shown and the others are hidden.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** The footer layout, or 0 to use the footer built in code. */
    public int getLayoutId() {
        return 0;
    }

    protected int getLoadingViewId() {
        return 0;
    }

    protected int getLoadFailViewId() {
        return 0;
    }

    protected int getLoadEndViewId() {
        return 0;
    }

    public View createView(ViewGroup parent) {
        if (getLayoutId() != 0) {
            return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        TextView textView = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(0xFF999999);
        return textView;
    }

    public void convert(BaseViewHolder holder) {
        if (getLayoutId() == 0) {
            TextView textView = (TextView) holder.itemView;
            switch (mLoadMoreStatus) {
                case STATUS_FAIL:
                    textView.setText("加载失败，点击重试");
                    break;
                case STATUS_END:
                    textView.setText("没有更多数据了");
                    break;
                default:
                    textView.setText("正在加载...");
                    break;
            }
            return;
        }
        boolean loading = mLoadMoreStatus == STATUS_DEFAULT || mLoadMoreStatus == STATUS_LOADING;
        show(holder, getLoadingViewId(), loading);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0 && holder.getView(viewId) != null) {
            holder.setGone(viewId, visible);
        }
    }
}
