/*
 * Confirmation dialog fragment with a title, an editable text field and up to two buttons,
 * configured through the nested Builder. Builder.build packs text and layout options into the
 * fragment's arguments and sets the callback and cancel flags directly. initBundle reads those
 * arguments back under the same keys, and initView applies them to the views bound from the
 * layout. The positive button hands the trimmed input to the callback through the clicked view's
 * tag, refusing empty input with a toast, and both buttons close the dialog once handled.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 带修改的弹框
 */
public class DialogEditConfirm extends BaseDialogFragment {


    private CharSequence title;
    private CharSequence content;
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private String edittextHint;
    private String toastTxt;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;
    /**
     * Zero means no length limit on the input; any other value caps it.
     */
    private int edtInputMaxLength=0;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EditText etContent;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;

    @BindView(R.id.ctl_bg)
    ConstraintLayout ctlBg;

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_edit_confirm;
    }

    @Override
    protected void initBundle() {
        // Keys must match those written in Builder.build; without arguments every field keeps its
        // default of null or zero.
        super.initBundle();
        Bundle args = getArguments();
        if (args != null) {
            leftMenu = args.getCharSequence("leftMenu");
            rightMenu = args.getCharSequence("rightMenu");
            title = args.getCharSequence("title");
            edittextHint =args.getString("edittextHint");
            toastTxt =args.getString("toastTxt");
            // A missing key falls back to 0, meaning no limit.
            edtInputMaxLength=args.getInt("edtInputMaxLength",0);
            content = args.getCharSequence("content");
            contentLineSpacingExtra = args.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = args.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = args.getInt("contentAlignGravity");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //window相关设置
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // Dialog width is 80% of the device width, so 1080 px gives 864 px; the height is not
            // changed here.
            params.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(params);
        }

        // Buttons and title are set first, then the hint and the input limit.
        initMenu();
        initTitle();

        // Without a hint, the layout's own hint stays.
        if (!TextUtils.isEmpty(edittextHint)){
            etContent.setHint(edittextHint);
        }

        if (edtInputMaxLength!=0){
            // The LengthFilter stops typing or pasting beyond edtInputMaxLength characters;
            // setFilters replaces any filters from the layout.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edtInputMaxLength)});
        }



    }



    protected void initTitle() {
        // An empty title leaves the layout's text untouched instead of blanking it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


    }

    /**
     * init menu view.
     * you can override method by yourself.
     */
    protected void initMenu() {
        // A button with no text is hidden, so passing neither label gives a dialog with no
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


    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onDialogViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_negative:
                // Negative always dismisses, telling the callback first if there is one.
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_positive:
                // Validation only runs when a callback exists; without one the dialog just closes.
                if (mDialogCallback != null) {
                    String input_content = etContent.getText().toString().trim();
                    // Empty or whitespace-only input shows toastTxt and returns before dismissing,
                    // so the dialog stays open for another try.
                    if (TextUtils.isEmpty(input_content)){
                        ToastUtil.showToast(getContext(),""+toastTxt);
                        return;
                    }
                    // The trimmed text travels to buttonRight as the view's tag.
                    v.setTag(input_content);
                    mDialogCallback.buttonRight(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }


    public static class Builder {

        /**
         * Defaults: a tap outside does not close the dialog, the back key does.
         */
        private boolean outsideCancelable = false;

        private boolean pressBackCancelable = true;

        private CharSequence title;
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence content;
        private String edittextHint;
        private String toastTxt;
        /**
         * Defaults of 0 extra spacing, a 1.0 multiplier and centered alignment.
         */
        private float contentLineSpacingExtra = 0.0f;
        private float contentLineSpacingMultiplier = 1.0f;
        private int edtInputMaxLength = 0;
        private int contentAlignGravity = Gravity.CENTER;

        /**
         * Passed straight to the fragment in build rather than through the arguments Bundle.
         */
        private DialogCallback callback;

        public Builder() {
        }

        /**
         * Copies the texts, hint, toast text, cancel flags, callback and max length; line spacing
         * and alignment keep this builder's defaults.
         */
        public Builder(Builder builder) {
            this.leftMenu = builder.leftMenu;
            this.rightMenu = builder.rightMenu;
            this.title = builder.title;
            this.content = builder.content;
            this.toastTxt = builder.toastTxt;
            this.edittextHint = builder.edittextHint;

            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;

            this.callback = builder.callback;
            this.edtInputMaxLength = builder.edtInputMaxLength;
        }

        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        public Builder edittextHint(String edittextHint) {
            this.edittextHint= edittextHint;
            return this;
        }

        /**
         * 0 leaves the input unlimited.
         */
        public Builder setEdtInputMaxLength(int edtInputMaxLength) {
            this.edtInputMaxLength = edtInputMaxLength;
            return this;
        }

        /**
         * Text of the toast shown when the positive button is pressed with empty input.
         */
        public Builder toastTxt(String toastTxt) {
            this.toastTxt= toastTxt;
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

        public Builder setContentLineSpacingExtra(float spacing_add){
            this.contentLineSpacingExtra = spacing_add;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float spacing_mult){
            this.contentLineSpacingMultiplier = spacing_mult;
            return this;
        }

        public Builder contentAlignGravity(int contentAlignGravity){
            this.contentAlignGravity = contentAlignGravity;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }


        /**
         * Text and layout options go into the arguments Bundle, to be read again in initBundle;
         * the callback and cancel flags are set on the fragment directly.
         */
        public DialogEditConfirm build() {
            DialogEditConfirm fragment = new DialogEditConfirm();
            Bundle args = new Bundle();
            args.putCharSequence("leftMenu", leftMenu);
            args.putCharSequence("rightMenu", rightMenu);
            args.putCharSequence("title", title);
            args.putString("edittextHint", edittextHint);
            args.putInt("edtInputMaxLength", edtInputMaxLength);
            args.putString("toastTxt", toastTxt);
            args.putCharSequence("content", content);
            args.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            args.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            args.putInt("contentAlignGravity", contentAlignGravity);

            fragment.setArguments(args);
            fragment.setDialogCallback(callback);
            fragment.setDialogCancelable(pressBackCancelable);
            fragment.setDialogTouchOutsideCancelable(outsideCancelable);
            return fragment;
        }
    }

}
