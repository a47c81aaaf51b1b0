/*
 * Binds DoctorSettingsActivity's views and sends clicks on back, user info, change password, CA
 * verify, exit and privacy to its single onViewClicked handler. Every clickable view gets its own
 * field so that unbind() can detach its listener. Unbinding nulls the activity's fields and the
 * listeners, and a second unbind() throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class DoctorSettingsActivity_ViewBinding implements Unbinder {
  private DoctorSettingsActivity target;

  /**
   * One field per clickable view; each keeps the view reachable for unbind() after the matching
   * activity field has been nulled.
   */
  private View viewIvBack;

  private View viewStUserInfo;

  private View viewStChangePwd;

  private View viewStCaVerify;

  private View viewTvExit;

  /**
   * The privacy link has no field in the activity, so this reference is the only one the binding
   * holds.
   */
  private View viewTvGoPrivacy;

  public DoctorSettingsActivity_ViewBinding(DoctorSettingsActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSettingsActivity_ViewBinding(final DoctorSettingsActivity target, View source) {
    // Assigned first, so the click callbacks below and unbind() both work against this activity.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_user_info, "field 'stUserInfo' and method 'onViewClicked'");
    target.stUserInfo = Utils.castView(view, R.id.st_user_info, "field 'stUserInfo'", SuperTextView.class);
    viewStUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_change_pwd, "field 'stChangePwd' and method 'onViewClicked'");
    target.stChangePwd = Utils.castView(view, R.id.st_change_pwd, "field 'stChangePwd'", SuperTextView.class);
    viewStChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is stCAVerify while the id is st_ca_verify, so the description string
    // gives the field name to report a missing view by.
    view = Utils.findRequiredView(source, R.id.st_ca_verify, "field 'stCAVerify' and method 'onViewClicked'");
    target.stCAVerify = Utils.castView(view, R.id.st_ca_verify, "field 'stCAVerify'", SuperTextView.class);
    viewStCaVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the activity declares no field for tv_go_privacy;
    // a layout without that id still throws.
    view = Utils.findRequiredView(source, R.id.tv_go_privacy, "method 'onViewClicked'");
    viewTvGoPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSettingsActivity target = this.target;
    // The cleared target marks the binding as released, so calling this twice fails rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.stUserInfo = null;
    target.stChangePwd = null;
    target.stCAVerify = null;
    target.tvExit = null;

    // Removing each listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStUserInfo.setOnClickListener(null);
    viewStUserInfo = null;
    viewStChangePwd.setOnClickListener(null);
    viewStChangePwd = null;
    viewStCaVerify.setOnClickListener(null);
    viewStCaVerify = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewTvGoPrivacy.setOnClickListener(null);
    viewTvGoPrivacy = null;
  }
}
