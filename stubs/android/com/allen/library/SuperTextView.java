/*
 * Stand-in for the SuperTextView library: a row (a RelativeLayout built in code) with a left, a
 * center and a right text, an optional right icon and an optional switch at the right end. Texts,
 * colors, sizes, the switch and a rounded solid background come from the XML attributes declared in
 * stubs/android/res/values/attrs.xml (SuperTextView). The switch is read and set with
 * getSwitchIsChecked/setSwitchIsChecked; its listener hears every change while it is attached.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Only the left, center and right main texts, the right icon, the switch and a rounded solid
 * background are read from XML here. The SuperTextView library also lays out left icons, top and
 * bottom texts and divider lines, and this stub has no views or attributes for any of them.
 */
public class SuperTextView extends RelativeLayout {
    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = dp(15);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        try {
            switchView = new Switch(context);
            switchView.setId(View.generateViewId());
            switchView.setChecked(a.getBoolean(R.styleable.SuperTextView_sSwitchIsChecked, false));
            switchView.setVisibility(a.getBoolean(R.styleable.SuperTextView_sIsShowSwitch, false) ? VISIBLE : GONE);
            LayoutParams switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            switchParams.addRule(ALIGN_PARENT_RIGHT);
            switchParams.addRule(CENTER_VERTICAL);
            switchParams.rightMargin = margin;
            addView(switchView, switchParams);

            ImageView rightIcon = new ImageView(context);
            rightIcon.setId(View.generateViewId());
            Drawable icon = a.getDrawable(R.styleable.SuperTextView_sRightIcon);
            rightIcon.setImageDrawable(icon);
            rightIcon.setVisibility(icon == null ? GONE : VISIBLE);
            LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconParams.addRule(LEFT_OF, switchView.getId());
            iconParams.addRule(CENTER_VERTICAL);
            iconParams.alignWithParent = true;
            iconParams.rightMargin = margin;
            addView(rightIcon, iconParams);

            leftView = makeText(context, a, R.styleable.SuperTextView_sLeftTextString,
                    R.styleable.SuperTextView_sLeftTextColor, R.styleable.SuperTextView_sLeftTextSize);
            LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            leftParams.addRule(ALIGN_PARENT_LEFT);
            leftParams.addRule(CENTER_VERTICAL);
            leftParams.leftMargin = margin;
            addView(leftView, leftParams);

            centerView = makeText(context, a, R.styleable.SuperTextView_sCenterTextString,
                    R.styleable.SuperTextView_sCenterTextColor, R.styleable.SuperTextView_sCenterTextSize);
            LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            centerParams.addRule(CENTER_IN_PARENT);
            addView(centerView, centerParams);

            rightView = makeText(context, a, R.styleable.SuperTextView_sRightTextString,
                    R.styleable.SuperTextView_sRightTextColor, R.styleable.SuperTextView_sRightTextSize);
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rightParams.addRule(LEFT_OF, rightIcon.getId());
            rightParams.addRule(CENTER_VERTICAL);
            rightParams.alignWithParent = true;
            rightParams.rightMargin = icon == null && switchView.getVisibility() == GONE ? margin : dp(5);
            addView(rightView, rightParams);

            if (a.hasValue(R.styleable.SuperTextView_sShapeSolidColor)) {
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(a.getColor(R.styleable.SuperTextView_sShapeSolidColor, 0));
                shape.setCornerRadius(a.getDimension(R.styleable.SuperTextView_sShapeCornersRadius, 0));
                setBackground(shape);
            }
        } finally {
            a.recycle();
        }
    }

    private TextView makeText(Context context, TypedArray a, int textIndex, int colorIndex, int sizeIndex) {
        TextView view = new TextView(context);
        view.setText(a.getText(textIndex));
        view.setTextColor(a.getColor(colorIndex, 0xFF333333));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(sizeIndex,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        view.setVisibility(view.getText() == null || view.getText().length() == 0 ? GONE : VISIBLE);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    /** Sets the switch; an attached listener hears the change. */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
        return this;
    }

    /** Attaches the switch listener; null detaches it. */
    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
        return this;
    }
}
