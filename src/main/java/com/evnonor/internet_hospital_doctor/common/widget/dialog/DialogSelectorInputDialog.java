/*
 * Shows a centred dialog with a title, a group of radio options, a free-text field and up to two
 * buttons. The Builder writes every setting into an argument bundle; initBundle reads it back and
 * initView applies it to the views that DialogSelectorInputDialog_ViewBinding has bound. On the
 * positive button, a checked option wins over the typed text. Empty input is refused with a toast;
 * otherwise the text is handed to the callback as the clicked view's tag and the dialog closes.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 带输入框的单选弹框
 *
 */
public class DialogSelectorInputDialog extends BaseDialogFragment {
	/**
	 * Package-visible so DialogSelectorInputDialog_ViewBinding can assign and clear these fields.
	 */
	LinearLayout  ctlBg;
	TextView      tvTitle;
	EditText etContent;//输入内容
	Button        btnPositive;
	Button        btnNegative;
	RadioGroup    radioGroup;//选项列表
	private CharSequence leftMenu;
	private CharSequence rightMenu;
	private CharSequence title;
	private String edittextHint;
	private CharSequence content;
	private float contentLineSpacingExtra;
	private float contentLineSpacingMultiplier;
	private int   contentAlignGravity;
	private String toastTxt;
	/**
	 * 0 means no length limit; any other value installs a LengthFilter in initView.
	 */
	private int edtInputMaxLength = 0;
	/**
	 * Option labels, replaced by the list in the arguments; each label becomes one radio button.
	 */
	private List<String> stringList = new ArrayList<>();


