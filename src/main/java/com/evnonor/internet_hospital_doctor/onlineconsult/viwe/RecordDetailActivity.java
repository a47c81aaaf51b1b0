/*
 * Shows one medical record for a patient. The activity reads the record id, media type and title
 * from the launching Intent, then asks its presenter to load the record. The presenter replies
 * through displayRecordDetail or showRequestError, which switch the StateLayout between content,
 * empty and no-network views. The retry action on that layout repeats the same request with the
 * stored id and media type.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.common.widget.ComposeTextView;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.RecordDetailPresenter;

public class RecordDetailActivity extends MVPActivityImpl<RecordDetailPresenter> implements RecordDetail.View {
    /**
     * Intent extra keys that a caller must use when starting this screen; the id is read as an int
     * and the other two as strings.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_TITLE = "title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    ComposeTextView tvHeight;
    @BindView(R.id.tv_weight)
    ComposeTextView tvWeight;
    @BindView(R.id.tv_dept)
    ComposeTextView tvDept;
    @BindView(R.id.tv_doctor_name)
    ComposeTextView tvDoctorName;
    @BindView(R.id.tv_clinical_time)
    ComposeTextView tvClinicalTime;
    @BindView(R.id.tv_treat)
    ComposeTextView tvTreat;
    @BindView(R.id.tv_allergy)
    ComposeTextView tvAllergy;
    @BindView(R.id.tv_chief_complaint)
    ComposeTextView tvChiefComplaint;
    @BindView(R.id.tv_history_of_present_illness)
    ComposeTextView tvHistoryOfPresentIllness;
    @BindView(R.id.tv_history_of_past_illness)
    ComposeTextView tvHistoryOfPastIllness;
    @BindView(R.id.tv_supplementary_examination)
    ComposeTextView tvSupplementaryExamination;
    @BindView(R.id.tv_clinical_diagnosis)
    ComposeTextView tvClinicalDiagnosis;
    @BindView(R.id.tv_medical_advice)
    ComposeTextView tvMedicalAdvice;
    @BindView(R.id.st_record)
    StateLayout stRecord;

    /**
     * Both fields are set in initData and reused by every request, including retries.
     */
    private String mMediaType;
    private int mId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and the back-click handler through the generated
        // RecordDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected RecordDetailPresenter createPresenter() {
        return new RecordDetailPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        mMediaType = intent.getStringExtra(KEY_MEDIA_TYPE);
        // If the id extra is missing, the request goes out with id 0.
        mId = intent.getIntExtra(KEY_ID, 0);
        String title = intent.getStringExtra(KEY_TITLE);
        // String concatenation turns a null title into the text "null" rather than passing null to
        // setText.
        tvTitle.setText(title + "");
        requestData();
    }

    @Override
    protected void initView() {
        // The refresh callback resends the same request, so a retry after an error uses the stored
        // id and media type unchanged.
        stRecord.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
    }

    private void requestData() {
        mPresenter.getMedicalRecordsDetail(mId, mMediaType);
    }

    @Override
    public void showRequestError(int errorCode, String errorDesc) {
        stRecord.showNoNetworkView();
        if (!TextUtils.isEmpty(errorDesc)) {
            showToast(errorDesc);
        }
    }

    @Override
    public void displayRecordDetail(ResRecordDetail.DataBean dataBean) {
        // A null record shows the empty view and leaves all fields as they were.
        if (dataBean == null) {
            stRecord.showEmptyView();
            return;
        }
        stRecord.showContentView();
        tvUserName.setText(dataBean.getPatient_name());
        tvAge.setText(dataBean.getPatient_age());
        // Only gender code 1 gets the male label; any other value, for example 0 or 2, shows the
        // female label.
        tvGender.setText(1 == dataBean.getPatient_gender() ? "男" : "女");
        // Units are appended to the height and weight values as given, so a height of 170 shows as
        // "170cm".
        setComposeTextView(tvHeight, "身高: ", dataBean.getHeight() + "cm");
        setComposeTextView(tvWeight, "体重: ", dataBean.getWeight() + "kg");
        setComposeTextView(tvDept, "科室: ", dataBean.getClinical_department());
        setComposeTextView(tvDoctorName, "开方医生: ", dataBean.getDoctor_name());
        setComposeTextView(tvClinicalTime, "就诊时间: ", dataBean.getClinical_time());
        setComposeTextView(tvTreat, "复诊: ", dataBean.isIs_treat() ? "是" : "否");
        // The free-text history and diagnosis fields go through dealEmpty, so a null or empty
        // value shows the "none" text instead of a blank.
        setComposeTextView(tvAllergy, "过敏史: ", dealEmpty(dataBean.getHistory_of_allergry()));
        setComposeTextView(tvChiefComplaint, "主诉: ", dealEmpty(dataBean.getChief_complaint()));
        setComposeTextView(tvHistoryOfPresentIllness, "现病史: ", dealEmpty(dataBean.getHistory_of_present_illness()));
        setComposeTextView(tvHistoryOfPastIllness, "既往史: ", dealEmpty(dataBean.getHistory_of_past_illness()));
        setComposeTextView(tvSupplementaryExamination, "辅助检查: ", dealEmpty(dataBean.getSupplementary_examination()));
        setComposeTextView(tvClinicalDiagnosis, "诊断: ", dealEmpty(dataBean.getClinical_diagnosis()));
        setComposeTextView(tvMedicalAdvice, "嘱托: ", dealEmpty(dataBean.getMedical_advice()));
    }

    /**
     * Returns the "none" placeholder for both null and the empty string, and returns any other
     * text unchanged.
     */
    private String dealEmpty(String text) {
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    /**
     * Each call puts the label in the fixed label colour and the value as the content. The setters
     * are chained, so each one must return the same ComposeTextView.
     */
    private void setComposeTextView(ComposeTextView ctv, String foreCon, String bacCon) {
        ctv.setForegoundText(foreCon)
                .setForegoundColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setContent(bacCon);
    }

    /**
     * Closes the screen; the generated binding calls this with no arguments.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
