/*
 * Connects MissionDetailsActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the declared widget type and stores it in the activity's
 * fields. For sixteen of those views it also installs a debounced click listener that forwards to
 * one of the activity's onViewClicked overloads. Those clickable views are kept in this object's
 * own fields as well, so that unbind can detach their listeners after the activity's fields are
 * gone. The layout must already be in place when the constructor runs, and unbind may run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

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

public class MissionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value here marks the binding
   * as already cleared.
   */
  private MissionDetailsActivity target;

  /**
   * This field and the fifteen below hold the same View objects that received click listeners.
   * They are kept separately because unbind must still reach them after it has set the activity's
   * typed fields to null.
   */
  private View view2131296619;

  private View view2131296984;

  private View view2131296964;

  private View view2131296941;

  private View view2131296958;

  private View view2131296959;

  private View view2131296341;

  private View view2131296360;

  private View view2131296358;

  private View view2131297229;

  private View view2131297232;

  private View view2131297230;

  private View view2131297231;

  private View view2131297234;

  private View view2131296365;

  private View view2131296367;

  /**
   * Searches the activity's window decor view, so it only finds views once the activity's content
   * view has been set. Calling it earlier makes the first required lookup throw.
   */
  public MissionDetailsActivity_ViewBinding(MissionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run against source. target is final because every anonymous listener below
   * captures it, so each listener keeps the activity reachable for as long as a view holds that
   * listener.
   */
  public MissionDetailsActivity_ViewBinding(final MissionDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result long enough to cast it into
    // the activity field, keep it for unbind and attach the listener.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source. The
    // description string only feeds that error message, so a mismatch between it and the real
    // field name changes nothing but the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the runtime class and fails at binding time if the layout puts a different
    // widget under this id, rather than letting a wrong type reach the activity field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    // A DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
    // set, then re-enables on a later main-thread pass. For example, a double tap within one frame
    // produces one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow alone uses the no-argument overload. Every other listener passes the
        // clicked view, so those clicks all arrive in the same method, carrying the view that was
        // clicked.
        target.onViewClicked();
      }
    });
    // Plain lookups like this one combine findRequiredView and castView in one call. No listener
    // is attached and no copy is kept here, because unbind only has to null the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvDiagnosticFormStatus = Utils.findRequiredViewAsType(source, R.id.tv_diagnostic_form_status, "field 'tvDiagnosticFormStatus'", TextView.class);
    target.tvInterrogationType = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_type, "field 'tvInterrogationType'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llPasInfo = Utils.findRequiredViewAsType(source, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDescriptionOfIllness = Utils.findRequiredViewAsType(source, R.id.tv_description_of_illness, "field 'tvDescriptionOfIllness'", TextView.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    // The five rows starting here, and the buttons further down, all report through
    // onViewClicked(View). Any further clickable view needs a stored View field here and its own
    // listener removal in unbind, following the same pattern.
    view = Utils.findRequiredView(source, R.id.rl_relevant_information, "field 'rlRelevantInformation' and method 'onViewClicked'");
    target.rlRelevantInformation = Utils.castView(view, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onViewClicked'");
    target.rlMedicalRecord = Utils.castView(view, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription' and method 'onViewClicked'");
    target.rlAssociatedPrescription = Utils.castView(view, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription'", RelativeLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord' and method 'onViewClicked'");
    target.rlHistoricalMedicalRecord = Utils.castView(view, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord'", RelativeLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription' and method 'onViewClicked'");
    target.rlHistoricalPrescription = Utils.castView(view, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_accept is only required to be a TextView, so the layout may use a TextView or a subclass
    // such as Button under this id. The same holds for the other btn_ and tv_action_ views bound
    // with TextView.class.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Refuse follows the same steps as accept: lookup, cast, keep the raw view for unbind, attach
    // a listener that passes the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    // rlCompleteTime must be a LinearLayout despite its prefix. The same holds for rlReceive,
    // rlRefuseTime and rlRefundTime, so changing any of those containers to a RelativeLayout in
    // the layout makes binding throw here.
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", LinearLayout.class);
    // This button sits between passive lookups but is bound the clickable way: cast into the
    // activity field, kept in a View field, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_record_of_inquiry, "field 'btnRecordOfInquiry' and method 'onViewClicked'");
    target.btnRecordOfInquiry = Utils.castView(view, R.id.btn_record_of_inquiry, "field 'btnRecordOfInquiry'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tv_action_ views below are text views wired as buttons. Each one reports to the
    // same onViewClicked(View) as the rows above.
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tvActionComplete' and method 'onViewClicked'");
    target.tvActionComplete = Utils.castView(view, R.id.tv_action_complete, "field 'tvActionComplete'", TextView.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_start, "field 'tvActionStart' and method 'onViewClicked'");
    target.tvActionStart = Utils.castView(view, R.id.tv_action_start, "field 'tvActionStart'", TextView.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_electronic_medical_record, "field 'tvActionElectronicMedicalRecord' and method 'onViewClicked'");
    target.tvActionElectronicMedicalRecord = Utils.castView(view, R.id.tv_action_electronic_medical_record, "field 'tvActionElectronicMedicalRecord'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_prescription, "field 'tvActionPrescription' and method 'onViewClicked'");
    target.tvActionPrescription = Utils.castView(view, R.id.tv_action_prescription, "field 'tvActionPrescription'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here until tv_add_dict, every lookup is a plain typed lookup with no listener. Nothing
    // but the activity field refers to these views.
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
    target.llActionGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_action_group2, "field 'llActionGroup2'", LinearLayout.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", LinearLayout.class);
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
    target.tvDe = Utils.findRequiredViewAsType(source, R.id.tv_de, "field 'tvDe'", TextView.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    target.llConsultation = Utils.findRequiredViewAsType(source, R.id.ll_consultation, "field 'llConsultation'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.rlRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_refuse_time, "field 'rlRefuseTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefundTime = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rlRefundTime'", LinearLayout.class);
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.llRefundCause = Utils.findRequiredViewAsType(source, R.id.ll_refund_cause, "field 'llRefundCause'", LinearLayout.class);
    // stDoctorMission must be the StateLayout class imported from the statelayout library. A
    // framework view under this id fails the cast.
    target.stDoctorMission = Utils.findRequiredViewAsType(source, R.id.st_doctor_mission, "field 'stDoctorMission'", StateLayout.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
    target.llPastIllness = Utils.findRequiredViewAsType(source, R.id.ll_past_illness, "field 'llPastIllness'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // The field name bottomView differs from its id, bottom; the string argument records the field
    // name only for error messages.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomView'", ConstraintLayout.class);
    target.llyRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_record_info, "field 'llyRecordInfo'", LinearLayout.class);
    target.tvIsTreat = Utils.findRequiredViewAsType(source, R.id.tv_is_treat, "field 'tvIsTreat'", TextView.class);
    // The id here, tv_rg_history_of_allergry_patient, does not match the field name. Search by id
    // when tracing this view in the layout.
    target.tvHistoryOfAllergryPatient = Utils.findRequiredViewAsType(source, R.id.tv_rg_history_of_allergry_patient, "field 'tvHistoryOfAllergryPatient'", TextView.class);
    // The radio group and its two buttons are bound separately, so the activity holds rbYes and
    // rbNo directly as well as their group.
    target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // Each record entry from here on binds an EditText and a TextView side by side. Both are
    // required lookups, so the layout must contain both views for every entry.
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
    // Unlike the text views around it, tvAddDict gets a listener and a stored View field. Its
    // clicks reach onViewClicked(View) like the other action views.
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.et_medical_advice, "field 'etMedicalAdvice'", EditText.class);
    target.tvMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.tv_medical_advice, "field 'tvMedicalAdvice'", TextView.class);
    // The save and send buttons close the constructor. The order in which listeners are installed
    // does not change behaviour, since each view holds only its own listener.
    view = Utils.findRequiredView(source, R.id.btn_save_record, "field 'btnSaveRecord' and method 'onViewClicked'");
    target.btnSaveRecord = Utils.castView(view, R.id.btn_save_record, "field 'btnSaveRecord'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_record, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_send_record, "field 'btnSendRecord'", TextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches every listener. The View fields kept
   * in this object are what make the second step possible after the activity's own references are
   * gone.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any activity field is touched, and the
    // rest of the method still has the activity to work on.
    MissionDetailsActivity target = this.target;
    // A second call fails here, because the first call already set target to null. Nothing is
    // cleared twice, and a caller that unbinds twice learns of it at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that even if a later step threw, this binding would no longer
    // refer to the activity and could not be unbound again.
    this.target = null;

    // Nulling these lets the views be collected while the activity object still exists. Activity
    // code that reads any of these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.llOrderInfo = null;
    target.tvDiagnosticFormStatus = null;
    target.tvInterrogationType = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvAcceptTime = null;
    target.tvPrice = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llPasInfo = null;
    target.tvLastTime = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.tvDisease = null;
    target.tvDescriptionOfIllness = null;
    target.rvOrdersPhoto = null;
    target.rlRelevantInformation = null;
    target.rlMedicalRecord = null;
    target.rlAssociatedPrescription = null;
    target.rlHistoricalMedicalRecord = null;
    target.rlHistoricalPrescription = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.tvCause = null;
    target.llCause = null;
    target.tvCompleteTime = null;
    target.rlCompleteTime = null;
    target.btnRecordOfInquiry = null;
    target.tvActionComplete = null;
    target.tvActionStart = null;
    target.tvActionElectronicMedicalRecord = null;
    target.tvActionPrescription = null;
    target.llActionGroup = null;
    target.llActionGroup2 = null;
    target.rlReceive = null;
    target.tvHosp = null;
    target.tvDe = null;
    target.tvIllness = null;
    target.llLink = null;
    target.llPhotoList = null;
    target.llConsultation = null;
    target.ivEdit = null;
    target.tvRefuseTime = null;
    target.rlRefuseTime = null;
    target.tvRefundTime = null;
    target.rlRefundTime = null;
    target.tvRefundCause = null;
    target.llRefundCause = null;
    target.stDoctorMission = null;
    target.tvHeadRightText = null;
    target.tvHistoryOfPastIllness = null;
    target.llPastIllness = null;
    target.tvUser = null;
    target.bottomView = null;
    target.llyRecordInfo = null;
    target.tvIsTreat = null;
    target.tvHistoryOfAllergryPatient = null;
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

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // The stored field is then cleared, so this binding holds no views either.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    // The last pair mirrors the last listener installed by the constructor. Each clickable view
    // added there needs one more pair like it here.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
