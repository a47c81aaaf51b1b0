/*
 * Builds a confirmation dialog fragment with an optional title, up to two buttons, and body text
 * whose characters at indices 21 to 25 are colored. Builder collects the settings. build packs the
 * texts, spacing and gravity into the fragment's argument Bundle, while the callback and cancel
 * flags go through base-class setters. initBundle reads the Bundle back under the same keys.
 * initView sizes the window to 80% of the device width, then sets up the buttons, title and
 * content. A button tap reports to the callback and then dismisses the dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 确认弹窗，内容中固定位置的文字高亮显示
 */
public class SpannableStringDialogConfirm extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.ctl_bg)
    ConstraintLayout ctlBg;

    /**
     * Filled from the arguments in initBundle; getCharSequence gives null for an absent key.
     */
    private CharSequence title;
    private CharSequence content;
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    /**
     * Bundle.getFloat and getInt return 0 for missing keys, so values absent from the arguments
     * read as 0 spacing and gravity 0.
     */
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm2;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle arguments = getArguments();
        // Without arguments every field keeps its Java default: null texts, zero spacing values
        // and gravity 0.
        if (arguments != null) {
            leftMenu = arguments.getCharSequence("leftMenu");
            rightMenu = arguments.getCharSequence("rightMenu");
            title = arguments.getCharSequence("title");
            content = arguments.getCharSequence("content");
            contentLineSpacingExtra = arguments.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = arguments.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = arguments.getInt("contentAlignGravity");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // mWindow comes from the base class and may be null, in which case the default width is
        // kept.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            int width = DeviceUtil.getWidth(getContext());
            // The width is 80% of the reported width; 1080 px gives 864 px, and the cast drops any
            // fraction.
            params.width = (int) (width * 0.8f);
            mWindow.setAttributes(params);
        }
        initMenu();
        initTitle();
        initContent();
    }

    protected void initTitle() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            // With no title, the content's top margin is set to 0 so the content starts at the top
            // instead of below an empty gap. The existing params object is changed in place.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            lp.topMargin = 0;
        }
    }

    protected void initContent() {
        // If either value is negative, the call is skipped and the layout's spacing stays. The
        // Builder defaults of 0 and 1 mean no extra spacing at normal line height.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        // Gravity is applied even when there is no content.
        tvContent.setGravity(contentAlignGravity);
        if (!TextUtils.isEmpty(content)) {
            // toString drops any spans already on the content before the highlight is added.
            setRedTextView(tvContent, content.toString());
        }
    }

    /**
     * Colors a fixed range of five characters, indices 21 through 25, with the app color resource.
     * The text must be at least 26 characters long, or setSpan throws IndexOutOfBoundsException.
     * In a 30-character text, characters 22 to 26 counting from one are highlighted.
     */
    private void setRedTextView(TextView tv, String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1773FC));
        int start = 21;
        int end = start + 5;
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range does not take
        // the color.
        stringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(stringBuilder);
    }

    protected void initMenu() {
        // Null or empty text hides the button, so a dialog built with no menu texts shows no
        // buttons.
        if (!TextUtils.isEmpty(rightMenu)) {
            btnPositive.setText(rightMenu);
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(leftMenu)) {
            btnNegative.setText(leftMenu);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(view);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_negative:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(view);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * The defaults are no extra spacing, multiplier 1, centered content, and both cancel modes on.
     * Each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private float contentLineSpacingExtra = 0;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.CENTER;

        private boolean outsideCancelable = true;
        private boolean pressBackCancelable = true;

        private DialogCallback callback;

        public Builder() {
        }

        /**
         * This copy includes the line spacing and gravity settings.
         */
        public Builder(Builder builder) {
            // The callback is shared by reference, so both builders report to the same object.
            this.leftMenu = builder.leftMenu;
            this.rightMenu = builder.rightMenu;
            this.title = builder.title;
            this.content = builder.content;
            this.contentLineSpacingExtra = builder.contentLineSpacingExtra;
            this.contentLineSpacingMultiplier = builder.contentLineSpacingMultiplier;
            this.contentAlignGravity = builder.contentAlignGravity;
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;
        }

        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder outsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder pressBackCancelable(boolean pressBackCancelable) {
            this.pressBackCancelable = pressBackCancelable;
            return this;
        }

        public Builder setContentLineSpacingExtra(float contentLineSpacingExtra) {
            this.contentLineSpacingExtra = contentLineSpacingExtra;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int gravity) {
            this.contentAlignGravity = gravity;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public SpannableStringDialogConfirm build() {
            // Each call creates a new fragment, so one builder can produce several dialogs.
            SpannableStringDialogConfirm confirm = new SpannableStringDialogConfirm();
            Bundle bundle = new Bundle();
            // These keys must match the ones read in initBundle; a mismatch quietly yields null or
            // 0 there.
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            confirm.setArguments(bundle);
            // The callback and the cancel flags are set on the instance, not stored in the Bundle.
            confirm.setDialogCallback(callback);
            confirm.setDialogCancelable(pressBackCancelable);
            confirm.setDialogTouchOutsideCancelable(outsideCancelable);

            return confirm;
        }
    }
}
