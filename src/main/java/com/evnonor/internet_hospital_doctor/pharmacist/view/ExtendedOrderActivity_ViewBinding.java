/*
 * Connects ExtendedOrderActivity's view fields and click handling to the views of its layout, and
 * later undoes that connection. The constructor looks up each view by resource id inside a source
 * view, casts it to the field's declared type and stores it on the activity. For every clickable
 * view it also keeps the View in a private field and installs a debouncing listener that forwards
 * to the activity's single onViewClicked(View). unbind() must run at most once, after
 * construction: it nulls the activity's view fields, detaches every listener it installed and
 * drops its own reference to the activity.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Implements Unbinder so the owner can release all bindings through one unbind() call; one
 * instance serves exactly one activity instance, held in target.
 */
public class ExtendedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null here marks the bindings as
   * already released, which is what makes a second unbind() throw.
   */
  private ExtendedOrderActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind() can
   * remove that listener later; for the two views bound only to onViewClicked, with no activity
   * field, these fields are the only remaining reference.
   */
  private View view7f09016b;

  private View view7f09037d;

  private View view7f0902cf;

  private View view7f090055;

  private View view7f090068;

  private View view7f0903cd;

  private View view7f0903d0;

  private View view7f0903ce;

  private View view7f0903cf;

  private View view7f0902c4;

  private View view7f0902ad;

  private View view7f0902ae;

  private View view7f09006f;

  private View view7f0902c5;

  private View view7f0903d2;

  private View view7f09006d;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole view hierarchy; call this only after the content view is set, or the
   * required-view lookups fail.
   */
  public ExtendedOrderActivity_ViewBinding(ExtendedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written and stops at the first failure: a missing id or a view of the wrong
   * class throws, leaving earlier fields assigned and later ones null. target is final because
   * every anonymous listener below captures it.
   */
  public ExtendedOrderActivity_ViewBinding(final ExtendedOrderActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both an activity field and a click listener;
    // each such view is looked up once, then cast and stored in two places.
    View view;
    // findRequiredView throws if R.id.iv_back is not under source, and the description string
    // names the field and method in that error so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeps the uncast View so unbind() can clear its listener without going through the activity
    // field, which unbind() nulls before the listeners are removed.
    view7f09016b = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous one, so a quick double tap calls onViewClicked once. Every clickable view here
    // forwards to the same onViewClicked, which must tell them apart by the view passed in, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast: it throws if the id is missing or the view
    // is not an instance of the given class, so a layout that declared tv_title as an ImageView
    // would fail here rather than later inside the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    // The rl time rows are cast to LinearLayout, not RelativeLayout, so the layout must declare
    // them as LinearLayout or a subclass; changing the layout or the field type on one side alone
    // makes this cast throw.
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.rlAcceptTime = Utils.findRequiredViewAsType(source, R.id.rl_accept_time, "field 'rlAcceptTime'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'llPatientInfo'", LinearLayout.class);
    // Only the reference is bound; nothing in this class sets an adapter or layout manager on this
    // RecyclerView.
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    // The field name leaves out the rg part of its id tv_rg_history_of_allergry_patient, so search
    // by the id, not the field name, when editing the layout.
    target.tvHistoryOfAllergryPatient = Utils.findRequiredViewAsType(source, R.id.tv_rg_history_of_allergry_patient, "field 'tvHistoryOfAllergryPatient'", TextView.class);
    // Clickable views go through findRequiredView and castView as two steps because the uncast
    // View is needed for the holder field and the cast result for the activity field.
    view = Utils.findRequiredView(source, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry' and method 'onViewClicked'");
    target.stRecordOfInquiry = Utils.castView(view, R.id.st_record_of_inquiry, "field 'stRecordOfInquiry'", TextView.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // StateLayout comes from the com.fingdo.statelayout library, so the layout must use that
    // class, or a subclass of it, for sl_medication_consultation.
    target.slMedicationConsultation = Utils.findRequiredViewAsType(source, R.id.sl_medication_consultation, "field 'slMedicationConsultation'", StateLayout.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvPrescriptionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_prescription_create_time, "field 'tvPrescriptionCreateTime'", TextView.class);
    target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_prescription, "field 'rlPrescription' and method 'onViewClicked'");
    target.rlPrescription = Utils.castView(view, R.id.rl_prescription, "field 'rlPrescription'", RelativeLayout.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvExtendedCause = Utils.findRequiredViewAsType(source, R.id.tv_extended_cause, "field 'tvExtendedCause'", TextView.class);
    // btnAccept and btnRefuse are cast to TextView, so the layout may declare them as TextView or
    // any subclass, such as Button.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tvActionComplete' and method 'onViewClicked'");
    target.tvActionComplete = Utils.castView(view, R.id.tv_action_complete, "field 'tvActionComplete'", TextView.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_start, "field 'tvActionStart' and method 'onViewClicked'");
    target.tvActionStart = Utils.castView(view, R.id.tv_action_start, "field 'tvActionStart'", TextView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action containers themselves get no listener; clicks come only from the individual
    // action views bound next to them.
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_electronic_medical_record, "field 'tvActionElectronicMedicalRecord' and method 'onViewClicked'");
    target.tvActionElectronicMedicalRecord = Utils.castView(view, R.id.tv_action_electronic_medical_record, "field 'tvActionElectronicMedicalRecord'", TextView.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_prescription, "field 'tvActionPrescription' and method 'onViewClicked'");
    target.tvActionPrescription = Utils.castView(view, R.id.tv_action_prescription, "field 'tvActionPrescription'", TextView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActionGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_action_group2, "field 'llActionGroup2'", LinearLayout.class);
    target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onViewClicked'");
    target.rlMedicalRecord = Utils.castView(view, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription' and method 'onViewClicked'");
    target.rlAssociatedPrescription = Utils.castView(view, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription'", RelativeLayout.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // bottomView is bound from R.id.bottom and cast to the support library's
    // android.support.constraint.ConstraintLayout; a ConstraintLayout class from any other package
    // in the layout would fail this cast.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomView'", ConstraintLayout.class);
    // The field llyRecordInfo is bound from ll_record_info, so its name differs from the id by the
    // extra y.
    target.llyRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_record_info, "field 'llyRecordInfo'", LinearLayout.class);
    target.tvIsTreat = Utils.findRequiredViewAsType(source, R.id.tv_is_treat, "field 'tvIsTreat'", TextView.class);
    // The radio group and its two buttons are bound as plain references; no checked-change
    // listener is installed here.
    target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // Each record item is bound as an EditText and TextView pair from et_ and tv_ ids, and both
    // are required, so the layout must contain both views for every item even if only one of them
    // is shown.
    target.etHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.et_history_of_allergry, "field 'etHistoryOfAllergry'", EditText.class);
    target.tvHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.tv_history_of_allergry, "field 'tvHistoryOfAllergry'", TextView.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    target.etHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_present_illness, "field 'etHistoryOfPresentIllness'", EditText.class);
    target.tvHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_present_illness, "field 'tvHistoryOfPresentIllness'", TextView.class);
    target.etHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_past_illness, "field 'etHistoryOfPastIllness'", EditText.class);
    target.tvHistoryOfPastIllnessRecord = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness_record, "field 'tvHistoryOfPastIllnessRecord'", TextView.class);
    target.etSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.et_supplementary_examination, "field 'etSupplementaryExamination'", EditText.class);
    target.tvSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_examination, "field 'tvSupplementaryExamination'", TextView.class);
    target.rvClinicalDepartment = Utils.findRequiredViewAsType(source, R.id.rv_clinical_department, "field 'rvClinicalDepartment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", TextView.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.et_medical_advice, "field 'etMedicalAdvice'", EditText.class);
    target.tvMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.tv_medical_advice, "field 'tvMedicalAdvice'", TextView.class);
    // When adding another clickable view, add a matching holder field, the assignment here and the
    // clear in unbind(); missing the clear leaves the listener holding the activity.
    view = Utils.findRequiredView(source, R.id.btn_save_record, "field 'btnSaveRecord' and method 'onViewClicked'");
    target.btnSaveRecord = Utils.castView(view, R.id.btn_save_record, "field 'btnSaveRecord'", TextView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_record, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_send_record, "field 'btnSendRecord'", TextView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_medical_record_old gets a click listener but no activity field: its description names
    // only the method, so no cast is done and the View is kept only in view7f0902c5.
    view = Utils.findRequiredView(source, R.id.rl_medical_record_old, "method 'onViewClicked'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the view above, this one must still exist in the layout even though the activity never
    // receives a reference to it, since findRequiredView throws if it is absent.
    view = Utils.findRequiredView(source, R.id.rl_associated_prescription_old, "method 'onViewClicked'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the views no longer hold listeners that capture
   * the activity and the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-field work while the local
    // still reaches the activity.
    ExtendedOrderActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching the
    // views again, whose holder fields would already be null and would otherwise fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step threw, this binding would already
    // count as released.
    this.target = null;

    // Nulls every activity view field assigned in the constructor; code in the activity that runs
    // after unbind() and reads these fields gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.tvAcceptTime = null;
    target.rlAcceptTime = null;
    target.tvCompleteTime = null;
    target.rlCompleteTime = null;
    target.tvPrice = null;
    target.llOrderInfo = null;
    target.tvCause = null;
    target.llCause = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llPatientInfo = null;
    target.rvOrdersPhoto = null;
    target.llPhotoList = null;
    target.tvHistoryOfAllergryPatient = null;
    target.stRecordOfInquiry = null;
    target.slMedicationConsultation = null;
    target.tvDiagnosis = null;
    target.tvPrescriptionCreateTime = null;
    target.llPrescription = null;
    target.rlPrescription = null;
    target.tvHistoryOfPastIllness = null;
    target.llPastIllness = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.tvExtendedCause = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.tvActionComplete = null;
    target.tvActionStart = null;
    target.llActionGroup = null;
    target.tvActionElectronicMedicalRecord = null;
    target.tvActionPrescription = null;
    target.llActionGroup2 = null;
    target.rlRelevantInformation = null;
    target.rlMedicalRecord = null;
    target.rlAssociatedPrescription = null;
    target.llInfo = null;
    target.tvUser = null;
    target.bottomView = null;
    target.llyRecordInfo = null;
    target.tvIsTreat = null;
    target.rgHistoryOfAllergry = null;
    target.rbYes = null;
    target.rbNo = null;
    target.etHistoryOfAllergry = null;
    target.tvHistoryOfAllergry = null;
    target.etChiefComplaint = null;
    target.tvChiefComplaint = null;
    target.etHistoryOfPresentIllness = null;
    target.tvHistoryOfPresentIllness = null;
    target.etHistoryOfPastIllness = null;
    target.tvHistoryOfPastIllnessRecord = null;
    target.etSupplementaryExamination = null;
    target.tvSupplementaryExamination = null;
    target.rvClinicalDepartment = null;
    target.tvAddDict = null;
    target.etMedicalAdvice = null;
    target.tvMedicalAdvice = null;
    target.btnSaveRecord = null;
    target.btnSendRecord = null;

    // Each listener captured the activity, so removing it breaks the link from the view back to
    // the activity; nulling the holder field then leaves this binding with no view either. These
    // holder fields are non-null here whenever the constructor completed, since every lookup was
    // required.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
