/*
 * Wires ChangePasswordActivity's view fields and click handling to the views of its layout. The
 * constructor looks up each view by id, stores it into the matching field of the activity, and
 * sends clicks on six of them to the activity's onClick through a debouncing listener. Those
 * clickable views are kept in their own fields so unbind can detach their listeners later. unbind
 * clears every field on the activity and may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View viewIvBack;
  private View viewTvGetCode;
  private View viewStChange;
  private View viewIvIconDeletePhone;
  private View viewIvCheckCode;
  private View viewIvCaptchaChange;

  /**
   * Binds against the activity's whole window, starting from its decor view.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener passes each click on to the activity's single onClick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    // The delete-phone icon is wired to onClick as well, where its branch does nothing.
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
    target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
    viewIvIconDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_captcha_change, "field 'ivCaptchaChange' and method 'onClick'");
    target.ivCaptchaChange = Utils.castView(view, R.id.iv_captcha_change, "field 'ivCaptchaChange'", ImageView.class);
    viewIvCaptchaChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_change, "field 'stChange' and method 'onClick'");
    target.stChange = Utils.castView(view, R.id.st_change, "field 'stChange'", SuperTextView.class);
    viewStChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_code, "field 'ivCheckCode' and method 'onClick'");
    target.ivCheckCode = Utils.castView(view, R.id.iv_check_code, "field 'ivCheckCode'", ImageView.class);
    viewIvCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last field is filled here; every field must be set before initView can read edtPhone,
    // edtPwd or ivCheckCode.
    target.edtCheckCode = Utils.findRequiredViewAsType(source, R.id.edt_check_code, "field 'edtCheckCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the countdown's null checks in the activity skip view updates after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.ivIconDeletePhone = null;
    target.edtPhone = null;
    target.tvGetCode = null;
    target.edtMsg = null;
    target.ivCaptchaChange = null;
    target.edtPwd = null;
    target.llInput = null;
    target.stChange = null;
    target.ivCheckCode = null;
    target.edtCheckCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewStChange.setOnClickListener(null);
    viewStChange = null;
    viewIvIconDeletePhone.setOnClickListener(null);
    viewIvIconDeletePhone = null;
    viewIvCheckCode.setOnClickListener(null);
    viewIvCheckCode = null;
    viewIvCaptchaChange.setOnClickListener(null);
    viewIvCaptchaChange = null;
  }
}
