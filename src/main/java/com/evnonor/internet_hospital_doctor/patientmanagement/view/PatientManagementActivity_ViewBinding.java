/*
 * Binds the views of PatientManagementActivity's layout into its fields and sends clicks on five
 * of them to its onViewClicked. Each looked-up view is cast to its field's type. Each click-bound
 * view is kept in a private field so unbind can detach its listener. unbind clears the activity's
 * fields and those listeners, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PatientManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call throws because of
   * that.
   */
  private PatientManagementActivity target;

  /**
   * Views holding listeners are kept here only so unbind can remove those listeners.
   */
  private View view7f09016b;

  private View view7f09043b;

  private View view7f09020c;

  private View view7f090128;

  private View view7f090136;

  public PatientManagementActivity_ViewBinding(PatientManagementActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PatientManagementActivity_ViewBinding(final PatientManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException with the description
    // string, so the failure happens at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09016b = view;
    // The debouncing listener ignores clicks that arrive before the previous click is re-enabled
    // on the main thread. Every listener forwards to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_user and st_doctor_my_orders are only assigned to fields and get no listener, so unbind
    // does not touch them beyond clearing the fields.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add_patient, "field 'flAddPatient' and method 'onViewClicked'");
    target.flAddPatient = Utils.castView(view, R.id.fl_add_patient, "field 'flAddPatient'", FrameLayout.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_spacial, "field 'flSpacial' and method 'onViewClicked'");
    target.flSpacial = Utils.castView(view, R.id.fl_spacial, "field 'flSpacial'", FrameLayout.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientManagementActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all nine activity view fields are null, so code in the activity that still uses
    // them will hit null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.llSearch = null;
    target.rvUser = null;
    target.stDoctorMyOrders = null;
    target.flAddPatient = null;
    target.flSpacial = null;

    // Each listener is removed before its view reference is dropped. The listeners hold the
    // activity, so leaving them attached would keep it reachable from the views.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
