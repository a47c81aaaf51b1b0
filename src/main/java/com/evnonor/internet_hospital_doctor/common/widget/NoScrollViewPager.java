package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (pages then change only through setCurrentItem),
 * and whose page changes can skip the smooth-scroll animation. Swiping is off by default.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mNoScroll = true;
    private boolean mDisableScrollAnimator;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true: swiping does not change pages.
     */
    public void setNoScroll(boolean noScroll) {
        this.mNoScroll = noScroll;
    }

    /**
     * true: setCurrentItem(int) jumps to the page without animation.
     */
    public void setDisableScrollAnimator(boolean disableScrollAnimator) {
        this.mDisableScrollAnimator = disableScrollAnimator;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !mDisableScrollAnimator);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
