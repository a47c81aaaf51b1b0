/*
 * Stand-in for SmartRefreshLayout: a layout around one content view (usually a list) with a header
 * above it and a footer below it. Pulling the content down at its top, or up at its end, past a
 * threshold starts a refresh or a load-more and calls the matching listener; autoRefresh() starts a
 * refresh from code. finishRefresh()/finishLoadMore() move the content back. After
 * finishLoadMoreWithNoMoreData() pulling up does nothing until resetNoMoreData().
 * The header comes from the layout or from the static default header creator; the footer from the
 * layout or a ClassicsFooter. The static default initializer configures every new layout.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshInitializer sRefreshInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private View contentView;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    // Kept for the initializer; the content always moves back to its place after a refresh.
    private boolean enableScrollContentWhenRefreshed = true;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    /** Content offset in px: positive while pulled down, negative while pulled up. */
    private int offset = 0;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull distance that arms a refresh or load-more is a fixed 60 dp in this stub; the
        // library derives it from the header or footer height and its trigger rate.
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpParts();
    }

    /** Sorts the children into header, footer and content, and adds a missing header/footer. */
    private void setUpParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (contentView == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                contentView = child;
            }
        }
        if (header == null) {
            // With no creator set, this stub adds a header of zero height, so nothing shows above
            // the pulled content; the library falls back to a visible animated header instead.
            header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new FalsifyHeader(getContext());
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            // This stub has no default footer creator, so ClassicsFooter is the fallback; the
            // library has a footer creator hook and otherwise falls back to its BallPulseFooter.
            footer = new ClassicsFooter(getContext());
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footer.setNoMoreData(noMoreData);
    }

    // ---- settings and listeners ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        enableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- refresh / load more ----

    /** Starts a refresh as if pulled down; ignored while busy or when refresh is off. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            finish(RefreshState.RefreshFinish);
        }
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            finish(RefreshState.LoadFinish);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) {
            footer.setNoMoreData(true);
        }
        finishLoadMore();
    }

    public void resetNoMoreData() {
        noMoreData = false;
        if (footer != null) {
            footer.setNoMoreData(false);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateOffsetTo(header == null ? 0 : header.getView().getMeasuredHeight(), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateOffsetTo(footer == null ? 0 : -footer.getView().getMeasuredHeight(), null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void finish(RefreshState finishing) {
        if (offset == 0) {
            setState(RefreshState.None);
            return;
        }
        setState(finishing);
        animateOffsetTo(0, () -> setState(RefreshState.None));
    }

    /**
     * Only the footer hears state changes in this stub; in the library the header is told of each
     * state change as well.
     */
    private void setState(RefreshState newState) {
        state = newState;
        if (footer != null) {
            footer.onStateChanged(newState);
        }
    }

    private void animateOffsetTo(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    // ---- gestures ----

    /** The view whose scrolling decides whether the content is at its top or its end. */
    private View scrollingView() {
        if (contentView == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(contentView);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() == VISIBLE && (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return contentView;
    }

    private boolean canPullDown() {
        View view = scrollingView();
        return enableRefresh && state == RefreshState.None && view != null && !view.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View view = scrollingView();
        return loadMoreListener != null && !noMoreData && state == RefreshState.None && view != null
                && !view.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || view.canScrollVertically(-1));
    }

    /**
     * This stub catches gestures only here, by comparing raw Y movement; the library also acts as
     * a nested-scrolling parent, so it can take part in scrolls that start inside nested scrolling
     * children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                        dragging = true;
                        pullingDown = dy > 0;
                        downY += pullingDown ? touchSlop : -touchSlop;
                        // The content stops handling this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    break;
                }
                dy = ev.getY() - downY;
                int max = triggerDistance * 3;
                // Drag resistance in this stub is a flat half of the finger's travel, capped at
                // three trigger distances; the library uses a damping curve that grows stiffer the
                // farther the content is pulled.
                int value = pullingDown ? (int) Math.min(max, Math.max(0, dy / 2))
                        : (int) Math.max(-max, Math.min(0, dy / 2));
                setOffset(value);
                boolean beyond = Math.abs(value) >= triggerDistance;
                if (pullingDown) {
                    setState(beyond ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setState(beyond ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateOffsetTo(0, null);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        if (dragging) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == contentView) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                        widthMeasureSpec),
                resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child == contentView) {
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            } else if (header != null && child == header.getView()) {
                child.layout(childLeft, top - height, childLeft + width, top);
            } else {
                child.layout(childLeft, bottom, childLeft + width, bottom + height);
            }
            child.setTranslationY(offset);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
