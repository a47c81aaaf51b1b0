/*
 * Binds the views of a prescription-audit screen to fields of PrescriptionAuditsActivity, wires
 * their click handlers, and undoes both on request. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and stores it on the target. Eight clickable
 * views are also kept in this object's own fields so their listeners can be detached later. Every
 * click reaches one of the activity's onViewClicked overloads through a debouncing listener.
 * unbind may run only once, and after it the activity's bound fields are all null.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class PrescriptionAuditsActivity_ViewBinding implements Unbinder {
    private PrescriptionAuditsActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners; each is set once in the
     * constructor and nulled in unbind.
     */
    private View view2131296619;
    private View view2131297047;
    private View view2131297045;
    private View view2131296964;
    private View view2131297562;
    private View view2131296941;
    private View view2131296958;
    private View view2131296959;

    public PrescriptionAuditsActivity_ViewBinding(PrescriptionAuditsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set; any id not found under it makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Utils.findRequiredView throws if the id is absent, and the cast
     * helpers throw if the view is not of the stated class, naming the quoted field in the
     * message. The local view is reused as scratch for each clickable view, so each stored field
     * must be assigned before the next lookup overwrites it.
     */
    public PrescriptionAuditsActivity_ViewBinding(final PrescriptionAuditsActivity target, View source) {
        this.target = target;

        View view;
        // 返回键
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept because the listener captures target; leaving it attached after unbind would keep
        // the activity reachable from the view.
        view2131296619 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back button calls the no-argument overload; every other clickable view below
                // passes the clicked view instead.
                target.onViewClicked();
            }
        });
        // 标题
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // 修改按钮
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        // 处方状态
        target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
        // 处方状态横线
        target.linePrescriptionStatus = Utils.findRequiredView(source, R.id.line_prescription_status, "field 'linePrescriptionStatus'");
        // 处方描述
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        // 处方状态图片
        target.ivPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // 姓名
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // 性别
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        // 年龄
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        // 身高
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        // 体重
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        // 姓名，性别，年龄，身高，体重
        target.llPasInfo = Utils.findRequiredViewAsType(source, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
        // 初诊复诊
        target.tvDe = Utils.findRequiredViewAsType(source, R.id.tv_de, "field 'tvDe'", TextView.class);
        // 处方科室
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        // 医师
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        // 开方时间
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
        // 疾病诊断
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        // 处方信息横线
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // 西药组装列表
        target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
        // 中药组装列表
        target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
        // 医嘱
        target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
        // 医嘱整体布局
        target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
        target.nestView = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'nestView'", NestedScrollView.class);
        // 拒绝此处方
        view = Utils.findRequiredView(source, R.id.sb_refuse, "field 'sbRefuse' and method 'onViewClicked'");
        // Bound as TextView, so the layout element must be a TextView or a subclass; any other
        // type makes castView throw.
        target.sbRefuse = Utils.castView(view, R.id.sb_refuse, "field 'sbRefuse'", TextView.class);
        view2131297047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves refuse, adopt and the record and prescription rows, receiving
                // the view that was clicked.
                target.onViewClicked(v);
            }
        });
        // 审方通过
        view = Utils.findRequiredView(source, R.id.sb_adopt, "field 'sbAdopt' and method 'onViewClicked'");
        target.sbAdopt = Utils.castView(view, R.id.sb_adopt, "field 'sbAdopt'", TextView.class);
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 拒绝此处方和审方通过布局
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
        //相关信息布局
        target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any widget type with this id is accepted.
        target.viewMedicalRecord = Utils.findRequiredView(source, R.id.view_medical_record, "field 'viewMedicalRecord'");
        // 病历
        view = Utils.findRequiredView(source, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onViewClicked'");
        target.rlMedicalRecord = Utils.castView(view, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.view_associated_prescription, "field 'viewAssociatedPrescription' and method 'onViewClicked'");
        // Assigned without a cast because the field is a plain View; it still gets its own stored
        // reference and click listener like the rows around it.
        target.viewAssociatedPrescription = view;
        view2131297562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription' and method 'onViewClicked'");
        // Same pattern as the other rows: cast to RelativeLayout for the field, stored for unbind,
        // and routed to onViewClicked(v).
        target.rlAssociatedPrescription = Utils.castView(view, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription'", RelativeLayout.class);
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord' and method 'onViewClicked'");
        target.rlHistoricalMedicalRecord = Utils.castView(view, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord'", RelativeLayout.class);
        view2131296958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription' and method 'onViewClicked'");
        target.rlHistoricalPrescription = Utils.castView(view, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
        //加载处方状态
        target.stPhPrescription = Utils.findRequiredViewAsType(source, R.id.st_ph_prescription, "field 'stPhPrescription'", StateLayout.class);
        target.tvIsTreat = Utils.findRequiredViewAsType(source, R.id.tv_is_treat, "field 'tvIsTreat'", TextView.class);
        target.tvHistoryOfAllergryPatient = Utils.findRequiredViewAsType(source, R.id.tv_history_of_allergry_patient, "field 'tvHistoryOfAllergryPatient'", TextView.class);
        target.tvHistoryOfAllergryDoctor = Utils.findRequiredViewAsType(source, R.id.tv_history_of_allergry_doctor, "field 'tvHistoryOfAllergryDoctor'", TextView.class);
        target.ivDoctorSign = Utils.findRequiredViewAsType(source, R.id.iv_doctor_sign, "field 'ivDoctorSign'", ImageView.class);
        target.ivPhamistSign = Utils.findRequiredViewAsType(source, R.id.iv_phamist_sign, "field 'ivPhamistSign'", ImageView.class);
        target.llyPhamistSignature = Utils.findRequiredViewAsType(source, R.id.ll_phamist_signature, "field 'llyPhamistSignature'", LinearLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be nulled before the views are cleared; a second call
        // finds null and throws instead of passing silently.
        PrescriptionAuditsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field drops the activity's references to the view tree; activity
        // code that reads these fields after unbind will see null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvPrescriptionStatus = null;
        target.linePrescriptionStatus = null;
        target.tvStatusDesc = null;
        target.ivPrescriptionStatus = null;
        target.imageView = null;
        target.tvUserName = null;
        target.tvGender = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.llPasInfo = null;
        target.tvDe = null;
        target.tvDept = null;
        target.tvDoctorName = null;
        target.tvCreateTime = null;
        target.tvIllness = null;
        target.tvDisease = null;
        target.viewLine = null;
        target.rvPrescriptionDrugs = null;
        target.rvPrescriptionEastdrugs = null;
        target.tvSup = null;
        target.llSup = null;
        target.nestView = null;
        target.sbRefuse = null;
        target.sbAdopt = null;
        target.llBottomLayout = null;
        target.rlRelevantInformation = null;
        target.viewMedicalRecord = null;
        target.rlMedicalRecord = null;
        target.viewAssociatedPrescription = null;
        target.rlAssociatedPrescription = null;
        target.rlHistoricalMedicalRecord = null;
        target.rlHistoricalPrescription = null;
        target.llLink = null;

        target.stPhPrescription = null;
        target.tvIsTreat = null;
        target.tvHistoryOfAllergryPatient = null;
        target.tvHistoryOfAllergryDoctor = null;
        target.ivDoctorSign = null;
        target.ivPhamistSign = null;
        target.llyPhamistSignature = null;
        target.tvArea = null;
        
        // Listeners are detached from the stored views because each holds the target captured in
        // the constructor; the stored references are then released as well.
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131297562.setOnClickListener(null);
        view2131297562 = null;
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
    }
}
