/*
 * Shows a patient's pre-consultation medical record as a set of check boxes and lets the doctor
 * choose which parts to import into the current record. The presenter delivers the record through
 * showPatientMedicalRecord. That method stores it in dataBean, fills the four section boxes and
 * rebuilds one check box per diagnosis under llAddDiagnosis. onCheckedChanged and the
 * per-diagnosis listeners keep the select-all box, the diagnosis parent box and the children in
 * step. On import, a confirm dialog strips unselected parts from dataBean and returns it as the
 * activity result. When bundle_key_type is false, the screen is read-only.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.inquiry.presenter.ReadyConsultMedicalRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnCheckedChangeListener itself, so one callback serves the select-all box, the four
 * section boxes and the diagnosis parent box; the diagnosis children get their own lambda listener
 * instead.
 */
public class ReadyConsultMedicalRecordActivity extends MVPActivityImpl<ReadyConsultMedicalRecordContract.Presenter> implements ReadyConsultMedicalRecordContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Upper bound on how many diagnoses are shown and importable. For example, five diagnoses
     * become the first three in initGuessDiagnosis, and getSelectResult relies on that shortened
     * list lining up with the child boxes.
     */
    private static final int MAX_MEDICAL_SIZE = 3;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_allergy_hospital)
    CheckBox cbAllergyHospital;
    @BindView(R.id.cb_main_complaint)
    CheckBox cbMainComplaint;
    @BindView(R.id.cb_now_medical_hospital)
    CheckBox cbNowMedicalHospital;
    @BindView(R.id.cb_past_history)
    CheckBox cbPastHistory;
    @BindView(R.id.cb_guess_diagnosis)
    CheckBox cbGuessDiagnosis;
    @BindView(R.id.ll_add_diagnosis)
    LinearLayout llAddDiagnosis;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.fl_bottom_view)
    FrameLayout flBottomView;

    /**
     * The record being shown, held so the confirm dialog can trim and return it; stays null until
     * showPatientMedicalRecord runs, and confirming does nothing while it is null.
     */
    private ResReadyConsultMedicalRecord.DataBean dataBean;
    /**
     * True means editable. It is read from bundle_key_type in initData with a default of true, so
     * start(), which never sets that extra, opens the editable screen; false makes changeView hide
     * the bottom bar and lock the boxes.
     */
    private boolean isEditor = true;

    /**
     * Opens the screen for one patient; the id travels as bundle_key_id and is passed on unchanged
     * when the record list is opened from the header.
     */
    public static void start(Context context ,String patientId) {
        Intent intent = new Intent(context, ReadyConsultMedicalRecordActivity.class);
        intent.putExtra("bundle_key_id", patientId);
        context.startActivity(intent);
    }

    @Override
    protected ReadyConsultMedicalRecordContract.Presenter createPresenter() {
        return new ReadyConsultMedicalRecordPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ready_consult_medical_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("预问诊病历");
        tvHeadRightText.setText("预问记录");
        // The six fixed boxes share this activity's listener; diagnosis boxes are created later
        // and get their own.
        cbAll.setOnCheckedChangeListener(this);
        cbAllergyHospital.setOnCheckedChangeListener(this);
        cbMainComplaint.setOnCheckedChangeListener(this);
        cbNowMedicalHospital.setOnCheckedChangeListener(this);
        cbPastHistory.setOnCheckedChangeListener(this);
        cbGuessDiagnosis.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        isEditor = intent.getBooleanExtra("bundle_key_type",true);
        // The empty view stays up until a record arrives and showPatientMedicalRecord switches to
        // content.
        stateLayout.showEmptyView();
        // Locking here covers only the fixed boxes, because diagnosis boxes do not exist yet;
        // initGuessDiagnosis locks again after building them.
        if(!isEditor){
            changeView();
        }
    }

    /**
     * Makes the screen read-only: hides the bottom bar, removes each box's check mark drawable and
     * disables it so taps cannot change the selection. It walks the current diagnosis children, so
     * it has to run after they are added to reach them.
     */
    private void changeView() {
        flBottomView.setVisibility(View.GONE);
        cbAllergyHospital.setButtonDrawable(null);
        cbAllergyHospital.setEnabled(false);
        cbMainComplaint.setButtonDrawable(null);
        cbMainComplaint.setEnabled(false);
        cbNowMedicalHospital.setButtonDrawable(null);
        cbNowMedicalHospital.setEnabled(false);
        cbPastHistory.setButtonDrawable(null);
        cbPastHistory.setEnabled(false);
        cbGuessDiagnosis.setButtonDrawable(null);
        cbGuessDiagnosis.setEnabled(false);
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            // Every child of llAddDiagnosis is added by initGuessDiagnosis as a CheckBox, which is
            // what makes this cast hold.
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            checkBox.setButtonDrawable(null);
            checkBox.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.tv_import})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                ReadyConsultRecordListActivity.start(this, getIntent().getStringExtra("bundle_key_id"));
                break;
            case R.id.tv_import:
                // Import needs at least one section box or diagnosis child ticked; the diagnosis
                // parent box alone does not count.
                if (haveCheck()) {
                    showSureDialog();
                } else {
                    showToast("请选择导入内容");
                }
                break;
        }
    }

    @Override
    public void showPatientMedicalRecord(ResReadyConsultMedicalRecord patientMedicalRecord) {
        // Assigned before the null check below, so a response without data leaves dataBean null
        // and keeps the import confirm inert.
        dataBean = patientMedicalRecord.getData();

        // The link to the record list appears only once a response arrives.
        tvHeadRightText.setVisibility(View.VISIBLE);

        stateLayout.showContentView();

        ResReadyConsultMedicalRecord.DataBean data = patientMedicalRecord.getData();

        if (data == null) return;
        // An empty field shows a placeholder after the label; the stored value stays empty, so
        // import still returns it empty.
        cbAllergyHospital.setText(getCheckBoxShow("过敏史：", TextUtils.isEmpty(data.getHistory_of_allergry()) ? "无" : data.getHistory_of_allergry()));
        cbMainComplaint.setText(getCheckBoxShow("主诉：", TextUtils.isEmpty(data.getChief_complaint()) ? "无" : data.getChief_complaint()));
        cbNowMedicalHospital.setText(getCheckBoxShow("现病史：", TextUtils.isEmpty(data.getHistory_of_present_illness()) ? "无" : data.getHistory_of_present_illness()));
        cbPastHistory.setText(getCheckBoxShow("既往史：", TextUtils.isEmpty(data.getHistory_of_past_illness()) ? "无" : data.getHistory_of_past_illness()));

        // Diagnosis boxes are rebuilt last so the read-only pass inside initGuessDiagnosis reaches
        // them too.
        initGuessDiagnosis(data);

    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showErrView() {
        stateLayout.showEmptyView();
    }

    /**
     * isPressed separates a user tap from a setChecked call made by this code. A tap on cbAll fans
     * out to every box, and a tap on cbGuessDiagnosis fans out to the diagnosis children. Anything
     * else, including cbAll being set by checkIsAll, recomputes the select-all state. This ends
     * because setChecked fires the listener only on a real state change, so the second checkIsAll
     * pass sets the same value and stops.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cbAll && buttonView.isPressed()) {
            checkAllBox(isChecked);
        } else if (buttonView == cbGuessDiagnosis && buttonView.isPressed()) {
            setLineCheckBox(isChecked);
        } else {
            checkIsAll();
        }
    }

    /**
     * True when any of the four section boxes or any diagnosis child is ticked; each helper stops
     * at the first ticked box it finds.
     */
    private boolean haveCheck() {
        boolean isCheck = checkOneHaveSelect(cbAllergyHospital, cbMainComplaint, cbNowMedicalHospital, cbPastHistory);
        return isCheck || checkLineHaveSelect();
    }

    /**
     * Confirming with a loaded record returns the filtered record with RESULT_OK and closes the screen. Cancelling
     * leaves the screen as it is.
     */
    private void showSureDialog() {
        new CommonDialogConfirm.Builder()
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .title("导入确认")
                .content("一键导入将会覆盖当前病历\n确认覆盖吗？")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        if (dataBean == null) return;
                        Intent intent = new Intent();
                        // getSelectResult trims dataBean in place, so the returned object is the
                        // same record this screen holds.
                        intent.putExtra("bundle_key_data", getSelectResult());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showSureDialog");
    }

    /**
     * Blanks each unticked section to an empty string on dataBean itself and replaces the
     * diagnosis list with only the ticked entries. Diagnosis i is matched to child box i: with
     * diagnoses [A, B, C] and only the second box ticked, the list becomes [B]. A null diagnosis
     * list returns right after the sections are blanked.
     */
    private ResReadyConsultMedicalRecord.DataBean getSelectResult() {
        dataBean.setHistory_of_allergry(cbAllergyHospital.isChecked() ? dataBean.getHistory_of_allergry() : "");
        dataBean.setChief_complaint(cbMainComplaint.isChecked() ? dataBean.getChief_complaint() : "");
        dataBean.setHistory_of_present_illness(cbNowMedicalHospital.isChecked() ? dataBean.getHistory_of_present_illness() : "");
        dataBean.setHistory_of_past_illness(cbPastHistory.isChecked() ? dataBean.getHistory_of_past_illness() : "");
        List<ResSearchMedicalDict.DataBean> clinicalDiagnosis = dataBean.getClinical_diagnosis();
        if (clinicalDiagnosis == null) return dataBean;

        List<ResSearchMedicalDict.DataBean> selectList = new ArrayList<>();
        for (int i = 0; i < clinicalDiagnosis.size(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            // A missing child for this index, or an unticked one, leaves that diagnosis out of the
            // result.
            if (checkBox == null || !checkBox.isChecked()) continue;
            selectList.add(clinicalDiagnosis.get(i));
        }
        dataBean.setClinical_diagnosis(selectList);
        return dataBean;
    }

    /**
     * Removes old children first so a second response does not append duplicates. A list longer
     * than MAX_MEDICAL_SIZE is cut to its first three entries and stored back into data, so the
     * box count matches the list length that getSelectResult indexes.
     */
    private void initGuessDiagnosis(ResReadyConsultMedicalRecord.DataBean data){
        llAddDiagnosis.removeAllViews();
        if (data.getClinical_diagnosis() != null) {
            List<ResSearchMedicalDict.DataBean> clinicalDiagnosis = data.getClinical_diagnosis();
            if (clinicalDiagnosis.size() > MAX_MEDICAL_SIZE) {
                List<ResSearchMedicalDict.DataBean> newDiagnosis = new ArrayList<>();
                for (int i = 0; i < MAX_MEDICAL_SIZE; i++) {
                    newDiagnosis.add(clinicalDiagnosis.get(i));
                    // Setting the list on each pass still leaves data holding the full three-item
                    // list after the loop, because the same list object keeps growing.
                    data.setClinical_diagnosis(newDiagnosis);
                }
            }
            for (ResSearchMedicalDict.DataBean diagnosisBean : data.getClinical_diagnosis()) {
                //猜测诊断的子选项
                CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(R.drawable.selector_check_box);
                checkBox.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
                // Padding is given in dp and converted to pixels for the device, so spacing looks
                // the same across screen densities.
                checkBox.setPadding((int) DeviceUtil.dip2px(this, 8), (int) DeviceUtil.dip2px(this, 7),
                        (int) DeviceUtil.dip2px(this, 30), (int) DeviceUtil.dip2px(this, 7));
                // A child change first syncs the parent box, which is ticked if any child is, and
                // then the select-all box. The parent is set in code, so onCheckedChanged sends it
                // to checkIsAll rather than fanning out again.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    changeGuessDiagnosis();
                    checkIsAll();
                });
                checkBox.setIncludeFontPadding(false);
                checkBox.setText(diagnosisBean.getName());
                llAddDiagnosis.addView(checkBox);
            }
        }
        // Read-only mode has to be reapplied because the children just created start enabled and
        // with check marks.
        if(!isEditor){
            changeView();
        }
    }

    //修改猜测诊断的选择框状态
    private void changeGuessDiagnosis() {
        // Ticks the parent as soon as one child is found ticked and returns; the parent is cleared
        // only when no child is ticked, including when there are none.
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            if (checkBox.isChecked()) {
                cbGuessDiagnosis.setChecked(true);
                return;
            }
        }
        cbGuessDiagnosis.setChecked(false);
    }

    /**
     * Colors only the label. For a four-character label the span covers indices 0 to 4, and the
     * content after it keeps the box's own text color. With INCLUSIVE_EXCLUSIVE, text inserted at
     * the start would take the color and text added at the end would not.
     */
    private Spannable getCheckBoxShow(String title, String content) {
        Spannable contentShow = new SpannableString(title + content);
        contentShow.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return contentShow;
    }


    /**
     * Select-all is ticked only when all four sections and every diagnosis child are ticked; the
     * diagnosis parent box is not consulted. With no diagnosis children checkSelectLine returns
     * true, so the four sections alone decide.
     */
    private void checkIsAll() {
        boolean checkOneBox = checkSelectOne(cbAllergyHospital, cbMainComplaint, cbNowMedicalHospital, cbPastHistory);
        boolean checkLine = checkSelectLine();
        cbAll.setChecked(checkOneBox && checkLine);
    }


    /**
     * 是否有一项选中
     */
    private boolean checkOneHaveSelect(CheckBox... checkBoxes) {
        boolean status = false;
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * line子项是否有一项选中
     */
    private boolean checkLineHaveSelect() {
        boolean status = false;
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            if (checkBox.isChecked()) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * 全选框
     */
    private boolean checkSelectOne(CheckBox... checkBoxes) {
        // Starts true, so an empty argument list would count as all selected; checkIsAll passes
        // the four section boxes.
        boolean status = true;
        for (CheckBox checkBox : checkBoxes) {
            if (!checkBox.isChecked()) {
                status = false;
                break;
            }
        }
        return status;
    }

    /**
     * 全选猜测诊断
     */
    private boolean checkSelectLine() {
        boolean status = true;
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            if (!checkBox.isChecked()) {
                status = false;
                break;
            }
        }
        return status;
    }

    /**
     * 控制子类状态
     */
    private void setLineCheckBox(boolean checked) {
        // Each child whose state actually changes fires its own lambda, so the parent and
        // select-all boxes resync after every such child.
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            checkBox.setChecked(checked);
        }
    }

    /**
     * 控制全部的状态
     */
    private void checkAllBox(boolean checked) {
        // The section boxes are set in code, so each change reaches the checkIsAll branch of
        // onCheckedChanged. The diagnosis parent box follows through the children's listeners
        // rather than being set here.
        cbAllergyHospital.setChecked(checked);
        cbMainComplaint.setChecked(checked);
        cbNowMedicalHospital.setChecked(checked);
        cbPastHistory.setChecked(checked);
        setLineCheckBox(checked);
    }
}
