/*
 * Connects LoginActivity's view fields to the views in its layout and sends clicks on eight of
 * those views to the activity's single onClick, using Butter Knife helpers. The constructor looks
 * up each id in the source view, casts the view to the field's type and stores it on the target.
 * Each clickable view is also kept in a field of this object so unbind can detach its listener.
 * unbind may run only once; afterwards the activity's view fields are null.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind call fail.
   */
  private LoginActivity target;

  /**
   * This and the seven View fields below keep each clickable view so unbind can remove its
   * listener; for rl_pwd and rl_code these are the only references, since the activity has no
   * field for them.
   */
  private View loginView;

  private View captchaView;

  private View deletePhoneView;

  private View forgetView;

  private View registerView;

  private View getCodeView;

  private View pwdView;

  private View codeView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs or the required lookups cannot find the ids.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type under it, stops binding with an exception rather than leaving a null field; the quoted
   * strings only name the member in that exception's message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.tv_login, "field 'btnLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap does not call onClick twice; all eight listeners call the same onClick, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onClick'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
    target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    // The cast is to ImageView, so the view with id tv_test_account must be an ImageView or a
    // subclass of it.
    target.tvTestAccount = Utils.findRequiredViewAsType(source, R.id.tv_test_account, "field 'tvTestAccount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbSavePwd = Utils.findRequiredViewAsType(source, R.id.cb_save_pwd, "field 'cbSavePwd'", CheckBox.class);
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvLabelPwd = Utils.findRequiredViewAsType(source, R.id.tv_label_pwd, "field 'tvLabelPwd'", TextView.class);
    target.tvLabelCode = Utils.findRequiredViewAsType(source, R.id.tv_label_code, "field 'tvLabelCode'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.lineCheckCode = Utils.findRequiredView(source, R.id.line_check_code, "field 'lineCheckCode'");
    target.linePsd = Utils.findRequiredView(source, R.id.line_psd, "field 'linePsd'");
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // rl_pwd and rl_code are bound for their clicks only.
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a repeat call finds null and throws
    // IllegalStateException instead of running twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later use of the fields throws
    // NullPointerException.
    target.edtPhone = null;
    target.edtCaptcha = null;
    target.btnLogin = null;
    target.ivCaptcha = null;
    target.ivIconDeletePhone = null;
    target.rvTempList = null;
    target.tvTestAccount = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.cbSavePwd = null;
    target.linePwd = null;
    target.lineCode = null;
    target.llPwd = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvLabelPwd = null;
    target.tvLabelCode = null;
    target.tvAgreement = null;
    target.lineCheckCode = null;
    target.linePsd = null;
    target.cbAgreement = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the view
    // reference is dropped.
    loginView.setOnClickListener(null);
    loginView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
