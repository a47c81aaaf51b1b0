/*
 * Connects the views of the record detail screen to the fields of a RecordDetailActivity and
 * releases them again. The constructor finds each view by id under a root view, casts it to its
 * field's type and stores it on the activity. Only the back icon gets a click listener. unbind
 * clears every field it set and detaches that listener, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.ComposeTextView;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to reject a second call.
   */
  private RecordDetailActivity target;

  /**
   * The back icon is kept here so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View ivBackView;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // The decor view is the root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if iv_back is missing; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets one click through and ignores the rest until that click is
    // handled. It captures the activity through the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // This and the following record fields are cast to the app's ComposeTextView; a plain TextView
    // at these ids would throw at bind time.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", ComposeTextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", ComposeTextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", ComposeTextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", ComposeTextView.class);
    target.tvClinicalTime = Utils.findRequiredViewAsType(source, R.id.tv_clinical_time, "field 'tvClinicalTime'", ComposeTextView.class);
    target.tvTreat = Utils.findRequiredViewAsType(source, R.id.tv_treat, "field 'tvTreat'", ComposeTextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", ComposeTextView.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", ComposeTextView.class);
    target.tvHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_present_illness, "field 'tvHistoryOfPresentIllness'", ComposeTextView.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", ComposeTextView.class);
    target.tvSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_examination, "field 'tvSupplementaryExamination'", ComposeTextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinical_diagnosis, "field 'tvClinicalDiagnosis'", ComposeTextView.class);
    target.tvMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.tv_medical_advice, "field 'tvMedicalAdvice'", ComposeTextView.class);
    // The state layout is the last view bound; the activity switches it between content, empty and
    // no-network views.
    target.stRecord = Utils.findRequiredViewAsType(source, R.id.st_record, "field 'stRecord'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Calling unbind twice throws instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvDept = null;
    target.tvDoctorName = null;
    target.tvClinicalTime = null;
    target.tvTreat = null;
    target.tvAllergy = null;
    target.tvChiefComplaint = null;
    target.tvHistoryOfPresentIllness = null;
    target.tvHistoryOfPastIllness = null;
    target.tvSupplementaryExamination = null;
    target.tvClinicalDiagnosis = null;
    target.tvMedicalAdvice = null;
    target.stRecord = null;

    // Detaching the listener releases the captured activity reference held by the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
