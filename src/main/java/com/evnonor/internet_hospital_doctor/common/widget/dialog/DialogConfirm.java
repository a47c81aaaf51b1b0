/*
 * Shows a confirm dialog fragment built from the layout fragment_dialog_confirm. Builder.build
 * stores the texts, body spacing and body gravity in the arguments, and initBundle reads them back
 * under the same keys. initView sizes the window to 80% width and then sets the buttons, title and
 * body. Missing labels hide buttons, and a missing title hides the title row and zeroes the body's
 * top margin. Either button forwards the click to the callback from BaseDialogFragment (right for
 * positive, left for negative) and then dismisses.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 确认框
 */
public class DialogConfirm extends BaseDialogFragment {

    /**
     * DialogConfirm_ViewBinding assigns these view fields by id. They are package-private so that
     * the binder can set them.
     */
    TextView tvTitle;
    TextView tvContent;
    Button btnPositive;
    Button btnNegative;
    ConstraintLayout ctlBg;

    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;

    @Override
    protected void initBundle() {
        super.initBundle();
        // Each key must match its counterpart in Builder.build. Absent floats and ints come back
        // as 0.
        Bundle bundle = getArguments();
        // With no arguments, the texts stay null and the spacing and gravity stay 0.
        if (bundle != null) {
            leftMenu = bundle.getCharSequence("leftMenu");
            rightMenu = bundle.getCharSequence("rightMenu");
            title = bundle.getCharSequence("title");
            content = bundle.getCharSequence("content");
            contentLineSpacingExtra = bundle.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = bundle.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = bundle.getInt("contentAlignGravity");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Example: a width of 720 gives 576, and fractions are cut off by the int cast.
            lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(lp);
        }

        // These calls depend on initBundle having filled the fields first.
        initMenu();
        initTitle();
        initContent();
    }

    /**
     * 设置标题
     */
    protected void initTitle() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {//标题为空时，隐藏标题
            tvTitle.setVisibility(View.GONE);
            // The params object is edited in place before layout, so the body takes the title's
            // place with no top gap.
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            clp.topMargin = 0;
        }
    }

    /**
     * 设置文字内容
     */
    protected void initContent() {
        // Either value below zero skips the call and leaves the view's spacing as it is. The
        // builder defaults of 0 and 1 give setLineSpacing(0, 1), which adds no extra space.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        // The builder default is 0x01 | 0x10 = 0x11 (centred both ways). Arguments without this
        // key give 0.
        tvContent.setGravity(contentAlignGravity);
        // Empty content leaves the body with its layout text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * 设置按钮显示
     */
    protected void initMenu() {
        // An empty or null label hides that button with GONE, so a single-button dialog needs only
        // one label.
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

    /**
     * This one handler serves both buttons. Clicks arrive through the binder's debouncing
     * listeners.
     */
    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(v);
                }
                // The callback runs before dismissal. dismissAllowingStateLoss avoids the
                // exception a plain dismiss would raise after the host's state is saved.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_negative:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(v);
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm;
    }

    /**
     * Collects the options until build. Setters return this so calls can be chained. Defaults are
     * no outside-touch cancel, back press cancels, zero extra spacing, multiplier 1 and centred
     * gravity.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private DialogCallback callback;

        /**
         * 与内容的行间距
         */
        private float contentLineSpacingExtra = 0;
        private float contentLineSpacingMultiplier = 1;
        private int contentAlignGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        private boolean outsideCancelable = false;
        private boolean pressBackCancelable = true;

        public Builder() {
        }

        /**
         * Copies the texts, the cancel flags and the callback. Spacing and gravity are not copied,
         * so they keep this builder's defaults.
         */
        public Builder(Builder builder) {
            leftMenu = builder.leftMenu;
            rightMenu = builder.rightMenu;
            title = builder.title;
            content = builder.content;
            outsideCancelable = builder.outsideCancelable;
            pressBackCancelable = builder.pressBackCancelable;
            callback = builder.callback;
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

        public Builder setContentLineSpacingExtra(float spacingExtra) {
            this.contentLineSpacingExtra = spacingExtra;
            return this;
        }

        /**
         * 通过计算在文本的行之间添加附加间距乘数
         *
         * @param multiplier 间距乘数
         */
        public Builder contentLineSpacingMultiplier(float multiplier) {
            this.contentLineSpacingMultiplier = multiplier;
            return this;
        }

        /**
         * 内容对齐方式
         */
        public Builder contentAlignGravity(int alignGravity) {
            this.contentAlignGravity = alignGravity;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call creates a new fragment with a new Bundle. The callback and the cancel flags go
         * through setters, not through the arguments.
         */
        public DialogConfirm build() {
            DialogConfirm dialog = new DialogConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            dialog.setArguments(bundle);
            dialog.setDialogCallback(callback);
            dialog.setDialogCancelable(pressBackCancelable);
            dialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialog;
        }
    }


}
