/*
 * Wires RegisterActivity's view fields and click handling to the views of its layout. The
 * constructor looks up each view by id, stores it into the matching field of the activity, and
 * sends clicks on the back button, the get-code text and the register button to the activity's
 * onClick through a debouncing listener. unbind clears every field and listener and may run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Each instance binds a single RegisterActivity and writes straight into its view fields, so those
 * fields must not be private; a null target afterwards marks the binding as cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, which is what lets unbind detect a
   * second call.
   */
  private RegisterActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View viewIvBack;
  /**
   * Kept only for unbind; the field for the get-code TextView on the activity is set from the same
   * view.
   */
  private View viewTvGetCode;
  private View viewStLogin;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message ButterKnife raises when no view with
    // this id is found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView before storing it, so a layout with another
    // widget type under this id fails here rather than later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvWel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tvWel'", TextView.class);
    // Stored as a plain View with no cast, so any widget type under this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etWel = Utils.findRequiredViewAsType(source, R.id.et_wel, "field 'etWel'", EditText.class);
    target.rbDoctor = Utils.findRequiredViewAsType(source, R.id.rb_doctor, "field 'rbDoctor'", RadioButton.class);
    target.rbPh = Utils.findRequiredViewAsType(source, R.id.rb_ph, "field 'rbPh'", RadioButton.class);
    target.rgUserType = Utils.findRequiredViewAsType(source, R.id.rg_user_type, "field 'rgUserType'", RadioGroup.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Same pattern as the back button: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_pwd_second, "field 'etPwdSecond'", EditText.class);
    // The register button is a SuperTextView; its click also goes through the shared onClick,
    // which tells the three views apart by id.
    view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onClick'");
    target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
    viewStLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a second unbind throws at
    // once instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvWel = null;
    target.viewLine = null;
    target.etWel = null;
    target.rbDoctor = null;
    target.rbPh = null;
    target.rgUserType = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etName = null;
    target.etPwd = null;
    target.etPwdSecond = null;
    target.stLogin = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewStLogin.setOnClickListener(null);
    viewStLogin = null;
  }
}
