/*
 * Screen where a doctor fills in, saves, or signs and sends the electronic medical record for one
 * consultation order. The launcher puts the order id, follow-up flag and inquiry type into the
 * intent. initData reads them and asks MedicalRecordPresenter for the record, and the presenter
 * answers through the contract callbacks: showMedicalRecord for an existing record,
 * entryEditStatus for a new one, showRequestErrorView on failure. currentEditStatus (1 new, 2
 * saved, 3 signed) decides whether a save or send creates or changes the record. saveRecord builds
 * the request and reports validity through the shared dataValid flag. Diagnoses come back from the
 * search or import screens through onActivityResult, capped at three and all of one diagnosis
 * type.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.util.RadioGroupUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.inquiry.view.ReadyConsultMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MedicalDiagnosisListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MedicalRecordPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ElectronicMedicalRecordActivity extends MVPActivityImpl<MedicalRecordPresenter> implements MedicalRecordContract.View {


    private static final String TAG = "ElectronicMedicalRecord";

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult: KEY_IMPORT for the
     * past-record import screen, KEY_ADD for the diagnosis search screen.
     */
    private static final int KEY_IMPORT = 0x0000_0020;//将既往病历的导入
    private static final int KEY_ADD = 0x0000_0010;//添加的诊断
    private static final int KEY_DIAGNOSIS_LIST_LEN = 3;//添加的诊断list的长度
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_IS_TREAT = "IS_TREAT";
    private static final String KEY_INQUIRY_TYPE = "inquiry_type";

    TextView tvIsTreat;
    ImageView ivBack;
    EditText etHistoryOfAllergry;
    RadioButton rbYes;
    RadioGroup rgHistoryOfAllergry;

    EditText etChiefComplaint;
    EditText etHistoryOfPresentIllness;
    EditText etHistoryOfPastIllness;
    EditText etSupplementaryExamination;
    TextView tvAddDict;
    RecyclerView rvClinicalDepartment;
    TextView btnSaveRecord;
    TextView btnSendRecord;
    TextView tvSupplementaryExamination;
    TextView tvHistoryOfPresentIllness;
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.tv_medical_advice)
    TextView tvMedicalAdvice;
    @BindView(R.id.et_medical_advice)
    EditText etMedicalAdvice;
    TextView tvChiefComplaint;
    TextView tvHistoryOfAllergry;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.rl_ready_consult_medical_record)
    RelativeLayout rlReadyMedicalRecord;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.st_doctor_med_record)
    StateLayout stDoctorMedRecord;
    @BindView(R.id.sl_content)
    NestedScrollView slContent;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set to 1 by entryEditStatus, to 2 or 3 by showMedicalRecord from the signed flag, and to the
     * presenter's value in changeRecordStatus. Save and send read it to choose createMedicalRecord
     * (1) or changeMedicalRecord (otherwise).
     */
    private int currentEditStatus = 1;//1,新增；2，编辑；3,签名发送（只读）

    private ResMedicalRecord.DataBean mRecordDetail;
    /**
     * Holds the diagnoses shown in the list, at most KEY_DIAGNOSIS_LIST_LEN when added one by one.
     * Its names and codes are joined into the request in saveRecord.
     */
    private final List<ResSearchMedicalDict.DataBean> diagnosisList = new ArrayList<>();
    private MedicalDiagnosisListAdapter diseaseListAdapter;
    private CommonDialog saveSucceedDialog;

    /**
     * Result of the last saveRecord call, shared with its callers. They must call saveRecord first
     * and then read this flag, because a null return is not the only failure: a send with no
     * diagnosis still returns a request but leaves this false.
     */
    private boolean dataValid = true;
    private String orderId;
    /**
     * Sent with the request only when it is not -1. Picking a diagnosis of another type empties
     * the list first, so every entry in the list has one type.
     */
    private int currentDiagnosisType = -1;//诊断类型，-1 表示未设置
    private boolean isTreat;

    /**
     * Timer started by showDialog. unRegister disposes it, both when it fires and in onDestroy.
     */
    private Disposable subscribe;
    private int inquiryType;
    /**
     * Passed to SearchMedicalActivity as the tab to open first. It follows the type of the loaded,
     * added or imported diagnoses.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();//默认打开的tab

    /**
     * The int order id is turned into a string (42 becomes "42") because initData reads it with
     * getStringExtra and the presenter takes a string id.
     */
    public static void launcher(Context context, int orderId, boolean isTreat, int inquiryType) {
        Intent intent = new Intent(context, ElectronicMedicalRecordActivity.class);
        intent.putExtra(ElectronicMedicalRecordActivity.KEY_ORDER_ID, orderId+"");
        intent.putExtra(ElectronicMedicalRecordActivity.KEY_IS_TREAT, isTreat);
        intent.putExtra(ElectronicMedicalRecordActivity.KEY_INQUIRY_TYPE, inquiryType);
        context.startActivity(intent);
    }

    /**
     * Puts only the "empty" flag and no order id. initData therefore reads a null order id, a
     * false follow-up flag and inquiry type 0.
     */
    public static void launcherEmpty(Context context) {
        Intent intent = new Intent(context, ElectronicMedicalRecordActivity.class);
        intent.putExtra("empty", true);
        context.startActivity(intent);
    }


    /**
     * The record request starts before isTreat is read. That order is harmless, because
     * showMedicalRecord calls updateTreat again when the data arrives.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        mPresenter.getMedicalRecord(orderId);
        isTreat = intent.getBooleanExtra(KEY_IS_TREAT, false);
        inquiryType = intent.getIntExtra(KEY_INQUIRY_TYPE, 0);
        updateTreat();
    }

    private void updateTreat() {
        if (isTreat) {
            tvIsTreat.setText("复诊：是");
        } else {
            tvIsTreat.setText("复诊：否");
        }
    }

    /**
     * Presenter callback after a create or change succeeds. Status 3 (signed and sent) opens
     * RecordDetailActivity with the returned record id and closes this screen. Status 2 (saved)
     * shows the success dialog, which also closes the screen. Any other status changes nothing on
     * screen.
     */
    @Override
    public void changeRecordStatus(int editStatus, int recordId) {
        currentEditStatus = editStatus;
        Log.e(TAG, "changeRecordStatus 病历id : " + recordId);
        Log.e(TAG, " currentEditStatus : " + currentEditStatus);
        if (3 == currentEditStatus) {
            //签名发送成功，跳转到病历详情
            showToast("病历签名发送成功");
            Intent intent = new Intent(ElectronicMedicalRecordActivity.this, RecordDetailActivity.class);
            intent.putExtra("id", recordId);
            intent.putExtra("title", "本次病历");
            intent.putExtra("media_type", "media_id");
            startActivity(intent);
            finish();
            disableAll();
        } else if (2 == currentEditStatus) {
            //保存成功后 变成了编辑状态
            showDialog();
        }

    }


    /**
     * The error code and message are ignored. The no-network view's refresh listener, set in
     * initView, sends the same request again for the stored orderId.
     */
    @Override
    public void showRequestErrorView(int errorCode, String errorMsg) {
        /*
         * 展示错误的界面
         * */
        stDoctorMedRecord.showNoNetworkView();

    }

    @Override
    protected void initView() {
        super.initView();
        stDoctorMedRecord.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getMedicalRecord(orderId);

            }

            @Override
            public void loginClick() {

            }
        });
        // Giving the title focus keeps focus away from the first input box when the screen opens.
        tvTitle.setText("电子病历");
        tvTitle.setFocusable(true);
        tvTitle.requestFocus();

        radioGroupListener();
        initDiseaseAdapter();
        setTextStatistics();
    }

    /**
     * 设置输入框文本长度的显示
     */
    private void setTextStatistics() {
        // Each call ties an input to its counter text view with the given maximum: 50 for allergy,
        // chief complaint and medical advice, 200 for the longer history and examination fields.
        EditTextUtils.setTextStatistics(etHistoryOfAllergry, tvHistoryOfAllergry, 50);
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 50);
        EditTextUtils.setTextStatistics(etHistoryOfPresentIllness, tvHistoryOfPresentIllness, 200);
        EditTextUtils.setTextStatistics(etHistoryOfPastIllness, tvHistoryOfPastIllness, 200);
        EditTextUtils.setTextStatistics(etSupplementaryExamination, tvSupplementaryExamination, 200);
        EditTextUtils.setTextStatistics(etMedicalAdvice, tvMedicalAdvice, 50);
    }

    @Override
    protected MedicalRecordPresenter createPresenter() {
        return new MedicalRecordPresenter();
    }

    /**
     * The adapter is handed diagnosisList, and later code changes that list directly and then
     * calls notifyDataSetChanged. Delete icons show until disableAll hides them.
     */
    private void initDiseaseAdapter() {
        rvClinicalDepartment.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new MedicalDiagnosisListAdapter();
        //设置展示删除图标
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvClinicalDepartment);
        rvClinicalDepartment.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diagnosisList);

        // After a delete, updateAddBtn checks the list size again, so removing one of three
        // diagnoses brings the add button back.
        diseaseListAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_delete_disease) {
                adapter1.remove(position);
                updateAddBtn();
            }
        });
    }


    /**
     * Fills the form from a saved record. The record's signed flag sets the status to 3, otherwise
     * 2. An empty allergy text selects "no" and hides the allergy box. Diagnosis names and codes
     * are parallel strings split on the full-width "；". For example "A；B" with "1；2" adds two
     * entries, (A,1) and (B,2). If the counts differ, such as "A；B" with "1", a toast is shown and
     * the method returns before the list is refreshed. The entries are appended to whatever
     * diagnosisList already holds.
     */
    @Override
    public void showMedicalRecord(ResMedicalRecord.DataBean data) {
        mRecordDetail = data;
        stDoctorMedRecord.showContentView();
        //设置诊断类型及默认打开的tab
        currentDiagnosisType = mRecordDetail.getClinical_diagnosis_type();
        defaultShowTag = mRecordDetail.getClinical_diagnosis_type();
        updateTreat();
        //过敏史为空时显示无过敏史
        boolean isHistoryOfAllergryEmpty = TextUtils.isEmpty(data.getHistory_of_allergry());
        rbNo.setChecked(isHistoryOfAllergryEmpty);
        rbYes.setChecked(!isHistoryOfAllergryEmpty);
        etHistoryOfAllergry.setVisibility(isHistoryOfAllergryEmpty ? View.GONE : View.VISIBLE);
        etHistoryOfAllergry.setText(data.getHistory_of_allergry());
        etChiefComplaint.setText(data.getChief_complaint());
        etHistoryOfPresentIllness.setText(data.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(data.getHistory_of_past_illness());
        etSupplementaryExamination.setText(data.getSupplementary_examination());
        etMedicalAdvice.setText(data.getMedical_advice());

        //根据接口返回的签名状态设置编辑状态
        if (data.isIs_sign()) {
            currentEditStatus = 3;
        } else {
            currentEditStatus = 2;
        }
        if (data.getClinical_diagnosis() == null
                || data.getClinical_diagnosis_code() == null) {
            showToast("处方诊断数据有误，请重新添加");
        } else {
            currentDiagnosisType = mRecordDetail.getClinical_diagnosis_type();
            defaultShowTag = mRecordDetail.getClinical_diagnosis_type();
            //名称和编号均以"；"分隔，逐一对应加入诊断list
            String[] diagnosisArray = data.getClinical_diagnosis().split("；");
            String[] diagnosisCodeArray = data.getClinical_diagnosis_code().split("；");
            if (diagnosisArray.length != diagnosisCodeArray.length) {
                showToast("处方诊断数据有误，请重新添加");
                return;
            } else if (!TextUtils.isEmpty(data.getClinical_diagnosis())) {
                for (int i = 0; i < diagnosisArray.length; i++) {
                    ResSearchMedicalDict.DataBean resSearchMedicalDict = new ResSearchMedicalDict.DataBean();
                    resSearchMedicalDict.setCode(diagnosisCodeArray[i]);
                    resSearchMedicalDict.setName(diagnosisArray[i]);
                    diagnosisList.add(resSearchMedicalDict);
                }
            }

            diseaseListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows or hides both the allergy box and its counter, so that saveRecord's allergy check
     * matches what the doctor sees.
     */
    private void radioGroupListener() {
        rgHistoryOfAllergry.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    etHistoryOfAllergry.setVisibility(View.VISIBLE);
                    tvHistoryOfAllergry.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_no:
                    etHistoryOfAllergry.setVisibility(View.GONE);
                    tvHistoryOfAllergry.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }


    /*
     *保存病历 或者签名病历
     * */
    private ReqCreateMedicalRecord saveRecord(boolean isSend) {
        ReqCreateMedicalRecord reqCreateMedicalRecord = new ReqCreateMedicalRecord();
        //复诊
        reqCreateMedicalRecord.setIs_treat(isTreat + "");
        reqCreateMedicalRecord.setInquiry_order_id(orderId);

        //过敏史相关
        switch (rgHistoryOfAllergry.getCheckedRadioButtonId()) {
            case R.id.rb_yes:
                reqCreateMedicalRecord.setIs_allergry("True");
                String historyOfAllergry = etHistoryOfAllergry.getText().toString().trim();
                if (TextUtils.isEmpty(historyOfAllergry)) {
                    showToast("过敏史不能为空");
                    dataValid = false;
                } else {
                    reqCreateMedicalRecord.setHistory_of_allergry(historyOfAllergry);
                    dataValid = true;
                }
                break;
            case R.id.rb_no:
                reqCreateMedicalRecord.setIs_allergry("False");
                dataValid = true;
                break;
            default:
                showToast("过敏史不能为空");
                dataValid = false;
                break;
        }
        if (!dataValid) {
            return null;
        }
        //诊断
        if (isSend && diagnosisList.isEmpty()) {
            showToast("请添加诊断");
            dataValid = false;
        }
        //其他
        reqCreateMedicalRecord.setChief_complaint(etChiefComplaint.getText().toString().trim());
        reqCreateMedicalRecord.setHistory_of_present_illness(etHistoryOfPresentIllness.getText().toString().trim());
        reqCreateMedicalRecord.setHistory_of_past_illness(etHistoryOfPastIllness.getText().toString().trim());
        reqCreateMedicalRecord.setSupplementary_examination(etSupplementaryExamination.getText().toString().trim());
        // 拼接 名字和编号 拼接方式  名字；名字；名字。编号；编号；编号。
        if (diagnosisList.size() > 0) {
            StringBuilder codeList = new StringBuilder();
            StringBuilder nameList = new StringBuilder();
            for (int i = 0, len = diagnosisList.size(); i < len; i++) {
                ResSearchMedicalDict.DataBean resSearchMedicalDict = diagnosisList.get(i);
                nameList.append(resSearchMedicalDict.getName()).append("；");
                codeList.append(resSearchMedicalDict.getCode()).append("；");
            }
            String fNameList = nameList.toString();
            String fCodeList = codeList.toString();
            String name = fNameList.substring(0, fNameList.lastIndexOf("；"));
            String code = fCodeList.substring(0, fCodeList.lastIndexOf("；"));
            reqCreateMedicalRecord.setClinical_diagnosis(name);
            reqCreateMedicalRecord.setClinical_diagnosis_code(code);
        } else {
            reqCreateMedicalRecord.setClinical_diagnosis("");
            reqCreateMedicalRecord.setClinical_diagnosis_code("");
        }

        // With -1 no type is set on the request, which happens for a new record with no diagnosis
        // picked yet.
        if (currentDiagnosisType != -1) {
            reqCreateMedicalRecord.setClinical_diagnosis_type(currentDiagnosisType);
        }
        reqCreateMedicalRecord.setMedical_advice(etMedicalAdvice.getText().toString().trim());

        //签名
        reqCreateMedicalRecord.setIs_sign(isSend);//:(是否签名发送,是：true, 否：false)
        return reqCreateMedicalRecord;
    }


    /**
     * Fast repeat taps are dropped. The soft keyboard is hidden unless the tapped view is an input
     * box.
     */
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(this.getActivity(), view);
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_dict:
                // KEY_ADD is the request code onActivityResult checks, and defaultShowTag picks
                // the search screen's first tab.
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
            case R.id.rl_ready_consult_medical_record:
                //既往病历的导入
                Intent intent = new Intent(this, ReadyConsultMedicalRecordActivity.class);
                intent.putExtra("bundle_key_id", orderId);
                startActivityForResult(intent, KEY_IMPORT);
                break;
            case R.id.btn_save_record:
                // Save goes ahead only if saveRecord left dataValid true. Status 1 creates the
                // record, status 2 changes it by mRecordDetail's id and needs a loaded record, and
                // status 3 does nothing.
                ReqCreateMedicalRecord reqCreateMedicalRecord = saveRecord(false);
                if (currentEditStatus == 1 && dataValid) {
                    mPresenter.createMedicalRecord(reqCreateMedicalRecord);
                    //进行保存病历信息
                } else if (currentEditStatus == 2 && dataValid) {
                    if (mRecordDetail != null) {
                        mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", reqCreateMedicalRecord);
                    }
                }
                break;
            case R.id.btn_send_record:
                //签名发送
                sendRecord();
                break;
            case R.id.rl_historical_prescription:
                //历史处方
                HistoricalPrescriptionActivity.launcher(this, orderId, 1, true);
                break;
            default:
                break;
        }
    }


    /**
     * Called when the handwritten-signature password is wrong. "Retry" on the left runs doSend
     * again, which builds the request again and sends it. "Forgot password" on the right opens
     * ForgetSignPasswordActivity.
     */
    @Override
    public void showCAPasswordWrong(boolean isWrong) {
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(ElectronicMedicalRecordActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        doSend();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());

    }

    //签名发送
    private void sendRecord() {
        saveRecord(true);
        if (!dataValid) {
            return;
        }
        new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给患者？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        doSend();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * The request is built with isSend true, so it asks for signing. In any status but 1 it
     * changes the loaded record, and does nothing if no record was loaded.
     */
    private void doSend() {
        ReqCreateMedicalRecord reqCreateMedicalRecord = saveRecord(true);
        //新增状态下创建病历，否则修改已保存的病历
        if (currentEditStatus == 1) {
            mPresenter.createMedicalRecord(reqCreateMedicalRecord);
        } else {
            if (mRecordDetail != null) {
                mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", reqCreateMedicalRecord);
            }
        }
    }


    /**
     * 显示保存成功弹框，2 秒后自动关闭页面
     */
    private void showDialog() {
        if (saveSucceedDialog == null) {
            View view = View.inflate(this, R.layout.dialog_save_succeed, null);
            saveSucceedDialog = new CommonDialog(this, view, R.style.SaveDialogStyle);
        }
        saveSucceedDialog.show();

        //dialog监听
        saveSucceedDialog.setOnDismissListener(dialog -> finish());
        subscribe = Observable.interval(2, 1, TimeUnit.SECONDS)
                .compose(RxUtils.io2Main())
                .subscribe(aLong -> {
                    unRegister();
                    if (saveSucceedDialog != null) {
                        saveSucceedDialog.dismiss();
                    }
                    finish();
                }, throwable -> {
                });
    }

    /**
     * Makes the form read-only: hides both action buttons, stops focus on every input, disables
     * the allergy radio group, hides the delete icons and the add-diagnosis button.
     */
    private void disableAll() {
        //签名发送、保存 不展示
        btnSendRecord.setVisibility(View.GONE);
        btnSaveRecord.setVisibility(View.GONE);

        //设置editText
        disableEditText();

        //过敏史单选框设置为只读
        RadioGroupUtils.disableRadioGroup(rgHistoryOfAllergry);

         /*
         * 设置诊断相关，只读 删除标识隐藏，删除按钮隐藏
         * */
        diseaseListAdapter.setShowDelete(false);
        diseaseListAdapter.notifyDataSetChanged();
        tvAddDict.setEnabled(false);
        tvAddDict.setVisibility(View.GONE);
    }


    //改变为新增状态，可以保存病历或者签名发送
    @Override
    public void entryEditStatus() {
        btnSaveRecord.setVisibility(View.VISIBLE);
        btnSendRecord.setVisibility(View.VISIBLE);
        //进入保存状态为1
        currentEditStatus = 1;
        rbNo.setChecked(true);
        etHistoryOfAllergry.setVisibility(View.GONE);
    }

    /**
     * Both flags are turned off so the box can take focus neither by key nor by touch, which
     * leaves its text shown but not editable.
     */
    private void setDisableFocused(android.widget.EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void disableEditText() {
        setDisableFocused(etChiefComplaint);
        setDisableFocused(etHistoryOfAllergry);
        setDisableFocused(etHistoryOfPastIllness);
        setDisableFocused(etHistoryOfPresentIllness);
        setDisableFocused(etMedicalAdvice);
        setDisableFocused(etSupplementaryExamination);
    }


    /**
     * KEY_ADD returns one picked diagnosis with its type, where a missing type reads as 0. If the
     * list already has entries and the type differs from the current one, the list is cleared
     * first. For example, two entries of one type and a pick of another type leave just the new
     * pick. The type and default tab follow the returned type even when the pick is refused for
     * being a duplicate or over the limit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 为添加的诊断  去标准诊断搜索页面搜索选择标准诊断进行添加
        if (KEY_ADD == requestCode && resultCode == Activity.RESULT_OK) {
            ResSearchMedicalDict.DataBean dataBean = data.getParcelableExtra("ict_item");
            int diagnosis_type = data.getIntExtra("key_diagnosis_type", 0);
            if (diagnosisList.size() > 0 && diagnosis_type != currentDiagnosisType) {
                diagnosisList.clear();
            }
            if (isMatchAddCondition(dataBean)) {
                diagnosisList.add(dataBean);
                currentDiagnosisType = diagnosis_type;
                defaultShowTag = diagnosis_type;
            }
            diseaseListAdapter.notifyDataSetChanged();

            currentDiagnosisType = diagnosis_type;
            defaultShowTag = diagnosis_type;
            updateAddBtn();
        }
        // 问诊时的病历的导入  先点击的是导入按钮
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_IMPORT) {
            dealViewAndValue(data);
        }
    }

    /**
     * Fills the form from an imported past record. The allergy choice, chief complaint, present
     * and past history are overwritten, while supplementary examination and medical advice keep
     * their text. The diagnosis list is replaced by the imported one without the three-entry cap,
     * and the type is reset to Western. updateAddBtn then hides the add button if three or more
     * came in.
     */
    private void dealViewAndValue(Intent data) {
        ResReadyConsultMedicalRecord.DataBean dataBean = data.getParcelableExtra("bundle_key_data");
        //导入后默认打开西药
        currentDiagnosisType = Mapping.DIANOSIS_TYPE.WEST.getCode();
        defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
        //过敏史处理
        boolean isEmpty = TextUtils.isEmpty(dataBean.getHistory_of_allergry());
        rbNo.setChecked(isEmpty);
        rbYes.setChecked(!isEmpty);
        etHistoryOfAllergry.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        etHistoryOfAllergry.setText(dataBean.getHistory_of_allergry());

        etChiefComplaint.setText(dataBean.getChief_complaint());
        etHistoryOfPresentIllness.setText(dataBean.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(dataBean.getHistory_of_past_illness());

        diagnosisList.clear();

        List<ResSearchMedicalDict.DataBean> importedDiagnosisList = dataBean.getClinical_diagnosis();

        diagnosisList.addAll(importedDiagnosisList);

        diseaseListAdapter.notifyDataSetChanged();
        updateAddBtn();
    }


    /**
     * 判断进行添加进入list
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean dataBean) {
        return diagnosisList.size() < KEY_DIAGNOSIS_LIST_LEN && !diagnosisList.contains(dataBean);
    }


    /**
     * At three or more entries the add button is hidden, which keeps manual additions within the
     * cap.
     */
    private void updateAddBtn() {
        if (diagnosisList.size() >= KEY_DIAGNOSIS_LIST_LEN) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers the case where showDialog never ran, and the isDisposed check makes
     * repeat calls harmless. This matters because both the timer tick and onDestroy call it.
     */
    private void unRegister() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Disposing here stops a pending save-dialog timer from calling finish on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegister();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_electronic_medical_record;
    }
}