	@Override
	protected void initBundle() {
		super.initBundle();
		// Keys must match those written by Builder.build. Without arguments, the fields keep their
		// defaults, including an empty option list.
		Bundle bundle = getArguments();
		if (bundle != null) {
			leftMenu = bundle.getCharSequence("leftMenu");
			rightMenu = bundle.getCharSequence("rightMenu");
			title = bundle.getCharSequence("title");
			edittextHint = bundle.getString("edittextHint");
			toastTxt = bundle.getString("toastTxt");
			edtInputMaxLength = bundle.getInt("edtInputMaxLength",0);
			stringList = bundle.getStringArrayList("stringList");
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
			WindowManager.LayoutParams attributes = mWindow.getAttributes();
			// The dialog width is 80% of the device width; for example, 1080 px gives 864 px.
			attributes.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
			mWindow.setAttributes(attributes);
		}
		initMenu();
		initTitle();
		initRadioGroup();
		if(!TextUtils.isEmpty(edittextHint)){
			etContent.setHint(edittextHint);
		}
		if(edtInputMaxLength != 0){
			etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edtInputMaxLength)});
		}
	}

	/**
	 * 初始化选项列表
	 */
	private void initRadioGroup() {
		// Adds one radio button per label in list order. The margins and padding are raw pixel
		// values, so 40 means 40 px on every screen density.
		for (String s : stringList) {
			RadioButton radioButton = new RadioButton(getContext());
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
			RadioGroup.LayoutParams.MATCH_PARENT,
			RadioGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0,40,0,40);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			radioButton.setPadding(14, 0, 0, 0);
			radioButton.setText(s);
			radioButton.setTextSize(16);
			radioButton.setButtonDrawable(R.drawable.selector_radio_button);
			radioGroup.addView(radioButton, layoutParams);
		}
	}

	/**
	 * 初始化标题
	 */

	protected void initTitle() {
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
	}

	/**
	 * 初始化按钮
	 */

	protected void initMenu() {
		// A button whose text is empty or null is hidden rather than shown with a default label.
		if (!TextUtils.isEmpty(rightMenu)) {
			btnPositive.setText(rightMenu);
		}
		else {
			btnPositive.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(leftMenu)) {
			btnNegative.setText(leftMenu);
		}
		else {
			btnNegative.setVisibility(View.GONE);
		}
	}

	/**
	 * The positive branch validates and reports only when a callback is set; without one it just
	 * dismisses.
	 */
	public void onDialogViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_positive:
			if (mDialogCallback != null) {
				// 选中的选项优先于输入内容
				String input = etContent.getText().toString().trim();
				// RadioGroup keeps at most one button checked, so the loop picks that one and its
				// text replaces the typed input.
				for (int i = 0; i < radioGroup.getChildCount(); i++) {
					RadioButton r = (RadioButton) radioGroup.getChildAt(i);
					if (r.isChecked()) {
						input = r.getText().toString().trim();
					}
				}
				// Empty input shows toastTxt and returns without dismissing, so the user can try
				// again.
				if(TextUtils.isEmpty(input)){
					ToastUtil.showToast(getContext(),""+toastTxt);
					return;
				}
				// The chosen text reaches the callback as the clicked view's tag.
				view.setTag(input);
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

	@Override
	protected int initDialogLayout() {
		return R.layout.fragment_dialog_selector_input;
	}

	/**
	 * 构造器
	 */
	public static class Builder {
		private CharSequence                  leftMenu;
		private CharSequence                  rightMenu;
		private CharSequence                  title;
		private CharSequence                  content;
		private String                  edittextHint;
		private String toastTxt;
		private float contentLineSpacingExtra        = 0;
		private float contentLineSpacingMultiplier   = 1.0f;
		private int edtInputMaxLength = 0;
		private ArrayList<String> stringList = new ArrayList<>();
		private int contentAlignGravity              = Gravity.CENTER;
		private boolean                       outsideCancelable      = false;
		private boolean                       pressBackCancelable    = true;
		private BaseDialogFragment.DialogCallback callback;

		public Builder() {
		}

		/**
		 * Copies the texts, cancel flags, callback, max length and the option list reference. Both
		 * builders then share one list, so setSelectorList on either affects both. Line spacing
		 * and gravity keep their defaults.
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
			this.stringList = builder.stringList;
		}

		public Builder negativeMenuText(CharSequence val) {
			this.leftMenu = val;
			return this;
		}
		public Builder edittextHint(String val) {
			this.edittextHint = val;
			return this;
		}
		public Builder setEdtInputMaxLength(int val) {
			this.edtInputMaxLength = val;
			return this;
		}
		/**
		 * Clears and then copies, so repeated calls replace the options rather than adding to
		 * them.
		 */
		public Builder setSelectorList(List<String> val) {
			this.stringList.clear();
			this.stringList.addAll(val);
			return this;
		}

		public Builder toastTxt(String val) {
			this.toastTxt = val;
			return this;
		}

		public Builder positiveMenuText(CharSequence val) {
			this.rightMenu = val;
			return this;
		}
		public Builder title(CharSequence val) {
			this.title = val;
			return this;
		}

		public Builder content(CharSequence val) {
			this.content = val;
			return this;
		}

		/**
		 * Dialog 外点击关闭 dialog，默认不关闭
		 */
		public Builder outsideCancelable(boolean val) {
			this.outsideCancelable = val;
			return this;
		}

		/**
		 * Dialog 按 back 键是否隐藏 dialog，默认开启
		 */
		public Builder pressBackCancelable(boolean val) {
			this.pressBackCancelable = val;
			return this;
		}

		public Builder setContentLineSpacingExtra(float contentLineSpacingExtra) {
			this.contentLineSpacingExtra = contentLineSpacingExtra;
			return this;
		}

		public Builder contentLineSpacingMultiplier(float val) {
			this.contentLineSpacingMultiplier = val;
			return this;
		}

		public Builder contentAlignGravity(int val) {
			this.contentAlignGravity = val;
			return this;
		}

		public Builder callback(BaseDialogFragment.DialogCallback val) {
			this.callback = val;
			return this;
		}

		/**
		 * Texts and layout values go into the argument bundle that initBundle reads back. The
		 * callback and the cancel flags are set on the fragment directly, not stored in the
		 * bundle.
		 */
		public DialogSelectorInputDialog build() {
			DialogSelectorInputDialog dialog = new DialogSelectorInputDialog();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("leftMenu", leftMenu);
			bundle.putCharSequence("rightMenu", rightMenu);
			bundle.putCharSequence("title", title);
			bundle.putString("edittextHint", edittextHint);
			bundle.putInt("edtInputMaxLength", edtInputMaxLength);
			bundle.putStringArrayList("stringList", stringList);
			bundle.putString("toastTxt", toastTxt);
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
