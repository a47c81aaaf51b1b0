package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar: a row of icon-over-text tabs, one of them checked. A tap on a tab checks it
 * and tells the listener; a tap on an intercepted tab only tells the listener, and the checked tab
 * stays as it was. setCurrentItem changes the checked tab without calling the listener. The
 * message tab (index 2) carries a red dot for unread messages.
 */
public class CustomTabView extends LinearLayout implements View.OnClickListener {

    /**
     * Index of the message tab, whose red dot setSystemMsgRead shows or hides.
     */
    private static final int MESSAGE_TAB_INDEX = 2;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    private final List<Integer> mInterceptPositions = new ArrayList<>();
    private OnTabCheckListener mListener;
    private int mCurrentItem = -1;
    private boolean mShowDot;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addTab(Tab tab) {
        int position = mTabs.size();
        mTabs.add(tab);

        FrameLayout item = new FrameLayout(getContext());
        item.setTag(position);
        item.setOnClickListener(this);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        content.addView(text, textParams);
        item.addView(content, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        View dot = new View(getContext());
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(Color.RED);
        dot.setBackground(dotBg);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        dotParams.leftMargin = dp(14);
        dotParams.topMargin = dp(4);
        dot.setVisibility(position == MESSAGE_TAB_INDEX && mShowDot ? VISIBLE : GONE);
        item.addView(dot, dotParams);

        tab.icon = icon;
        tab.textView = text;
        tab.dot = dot;
        text.setText(tab.text);
        mTabViews.add(item);
        addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTab(position);
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        this.mListener = listener;
    }

    /**
     * Checks the tab at position; the listener is not called.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mCurrentItem = position;
        for (int i = 0; i < mTabs.size(); i++) {
            updateTab(i);
        }
    }

    /**
     * Tabs at these positions no longer become checked when tapped; the listener still hears the
     * tap. An empty list lifts every interception.
     */
    public void setInterceptPosition(List<Integer> positions) {
        mInterceptPositions.clear();
        if (positions != null) {
            mInterceptPositions.addAll(positions);
        }
    }

    /**
     * true shows the red dot on the message tab, false hides it.
     */
    public void setSystemMsgRead(boolean showDot) {
        mShowDot = showDot;
        if (MESSAGE_TAB_INDEX < mTabs.size()) {
            mTabs.get(MESSAGE_TAB_INDEX).dot.setVisibility(showDot ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (!mInterceptPositions.contains(position)) {
            setCurrentItem(position);
        }
        if (mListener != null) {
            mListener.onTabSelected(v, position, true);
        }
    }

    private void updateTab(int position) {
        Tab tab = mTabs.get(position);
        boolean checked = position == mCurrentItem;
        int iconRes = checked ? tab.pressedIcon : tab.normalIcon;
        if (iconRes != 0) {
            tab.icon.setImageResource(iconRes);
        } else {
            tab.icon.setImageDrawable(null);
        }
        tab.textView.setTextColor(checked ? tab.checkedColor : tab.color);
        mTabViews.get(position).setSelected(checked);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One tab's text, colours and icons.
     */
    public static class Tab {
        private String text;
        private int color = Color.GRAY;
        private int checkedColor = Color.BLACK;
        private int normalIcon;
        private int pressedIcon;

        private ImageView icon;
        private TextView textView;
        private View dot;

        public Tab setText(String text) {
            this.text = text;
            return this;
        }

        public Tab setColor(int color) {
            this.color = color;
            return this;
        }

        public Tab setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }
    }

    public interface OnTabCheckListener {
        /**
         * @param v             the tapped tab's view
         * @param position      its index
         * @param isClickSelect true when the user tapped it
         */
        void onTabSelected(View v, int position, boolean isClickSelect);
    }
}
