/*
 * Stand-in for the StateLayout library: a FrameLayout that shows either its content (its other children,
 * declared in the layout), an "empty data" page or a "no network" page. The two pages are built in
 * code; tapping either calls the refresh listener's refreshClick() so the screen can ask again.
 */
package com.fingdo.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StateLayout extends FrameLayout {
    public interface OnErrorClickListener {
        void refreshClick();
    }

    public interface OnViewRefreshListener extends OnErrorClickListener {
        void loginClick();
    }

    private final TextView emptyView;
    private final TextView noNetworkView;
    private OnErrorClickListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyView = makePage(context, "暂无数据");
        noNetworkView = makePage(context, "网络不给力，点击重试");
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(noNetworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView makePage(Context context, String text) {
        TextView page = new TextView(context);
        page.setText(text);
        page.setTextSize(14);
        page.setTextColor(0xFF999999);
        page.setGravity(Gravity.CENTER);
        page.setVisibility(GONE);
        page.setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.refreshClick();
            }
        });
        return page;
    }

    /** Accepts an OnErrorClickListener or an OnViewRefreshListener. */
    public void setRefreshListener(OnErrorClickListener listener) {
        refreshListener = listener;
    }

    public void showContentView() {
        show(null);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showNoNetworkView() {
        show(noNetworkView);
    }

    private void show(View page) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView && child != noNetworkView) {
                child.setVisibility(page == null ? VISIBLE : GONE);
            }
        }
        emptyView.setVisibility(page == emptyView ? VISIBLE : GONE);
        noNetworkView.setVisibility(page == noNetworkView ? VISIBLE : GONE);
    }
}
