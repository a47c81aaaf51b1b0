/*
 * Connects an ElectronicMedicalRecordActivity to its inflated layout. The constructor looks up
 * each view by resource id, checks its widget type and stores it in the matching activity field.
 * Six of those views also get click listeners that all forward to the activity's single
 * onViewClicked handler. A single later unbind call reverses this: it nulls every field it set and
 * removes the listeners, so the views no longer point back at the activity.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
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

public class ElectronicMedicalRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It becomes null once unbind runs, which is how a
     * second unbind call is detected.
     */
    private ElectronicMedicalRecordActivity target;

    /**
     * Holds a view that got a click listener. It is kept here as well as in the activity field
     * because unbind clears the activity fields first and still needs these references to remove
     * the listeners.
     */
    private View ivBackClick;
    private View rlHistoricalPrescriptionClick;
    private View btnSaveRecordClick;
    private View btnSendRecordClick;
    private View tvAddDictClick;
    private View rlReadyMedicalRecordClick;

    /**
     * Searches the window's decor view, so the whole activity hierarchy is covered. The content
     * view must already be set, or the required lookups below fail.
     */
    public ElectronicMedicalRecordActivity_ViewBinding(ElectronicMedicalRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id throws IllegalStateException at bind time, with the
     * quoted description in the message, rather than leaving a null field.
     */
    public ElectronicMedicalRecordActivity_ViewBinding(final ElectronicMedicalRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a failure message points
        // at either binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been reset, so a rapid double tap usually reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same method with the clicked view, so the activity
                // must tell them apart by view id.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. If the layout has a
        // different widget class, binding fails here instead of causing a ClassCastException
        // later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIsTreat = Utils.findRequiredViewAsType(source, R.id.tv_is_treat, "field 'tvIsTreat'", TextView.class);
        target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
        target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
        target.etHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_present_illness, "field 'etHistoryOfPresentIllness'", EditText.class);
        target.etHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.et_history_of_past_illness, "field 'etHistoryOfPastIllness'", EditText.class);
        target.etSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.et_supplementary_examination, "field 'etSupplementaryExamination'", EditText.class);
        target.etMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.et_medical_advice, "field 'etMedicalAdvice'", EditText.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
        // Same pattern as the back button: look up the view, cast it, keep the view for unbind,
        // then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription' and method 'onViewClicked'");
        target.rlHistoricalPrescription = Utils.castView(view, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
        rlHistoricalPrescriptionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_record, "field 'btnSaveRecord' and method 'onViewClicked'");
        // The field is typed as TextView, so the layout element may be a TextView or any subclass
        // of it, such as a Button.
        target.btnSaveRecord = Utils.castView(view, R.id.btn_save_record, "field 'btnSaveRecord'", TextView.class);
        btnSaveRecordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The send button shares the save button's handler. The activity's onViewClicked decides
        // which action runs from the id.
        view = Utils.findRequiredView(source, R.id.btn_send_record, "field 'btnSendRecord' and method 'onViewClicked'");
        target.btnSendRecord = Utils.castView(view, R.id.btn_send_record, "field 'btnSendRecord'", TextView.class);
        btnSendRecordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two radio buttons are bound on their own as well as through the group at
        // rg_history_of_allergry, so the activity can read or set each one directly.
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.etHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.et_history_of_allergry, "field 'etHistoryOfAllergry'", EditText.class);
        target.tvHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.tv_history_of_allergry, "field 'tvHistoryOfAllergry'", TextView.class);
        // Another click-bound view. Its listener is removed later through tvAddDictClick.
        view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
        target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", TextView.class);
        tvAddDictClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
        target.tvHistoryOfPresentIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_present_illness, "field 'tvHistoryOfPresentIllness'", TextView.class);
        target.tvHistoryOfPastIllness = Utils.findRequiredViewAsType(source, R.id.tv_history_of_past_illness, "field 'tvHistoryOfPastIllness'", TextView.class);
        target.tvSupplementaryExamination = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_examination, "field 'tvSupplementaryExamination'", TextView.class);
        target.tvMedicalAdvice = Utils.findRequiredViewAsType(source, R.id.tv_medical_advice, "field 'tvMedicalAdvice'", TextView.class);
        target.rvClinicalDepartment = Utils.findRequiredViewAsType(source, R.id.rv_clinical_department, "field 'rvClinicalDepartment'", RecyclerView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", NestedScrollView.class);
        // StateLayout comes from an external library and is only typed and stored here.
        target.stDoctorMedRecord = Utils.findRequiredViewAsType(source, R.id.st_doctor_med_record, "field 'stDoctorMedRecord'", StateLayout.class);
        // Here the resource id (rl_ready_consult_medical_record) and the field name
        // (rlReadyMedicalRecord) differ. Renaming one does not rename the other.
        view = Utils.findRequiredView(source, R.id.rl_ready_consult_medical_record, "field 'rlReadyMedicalRecord' and method 'onViewClicked'");
        target.rlReadyMedicalRecord = Utils.castView(view, R.id.rl_ready_consult_medical_record, "field 'rlReadyMedicalRecord'", RelativeLayout.class);
        rlReadyMedicalRecordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and then nulls the field, so a second call hits the check
        // and throws "Bindings already cleared." instead of clearing twice.
        ElectronicMedicalRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned. A new binding added to the constructor must
        // also be cleared here, or the activity keeps a reference to that view.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvIsTreat = null;
        target.rgHistoryOfAllergry = null;
        target.etChiefComplaint = null;
        target.etHistoryOfPresentIllness = null;
        target.etHistoryOfPastIllness = null;
        target.etSupplementaryExamination = null;
        target.etMedicalAdvice = null;
        target.llOrderInfo = null;
        target.rlRelevantInformation = null;
        target.rlHistoricalPrescription = null;
        target.btnSaveRecord = null;
        target.btnSendRecord = null;
        target.rbYes = null;
        target.rbNo = null;
        target.etHistoryOfAllergry = null;
        target.tvHistoryOfAllergry = null;
        target.tvAddDict = null;
        target.tvChiefComplaint = null;
        target.tvHistoryOfPresentIllness = null;
        target.tvHistoryOfPastIllness = null;
        target.tvSupplementaryExamination = null;
        target.tvMedicalAdvice = null;
        target.rvClinicalDepartment = null;
        target.ivEdit = null;
        target.ivIcon = null;
        target.clEmpty = null;
        target.slContent = null;
        target.stDoctorMedRecord = null;
        target.rlReadyMedicalRecord = null;

        // Each anonymous listener captures the target, so leaving it attached would keep the
        // activity reachable from the view. Removing the listener and then dropping the view
        // reference breaks both links.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        rlHistoricalPrescriptionClick.setOnClickListener(null);
        rlHistoricalPrescriptionClick = null;
        btnSaveRecordClick.setOnClickListener(null);
        btnSaveRecordClick = null;
        btnSendRecordClick.setOnClickListener(null);
        btnSendRecordClick = null;
        tvAddDictClick.setOnClickListener(null);
        tvAddDictClick = null;
        rlReadyMedicalRecordClick.setOnClickListener(null);
        rlReadyMedicalRecordClick = null;
    }
}
