/*
 * Runs a screen where a doctor builds or edits a prescription from up to three diagnoses, a chief
 * complaint and a list of drugs. It turns these into a ReqGeneratePrescriptions for the presenter,
 * which creates a prescription when no prescription id was passed and changes the existing one
 * otherwise. The order id, chosen diagnoses and diagnosis type live in static fields, so they
 * outlast a single instance; initData clears them when a different order id arrives. The diagnosis
 * search and drug add or edit screens report back through onActivityResult by request code. For an
 * existing prescription, showPrescription refills both lists and may lock editing by status.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DiseaseListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestDrugsListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.WestPrescriptionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Also registered as the drug list's item click listener, but its handler is empty; drug edits and
 * deletes go through child clicks instead.
 */
public class AddWestPrescriptionActivity extends MVPActivityImpl<WestPrescriptionPresenter>
        implements WestPrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "AddWestPrescriptionActi";
    /**
     * Intent extra keys; KEY_DIAGNOSIS_TYPE is read from the diagnosis search screen's result.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_PRESCRIPTION_ID = "PRESCRIPTION_ID";
    private static final String KEY_DIAGNOSIS_DATA = "key_diagnosis_data";
    private static final String KEY_DIAGNOSIS_TYPE = "key_diagnosis_type"; // 疾病分类
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult: diagnosis search,
     * new drug and edited drug.
     */
    private static final int KEY_ADD = 0x10;
    private static final int KEY_ADD_DRUGS = 0x11;
    private static final int KEY_EDIT_DRUGS = 0x12;
    /**
     * Cap on diagnoses: isMatchAddCondition refuses a fourth, and updateAddBtn hides the add
     * button once three are held.
     */
    private static final int KEY_MAX_COUNT = 3;
    /**
     * Cap on the whole drug list, checked before the add-drug screen opens; at 30 entries a toast
     * is shown instead.
     */
    private static final int KEY_MAX_DRUG = 30;
    /*** 订单id **/
    private static String orderId;
    /**
     * 当前列表已保存的诊断
     */
    private static final List<ResSearchMedicalDict.DataBean> diseaseList = new ArrayList<>();
    /**
     * Type of the diagnoses in diseaseList, or -1 when none has been chosen; savePrescription
     * sends a type only when it is not -1.
     */
    private static int currentDiagnosisType = -1;

    public static void setOrderId(String orderId) {
        AddWestPrescriptionActivity.orderId = orderId;
    }

    /**
     * A null argument leaves the current list untouched; otherwise the new contents replace the
     * old in place, so the same list object stays in use.
     */
    public static void setDiseaseList(List<ResSearchMedicalDict.DataBean> diseases) {
        if (diseases != null) {
            diseaseList.clear();
            diseaseList.addAll(diseases);
        }
    }

    public static void setCurrentDiagnosisType(int currentDiagnosisType) {
        AddWestPrescriptionActivity.currentDiagnosisType = currentDiagnosisType;
    }

    /**
     * Starts the screen through the fragment, so the result arrives in that fragment's
     * onActivityResult under the given request code.
     */
    public static void launcher(Context context, Fragment fragment, String orderId, int requestCode, String prescriptionId) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PRESCRIPTION_ID, prescriptionId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without asking for a result.
     */
    public static void launcher(Context context, String orderId, String prescriptionId) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PRESCRIPTION_ID, prescriptionId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dose)
    TextView tvDose;
    @BindView(R.id.tv_add_dict)
    SuperTextView tvAddDict;
    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.foot)
    LinearLayout foot;
    @BindView(R.id.llBottomLayout)
    ConstraintLayout llBottomLayout;
    @BindView(R.id.sb_save)
    TextView sbSave;
    @BindView(R.id.sb_send)
    TextView sbSend;
    @BindView(R.id.btn_send_record)
    SuperTextView btnSendRecord;

    /**
     * Drug list adapter; its data is the flat drug list that getGroupMap counts and
     * savePrescription sends.
     */
    private WestDrugsListAdapter westDrugsListAdapter;
    /**
     * Whether the pending save should also sign and send. The click handler sets it before a
     * dialog opens, the dialog reads it on confirm, and a password retry reuses it.
     */
    private boolean sign = false;
    /**
     * Gates delete and edit clicks on both lists; showPrescription sets it false for status 2.
     */
    private boolean editorDrugs = true;
    /**
     * Diagnosis type passed to the search screen; it follows the type of the latest added or
     * loaded diagnosis.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
    /**
     * Empty for a new prescription; savePrescription uses this to choose between create and
     * change.
     */
    private String prescriptionId;
    private DiseaseListAdapter diseaseListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // Cached diagnoses belong to the stored order id and are reset only when a non-empty id
        // differs from it. For example, stored "7" and new "8" clears the list and sets the type
        // to -1, while a new "7" keeps the earlier choices.
        String newOrderId = intent.getStringExtra(KEY_ORDER_ID);
        if (!TextUtils.isEmpty(newOrderId)) {
            // 防止ID变化后,显示之前的数据
            if (!newOrderId.equals(orderId)) {
                setDiseaseList(new ArrayList<ResSearchMedicalDict.DataBean>());
                setCurrentDiagnosisType(-1);
            }
        }
        // The stored id is overwritten even when the extra is missing; an empty id then shows a
        // toast and finishes the screen.
        setOrderId(newOrderId);
        prescriptionId = intent.getStringExtra(KEY_PRESCRIPTION_ID);
        if (TextUtils.isEmpty(orderId)) {
            showToast("id error");
            finish();
        }
        // A prescription id means editing: the presenter fetches the detail, which comes back
        // through showPrescription.
        if (!TextUtils.isEmpty(prescriptionId)) {
            mPresenter.getPrescriptionDetail(prescriptionId);
        }


    }

    @Override
    protected WestPrescriptionPresenter createPresenter() {
        return new WestPrescriptionPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_west_prescription;
    }

    @Override
    protected void initView() {
        super.initView();
        // The span from 0 to 1 colors only the leading asterisk, marking the diagnosis as
        // required.
        SpannableStringBuilder sb = new SpannableStringBuilder("*" + "诊断");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF736E"));
        sb.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDose.setText(sb);
        // Debug builds show the class name as the title.
        if (App.isDebug()) {
            tvTitle.setText(AddWestPrescriptionActivity.class.getSimpleName());
        } else {
            tvTitle.setText("西/中成药处方");
        }

        initDiseaseAdapter();

        // Ties the complaint field to its counter view, with 200 as the limit argument.
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 200);
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(this));
        RVUtils.disableAnim(rvPrescriptionList);
        westDrugsListAdapter = new WestDrugsListAdapter();
        rvPrescriptionList.setAdapter(westDrugsListAdapter);

        westDrugsListAdapter.setOnItemClickListener(this);
        // Child clicks are ignored while editorDrugs is false. Edit passes the row position and
        // the current group counts, so the returned drug can be written back to the same row in
        // onActivityResult.
        westDrugsListAdapter.setOnItemChildClickListener((adapter, v, position) -> {

            if (!editorDrugs) {
                return;
            }

            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item =
                    (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) adapter.getData().get(position);
            switch (v.getId()) {
                case R.id.iv_delete:
                    showDeleteDialog(westDrugsListAdapter.getData().get(position), position);
                    break;
                case R.id.iv_edit:
                    AddWestMedicineActivity.launcher(this, KEY_EDIT_DRUGS, position, item, getGroupMap());
                    break;
            }
        });

    }


    /**
     * Sets up the diagnosis list over the static diseaseList, with delete icons on until
     * showPrescription may turn them off. A delete goes through the adapter, then updateAddBtn
     * recounts diseaseList.
     */
    private void initDiseaseAdapter(){
        rvDisease.setLayoutManager(new LinearLayoutManager(this));

        diseaseListAdapter = new DiseaseListAdapter();
        diseaseListAdapter.setShowDelete(true);

        RVUtils.disableAnim(rvDisease);

        diseaseListAdapter.setOnItemChildClickListener((adapter,v,position)->{
            if (!editorDrugs) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_delete_disease:
                    adapter.remove(position);
                    updateAddBtn();
                    break;
                default:
                    break;
            }
        });
        diseaseListAdapter.setNewData(diseaseList);
        rvDisease.setAdapter(diseaseListAdapter);

        // Restores the add button and tip state when cached diagnoses carry over from an earlier
        // visit to the same order; with an empty list, updateAddBtn is not called here.
        if (diseaseList.size() > 0){
            updateAddBtn();
        }


    }

    /**
     * Asks before deleting a drug. The position is captured when the dialog opens and used by the
     * confirm button.
     */
    private void showDeleteDialog(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean, int position) {
        new CommonDialogConfirm.Builder()
                .title("删除药品")
                .content("你确定删除药品：" + drugsBean.getName() + "?")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View rightButtonView) {
                        super.buttonRight(rightButtonView);
                        westDrugsListAdapter.remove(position);
                    }

                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * Shared click handler. Fast repeated taps are dropped by CheckDoubleClick, and the keyboard
     * is hidden unless the clicked view is an EditText.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_dict, R.id.sb_save, R.id.sb_send, R.id.btn_add})
    public void onViewClicked(View view) {

        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {

            case R.id.tv_add_dict:
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Save skips checkData, so a draft can be saved without diagnoses or drugs; sending
            // requires both.
            case R.id.sb_save:
                sign = false;
                showSaveDialog();
                break;
            case R.id.sb_send:
                // checkData returns true when something is missing, so sending stops after its
                // toast.
                if (checkData()) {
                    return;
                }
                sign = true;
                showSendDialog();
                break;
            case R.id.btn_add:
                // The size check counts every drug in the list, across all groups.
                if (westDrugsListAdapter.getData().size() >= KEY_MAX_DRUG) {
                    ToastUtil.showCenterToast(this, "每个组最多5个药品");
                    return;
                }
                // The current per-group counts travel to the add screen with the request.
                AddWestMedicineActivity.launcher(this, KEY_ADD_DRUGS, getGroupMap());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true on failure: it checks first for a missing diagnosis, then for missing drugs,
     * each with its own toast. False means both lists are non-empty.
     */
    private boolean checkData() {
        if (diseaseList.isEmpty()) {
            ToastUtil.showCenterToast(this, "请添加诊断");
            return true;
        }
        if (westDrugsListAdapter.getData().isEmpty()) {
            ToastUtil.showCenterToast(this, "请添加药品");
            return true;
        }
        return false;
    }

    /**
     * Both confirm dialogs call savePrescription with the sign field as it stands when the user
     * confirms.
     */
    private void showSaveDialog() {
        new CommonDialogConfirm.Builder()
                .title("保存处方")
                .content("是否要保存处方？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View rightButtonView) {
                        super.buttonRight(rightButtonView);
                        savePrescription(sign);
                    }

                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    private void showSendDialog() {
        new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给药师审核？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View rightButtonView) {
                        super.buttonRight(rightButtonView);
                        savePrescription(sign);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Counts drugs per group id for the add and edit drug screens. For example, group ids "1",
     * "1", "2" give {"1"=2, "2"=1}, and an empty list gives an empty map. Each count is also
     * logged as a warning.
     */
    private SerializableMap getGroupMap() {
        HashMap<String, Integer> groupMap = new HashMap<>(10);
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean datum : westDrugsListAdapter.getData()) {
            String group = datum.group_id;

            if (groupMap.containsKey(group)) {
                groupMap.put(group, groupMap.get(group) + 1);
                continue;
            }

            groupMap.put(group, 1);
        }

        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(groupMap);


        for (Map.Entry<String, Integer> entry : groupMap.entrySet()) {
            Log.w(TAG, "onViewClicked key 组: " + entry.getKey());
            Log.w(TAG, "onViewClicked val 个: " + entry.getValue());
        }
        return serializableMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen diagnosis comes in "ict_item", and its type defaults to 0 when the extra is
        // absent.
        if (KEY_ADD == requestCode && RESULT_OK == resultCode) {

            ResSearchMedicalDict.DataBean item = data.getParcelableExtra("ict_item");
            int diagnosisType = data.getIntExtra(KEY_DIAGNOSIS_TYPE, 0);
            if (diseaseList.size() > 0) {
                if (diagnosisType != currentDiagnosisType) {
                    /**
                     * 之前是 西医选择诊断时
                     * 后选择中医诊断时,觉得还是清空已选择的，用最新的 ，
                     * 否则存在 混合 中西医诊断的情况
                     */
                    diseaseList.clear();
                }
            }

            // The type and search default change only when the item is accepted. A duplicate or a
            // fourth diagnosis is dropped without a message, though the list is still refreshed.
            if (isMatchAddCondition(item)) {
                diseaseList.add(item);
                currentDiagnosisType = diagnosisType;
                defaultShowTag = diagnosisType;
            }

            diseaseListAdapter.notifyDataSetChanged();
            updateAddBtn();
            return;
        }
        // A new drug is appended at the end of the list.
        if (KEY_ADD_DRUGS == requestCode && RESULT_OK == resultCode) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug = data.getParcelableExtra("ext_drugs");
            westDrugsListAdapter.addData(drug);
            return;
        }
        // The edited drug replaces the row at "ext_index", which defaults to 0 when absent; the
        // index was sent out by the edit click.
        if (KEY_EDIT_DRUGS == requestCode && RESULT_OK == resultCode) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug = data.getParcelableExtra("ext_drugs");
            int editPosition = data.getIntExtra("ext_index", 0);
            westDrugsListAdapter.setData(editPosition, drug);
            return;
        }

    }

    /**
     * Accepts an item only while fewer than three diagnoses are held and no equal item, judged by
     * the bean's equals, is already in the list.
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean item) {

        if (diseaseList.size() >= KEY_MAX_COUNT) {
            return false;
        }

        if (diseaseList.contains(item)) {
            return false;
        }

        return true;
    }

    /**
     * The add button is visible below three diagnoses; the tip is shown only for an empty list.
     */
    private void updateAddBtn() {
        if (diseaseList.size() >= KEY_MAX_COUNT) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
        tvTips.setVisibility(diseaseList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the request from the current screen state. orderId must be a decimal integer string,
     * because Integer.valueOf throws NumberFormatException otherwise.
     */
    private void savePrescription(boolean sign) {
        /*
         * 主诉
         */
        String chiefComplaint = etChiefComplaint.getText().toString().trim();
        ReqGeneratePrescriptions reqGeneratePrescriptions = new ReqGeneratePrescriptions();
        reqGeneratePrescriptions.setOrder_id(Integer.valueOf(orderId));
        reqGeneratePrescriptions.setPrescription_type(1);

        // Names and codes are joined in list order with the full-width "；", and the trailing
        // separator is cut off. For example, names A and B give "A；B；", which becomes "A；B". Codes
        // are joined the same way, so positions line up when showPrescription splits them back.
        if (diseaseList.size() > 0) {
            StringBuilder diseaseName = new StringBuilder();
            StringBuilder diseaseCode = new StringBuilder();

            int size = diseaseList.size();
            for (int i = 0; i < size; i++) {
                ResSearchMedicalDict.DataBean bean = diseaseList.get(i);
                diseaseName.append(bean.getName()).append("；");
                diseaseCode.append(bean.getCode()).append("；");
            }
            String name = diseaseName.toString();
            String newName = name.substring(0, name.lastIndexOf("；"));

            String codes = diseaseCode.toString();
            String newCode = codes.substring(0, codes.lastIndexOf("；"));

            reqGeneratePrescriptions.setClinical_diagnosis(newName);
            reqGeneratePrescriptions.setClinical_diagnosis_code(newCode);
        } else {

            // With no diagnoses, both fields are sent as empty strings.
            reqGeneratePrescriptions.setClinical_diagnosis("");
            reqGeneratePrescriptions.setClinical_diagnosis_code("");
        }

        // An unset type (-1) is left out of the request.
        if (currentDiagnosisType != -1) {
            reqGeneratePrescriptions.setClinical_diagnosis_type(currentDiagnosisType);
        }

        reqGeneratePrescriptions.setDoctor_id(UserManager.get().getDoctorId());
        reqGeneratePrescriptions.setPrescription_category(1);
        reqGeneratePrescriptions.setIs_sign(sign);
        reqGeneratePrescriptions.setRemark(chiefComplaint);


        List<AddDrugsItem> drugsItemList = new ArrayList<>();
        // Maps each drug to an AddDrugsItem; the drug's number fills both the one-time dose and
        // the number field.
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean d :
                westDrugsListAdapter.getData()) {

            AddDrugsItem addDrugsItem = new AddDrugsItem();
            String tempGroupId = d.group_id;
            // A group id longer than one character is sent as group 0, so "3" stays 3 and "12"
            // becomes 0. A one-character id must parse as an integer.
            if (tempGroupId.length() > 1) {
                tempGroupId = "0";
            }
            addDrugsItem.setGroup_id(Integer.valueOf(tempGroupId));
            addDrugsItem.setUsage(d.getUsage());
            addDrugsItem.setDrug_id("" + d.getDrug_id());
            addDrugsItem.setDose_onetime(d.getNumber());
            addDrugsItem.setNumber(d.getNumber() + "");
            addDrugsItem.setDose_daily(d.getDose_daily());
            addDrugsItem.setFreq(d.getFreq());
            addDrugsItem.setDays_of_medication(d.getDays_of_medication());
            addDrugsItem.setDose_total(Double.valueOf(d.getDose_total()));
            addDrugsItem.setSingle_unit_type(d.getSingle_unit_type());
            addDrugsItem.setTotal_unit_type(d.getTotal_unit_type());

            drugsItemList.add(addDrugsItem);
        }
        reqGeneratePrescriptions.setDrugs(drugsItemList);


        reqGeneratePrescriptions.setRemark(chiefComplaint);

        // The message goes to the presenter with the request and matches whether this was a send
        // or a save.
        String message;
        if (sign){
            message =  "发送成功" ;
        }else{
            message =  "保存成功" ;
        }

        // 创建或编辑 不一样的请求参数
        if (TextUtils.isEmpty(prescriptionId)) {
            /*
             * 保存处方
             */
            mPresenter.generatePrescriptions(message, reqGeneratePrescriptions);
        } else {
            /*
             * 编辑处方
             */
            mPresenter.changePrescription(message, reqGeneratePrescriptions, prescriptionId);
        }
    }

    /**
     * Called by the presenter on success: returns RESULT_OK with type 1 to the caller, posts
     * SendSignWestEvent for subscribers, then closes.
     */
    @Override
    public void savePrescriptionSucceed() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new SendSignWestEvent());
        finish();
    }

    /**
     * Refills the screen from a loaded prescription; a null bean is ignored.
     */
    @Override
    public void showPrescription(ResPrescriptionDetail.DataBean bean) {

        if (bean == null) {
            return;
        }

        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> drugs =
                bean.getPrescription_info().getPrescription_drugs();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsList = new ArrayList<>();
        // Drugs arrive nested by group. Each drug gets its group's id as a string, and all are
        // flattened into one list, the form that getGroupMap and savePrescription read.
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean v : drugs) {
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> tempDrugs = v.getDrugs();
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : tempDrugs) {
                drugsBean.group_id = v.getGroup_id() + "";
                drugsList.add(drugsBean);
            }
        }
        /**药品列表*/
        westDrugsListAdapter.setNewData(drugsList);
        // The remark is restored only when at least one drug was loaded.
        if (!drugsList.isEmpty()) {
            etChiefComplaint.setText(bean.getPrescription_info().getRemark());
        }

        // Without both diagnosis strings the diagnosis list cannot be rebuilt, so it is left
        // empty; the status handling below still runs.
        String diagnosisText = bean.getPrescription_info().getClinical_diagnosis();
        String diagnosisCode = bean.getClinical_diagnosis_code();
        if (diagnosisText == null || diagnosisCode == null) {
            showToast("处方诊断数据有误，请重新添加");
            diagnosisText = "";
            diagnosisCode = "";
        }

        // The type is taken from the detail even when the diagnosis strings are missing.
        currentDiagnosisType = bean.getClinical_diagnosis_type();
        defaultShowTag = bean.getClinical_diagnosis_type();

        /**
         * 处方诊断
         */
        String[] disArray = diagnosisText.split("；");
        // The split mirrors the join in savePrescription, so "A；B" with "a；b" yields two
        // diagnoses. Empty strings split into one empty element each, so the lengths match and the
        // emptiness check below adds nothing. Mismatched counts stop here with a toast, which
        // leaves diseaseList as it was and skips the status handling.
        String[] disCodeArray = diagnosisCode.split("；");

        if (disArray.length != disCodeArray.length) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }

        // The static list is cleared and refilled in place.
        diseaseList.clear();

        if (!TextUtils.isEmpty(diagnosisText)) {

            for (int i = 0; i < disArray.length; i++) {
                ResSearchMedicalDict.DataBean tempVo = new ResSearchMedicalDict.DataBean();
                tempVo.setCode(disCodeArray[i]);
                tempVo.setName(disArray[i]);
                diseaseList.add(tempVo);
            }
        }

        updateAddBtn();


        // Status 2 locks the screen: no diagnosis adding, no bottom buttons, a disabled complaint
        // field and no child clicks. Status 3 hides only save, and 1 and 4 stay editable. Any
        // other value leaves editorDrugs as it was.
        switch (bean.getPrescription_info().getStatus()) {
            case 1:
                editorDrugs = true;
                break;
            case 2:
                tvAddDict.setVisibility(View.GONE);
                llBottomLayout.setVisibility(View.GONE);
                etChiefComplaint.setEnabled(false);
                btnSendRecord.setVisibility(View.GONE);
                editorDrugs = false;
                break;
            case 3:
                editorDrugs = true;
                sbSave.setVisibility(View.GONE);
                break;
            case 4:
                editorDrugs = true;
                break;
            default:
                break;
        }

        // Recomputes the add button after the status switch, because updateAddBtn above may have
        // shown it; the 3 here matches KEY_MAX_COUNT.
        if (editorDrugs) {
            if (diseaseList.size() < 3) {
                tvAddDict.setVisibility(View.VISIBLE);
            } else {
                tvAddDict.setVisibility(View.GONE);
            }
        } else {
            tvAddDict.setVisibility(View.GONE);
        }
        // Delete icons follow editability, and the notify displays the refilled diseaseList.
        diseaseListAdapter.setShowDelete(editorDrugs);
        diseaseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(int code, String msg) {

    }


    /**
     * Shown when the signing password is wrong; tapping outside or pressing back cannot dismiss
     * it. Retry reruns savePrescription with the last sign value, and the other button opens the
     * forgotten-password screen.
     */
    @Override
    public void showCAPasswordWrong(boolean canRetry) {

        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View rightButtonView) {
                        super.buttonRight(rightButtonView);
                        // 忘记密码
                        startToActivity(new Intent(AddWestPrescriptionActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View leftButtonView) {
                        super.buttonLeft(leftButtonView);
                        savePrescription(sign);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());


    }
}
