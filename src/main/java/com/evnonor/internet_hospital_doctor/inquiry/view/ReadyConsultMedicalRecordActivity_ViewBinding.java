/*
 * Connects ReadyConsultMedicalRecordActivity's annotated fields and click handler to views in its
 * layout, and undoes that in unbind. The constructor looks up each view by id and assigns the
 * fields. It attaches a debouncing click listener to the header text, the back button and the
 * import button, and each forwards to onViewClicked, which tells them apart by id. The three
 * clickable views are also kept in fields so unbind can detach their listeners, clear every field
 * and refuse a second call.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ReadyConsultMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ReadyConsultMedicalRecordActivity target;

  private View view2131297339;

  private View view2131296619;

  private View view2131297357;

  @UiThread
  public ReadyConsultMedicalRecordActivity_ViewBinding(ReadyConsultMedicalRecordActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyConsultMedicalRecordActivity_ViewBinding(final ReadyConsultMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails at bind time, with this description naming the field
    // and method involved.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    // Kept only so unbind can detach the listener later.
    view2131297339 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
    // record list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbAllergyHospital = Utils.findRequiredViewAsType(source, R.id.cb_allergy_hospital, "field 'cbAllergyHospital'", CheckBox.class);
    target.cbMainComplaint = Utils.findRequiredViewAsType(source, R.id.cb_main_complaint, "field 'cbMainComplaint'", CheckBox.class);
    target.cbNowMedicalHospital = Utils.findRequiredViewAsType(source, R.id.cb_now_medical_hospital, "field 'cbNowMedicalHospital'", CheckBox.class);
    target.cbPastHistory = Utils.findRequiredViewAsType(source, R.id.cb_past_history, "field 'cbPastHistory'", CheckBox.class);
    target.cbGuessDiagnosis = Utils.findRequiredViewAsType(source, R.id.cb_guess_diagnosis, "field 'cbGuessDiagnosis'", CheckBox.class);
    target.llAddDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_add_diagnosis, "field 'llAddDiagnosis'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.flBottomView = Utils.findRequiredViewAsType(source, R.id.fl_bottom_view, "field 'flBottomView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onViewClicked'");
    view2131297357 = view;
    // The import click also goes to onViewClicked, which decides between the confirm dialog and a
    // prompt to select something.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyConsultMedicalRecordActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadRightText = null;
    target.cbAll = null;
    target.cbAllergyHospital = null;
    target.cbMainComplaint = null;
    target.cbNowMedicalHospital = null;
    target.cbPastHistory = null;
    target.cbGuessDiagnosis = null;
    target.llAddDiagnosis = null;
    target.stateLayout = null;
    target.flBottomView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
