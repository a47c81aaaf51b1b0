/*
 * Builds a Chinese herbal prescription for one consultation order. The doctor picks up to three
 * diagnoses of a single diagnosis type, adds drugs through AddChineseMedicineActivity, sets one
 * shared usage, frequency and day count, and then saves or signs and sends through
 * WestPrescriptionPresenter. The order id, diagnosis list and diagnosis type are kept in static
 * fields, so they carry over between launches for the same order; initData resets them when a
 * different order id arrives. When a prescription id is passed, the saved prescription is loaded
 * and showPrescription fills the form and locks parts of it according to its status. Results from
 * the child screens come back through onActivityResult, and savePrescription turns the form into a
 * ReqGeneratePrescriptions body.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsSyncInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DiseaseListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastDrugsListAdapter2;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.WestPrescriptionPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks: savePrescriptionSucceed, showPrescription,
 * requestError and showCAPasswordWrong decide what the screen does after a load or save request.
 */
public class AddChinesePrescriptionActivity extends MVPActivityImpl<WestPrescriptionPresenter> implements WestPrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request codes for startActivityForResult. KEY_ADD returns a diagnosis from
     * SearchMedicalActivity, KEY_ADD_DRUGS returns a new drug, and KEY_EDIT_DRUGS returns an
     * edited drug with its list index. onActivityResult dispatches on these codes.
     */
    private final static int KEY_ADD = 16;
    private final static int KEY_ADD_DRUGS = 20;
    private final static int KEY_EDIT_DRUGS = 21;
    /**
     * Intent extra keys read in initData; an empty prescription id means a new prescription.
     */
    private final static String KEY_ORDER_ID = "ORDER_ID";
    private final static String KEY_PRESCRIPTION_ID = "PRESCRIPTION_ID";
    /**
     * Limit on diagnoses. isMatchAddCondition refuses a fourth one, and updateAddBtn and
     * showPrescription hide the add button once three are present.
     */
    private final static int KEY_DISEASE_COUNT = 3;
    /**
     * Extra key put on the intent built in savePrescriptionSucceed.
     */
    private final static String KEY_TYPE = "type";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.rl_freq)
    RelativeLayout rlFreq;
    /**
     * Holds the chosen frequency title. calcTotal and savePrescription read the frequency back
     * from this text, so no other field stores it.
     */
    @BindView(R.id.benefit2)
    TextView tvFreqText;
    /**
     * Day count typed by the doctor. initData watches it with a debounce so the total dose follows
     * edits.
     */
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_usage)
    RelativeLayout rlUsage;
    @BindView(R.id.benefit1)
    TextView tvUsageText;
    @BindView(R.id.tv_use)
    TextView tvUse;

    @BindView(R.id.tv_dose)
    RemindTextView tvDose;
    @BindView(R.id.tv_total_dose_left)
    TextView tvTotalDoseLeft;
    /**
     * Total dose. calcTotal fills it and updateUsageInfo restores it. savePrescription refuses an
     * empty value and parses it as a double for every drug row.
     */
    @BindView(R.id.tv_dose_total)
    TextView tvDoseTotal;

    /**
     * Hint shown only while no diagnosis is selected (see updateAddBtn).
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Button that opens the diagnosis search. It is hidden at KEY_DISEASE_COUNT diagnoses, and
     * also when showPrescription makes the form read-only.
     */
    @BindView(R.id.tv_add_dict)
    SuperTextView tvAddDict;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.sb_save)
    TextView sbSave;
    @BindView(R.id.sb_send)
    TextView sbSend;
    @BindView(R.id.btn_send_record)
    SuperTextView btnSendRecord;

    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_down_count)
    ImageView ivDownCount;
    @BindView(R.id.iv_down_use)
    ImageView ivDownUse;
    @BindView(R.id.foot)
    LinearLayout foot;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    /**
     * Shared usage, frequency, days and total block. It is shown only while the drug list has
     * entries, except that updateUsageInfo always shows it after a load.
     */
    @BindView(R.id.ll_usage_info)
    LinearLayout llUsageInfo;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.sl)
    NestedScrollView sl;

    /**
     * Pickers are created on first use and reused, so their data and listeners are set only once.
     */
    private DialogOptionPicker dialogPickerFreq;
    private DialogOptionPicker dialogPickerUsage;
    /**
     * Display labels built in initData in the same order as mUsageConfig and mFrequencyConfig, so
     * a picker position indexes both lists.
     */
    private List<CharSequence> mUsageList;
    private List<CharSequence> mFrequencyList;
    private DiseaseListAdapter diseaseListAdapter;
    private EastDrugsListAdapter2 eastDrugsListAdapter;

    /**
     * Static, so it is shared by every instance and outlives the activity. initData compares the
     * incoming id against it to decide whether to keep the earlier diagnoses.
     */
    private static String orderId;
    private String prescriptionId;
    /**
     * Mode last requested: false for save, true for sign and send. The password-retry dialog
     * reuses it so a retry repeats the same action.
     */
    private boolean sign = false;
    /**
     * When false, child clicks on drug and diagnosis rows are ignored. Only status 2 in
     * showPrescription sets it to false.
     */
    private boolean editorDrugs = true;
    /**
     * Config lists are read once per instance and back the picker labels built in initData.
     */
    private final List<ConfigFreq.DataBean> mFrequencyConfig = DefaultConfigManager.getInstance().getFreqConfig();
    private final List<ConfigUsage.DataBean> mUsageConfig = DefaultConfigManager.getInstance().getUsage();
    /**
     * A static final reference whose contents are replaced but never the list itself. The disease
     * adapter is handed this same list.
     */
    private static final List<ResSearchMedicalDict.DataBean> diseaseList = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet. savePrescription then leaves the diagnosis type unset
     * in the request.
     */
    private static int currentDiagnosisType = -1;
    /**
     * Passed to SearchMedicalActivity. It starts at the CHINESE code and follows the type of the
     * last accepted or loaded diagnosis.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.CHINESE.getCode();

    public static void setOrderId(String orderId) {
        AddChinesePrescriptionActivity.orderId = orderId;
    }

    /**
     * A null argument leaves the list unchanged. Otherwise the elements are copied into the
     * existing static list, so anything holding that list sees the change.
     */
    public static void setDiseaseList(List<ResSearchMedicalDict.DataBean> arrayList) {
        if (arrayList != null) {
            diseaseList.clear();
            diseaseList.addAll(arrayList);
        }
    }

    public static void setCurrentDiagnosisType(int currentDiagnosisType) {
        AddChinesePrescriptionActivity.currentDiagnosisType = currentDiagnosisType;
    }

    /**
     * Starts the screen from a fragment so the result (RESULT_OK after a successful save) reaches
     * that fragment's onActivityResult under requestCode.
     */
    public static void launcher(Context context, Fragment fragment, String orderId,int requestCode,String prescriptionId) {
        Intent intent = new Intent(context, AddChinesePrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PRESCRIPTION_ID, prescriptionId);
        fragment.startActivityForResult(intent,requestCode);
    }
    /**
     * Starts the screen without waiting for a result. Completion is still announced through the
     * SendSignEastEvent posted on success.
     */
    public static void launcher(Context context,  String orderId,String prescriptionId) {
        Intent intent = new Intent(context, AddChinesePrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PRESCRIPTION_ID, prescriptionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        //新建处方id为空
        String id = intent.getStringExtra(KEY_ORDER_ID);
        // Diagnoses and type are reset only when a non-empty order id differs from the stored one.
        // Reopening the same order keeps what was picked before.
        if (!TextUtils.isEmpty(id) && !id.equals(orderId)) {
            AddChinesePrescriptionActivity.setDiseaseList(new ArrayList<ResSearchMedicalDict.DataBean>());
            AddChinesePrescriptionActivity.setCurrentDiagnosisType(-1);
        }
        AddChinesePrescriptionActivity.setOrderId(id);
        prescriptionId = intent.getStringExtra(KEY_PRESCRIPTION_ID);
        // savePrescription parses orderId as an integer for the request body, so an empty id
        // closes the screen.
        if (TextUtils.isEmpty(orderId)) {
            showToast("id error");
            finish();
        }
        // Requests the saved prescription. showPrescription is the view callback that fills the
        // form from such a detail.
        if (!TextUtils.isEmpty(prescriptionId)) {
            mPresenter.getPrescriptionDetail(prescriptionId);

        }
        // Picker labels: usage names and frequency titles, kept in config order.
        mUsageList = new ArrayList<>();
        for (ConfigUsage.DataBean bean : mUsageConfig) {
            mUsageList.add(bean.getName());
        }
        mFrequencyList = new ArrayList<>();
        for (ConfigFreq.DataBean item : mFrequencyConfig) {
            mFrequencyList.add(item.getTitle());
        }
        // debounce runs on RxJava's computation scheduler, so observeOn brings each event back to
        // the main thread before calcTotal touches views. Typing 1, 4 quickly triggers one
        // calculation for "14", 500 ms after the last key.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etDay)
                .debounce(500, TimeUnit.MILLISECONDS)// 0.5 seconds
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent s) throws Exception {
                        calcTotal();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    protected WestPrescriptionPresenter createPresenter() {
        return new WestPrescriptionPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("中药饮片处方");
        initDiseaseAdapter();
        // Ties the complaint field to its counter view with a 200 character limit. The complaint
        // text is sent as the prescription remark.
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 200);
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(this));
        eastDrugsListAdapter = new EastDrugsListAdapter2();
        RVUtils.disableAnim(rvPrescriptionList);
        rvPrescriptionList.setAdapter(eastDrugsListAdapter);
        eastDrugsListAdapter.setOnItemClickListener(this);
        // Edit and delete icons on drug rows. The delete path reads the row from
        // eastDrugsListAdapter, which is the same adapter passed in here.
        eastDrugsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read-only prescriptions (status 2) ignore both icons.
                if (!editorDrugs) {
                    return;
                }
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugs = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        showDeleteDialog((ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) eastDrugsListAdapter.getData().get(position), position);
                        break;
                    case R.id.iv_edit:
                        // The row position travels to the edit screen and comes back as
                        // "ext_index", so onActivityResult can replace this exact row.
                        AddChineseMedicineActivity.launcher(AddChinesePrescriptionActivity.this, KEY_EDIT_DRUGS, position, drugs);
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets up the diagnosis list with delete icons. The adapter is handed diseaseList itself. The
     * delete path then checks diseaseList in updateAddBtn, and onActivityResult edits diseaseList
     * and only notifies the adapter, so both paths rely on the adapter showing that same list.
     */
    private void initDiseaseAdapter() {
        rvDisease.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new DiseaseListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvDisease);
        rvDisease.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diseaseList);
        diseaseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editorDrugs) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_delete_disease:
                        // Removing through the adapter shrinks the shared list. updateAddBtn can
                        // then show the add button again below three entries, and show the hint
                        // when none remain.
                        adapter.remove(position);
                        updateAddBtn();
                        break;
                    default:
                        break;
                }
            }
        });


        // When diagnoses were kept from an earlier launch for the same order, the add button and
        // hint are brought in line with them right away.
        if (diseaseList.size() > 0) {
            updateAddBtn();
        }
    }

    /**
     * Asks before removing a drug. The row position is captured when the dialog opens. When the
     * last drug goes, the shared usage block is hidden.
     */
    private void showDeleteDialog(final ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugs, final int position) {
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("删除药品")
                .content("你确定删除药品：" + drugs.getName() + "?")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        eastDrugsListAdapter.remove(position);
                        llUsageInfo.setVisibility(eastDrugsListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @OnClick({R.id.rl_freq, R.id.iv_back, R.id.rl_usage, R.id.btn_add, R.id.tv_add_dict, R.id.sb_save, R.id.sb_send})
    public void onViewClicked(View view) {
        // Taps that arrive too soon after the previous one are dropped, so a double tap cannot
        // open two dialogs or screens.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Closes the soft keyboard before any dialog or screen opens, unless the clicked view is
        // an EditText.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freq:
                displaySelectFrequencyDialog();
                break;
            case R.id.rl_usage:
                displayUsageDialog();
                break;
            // Opens the drug picker. The chosen drug is appended in onActivityResult under
            // KEY_ADD_DRUGS.
            case R.id.btn_add:
                AddDrugsSyncInfo addDrugs = new AddDrugsSyncInfo();
                addDrugs.freq = new ConfigFreq.DataBean();

                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = eastDrugsListAdapter.getData();
                if (!list.isEmpty()) {
                    ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = list.get(0);
                    addDrugs.freq.setTitle(drugsBean.getFreq());
                    addDrugs.usageDay = drugsBean.getDays_of_medication();
                    addDrugs.usageText = drugsBean.getUsage();
                    AddChineseMedicineActivity.launcher(this, KEY_ADD_DRUGS);
                } else {
                    AddChineseMedicineActivity.launcher(this, KEY_ADD_DRUGS);
                }
                break;
            case R.id.tv_add_dict:
                // defaultShowTag tells the search screen which diagnosis type to start with.
                // Choosing another type there replaces the current diagnoses on return.
                SearchMedicalActivity.launcher(AddChinesePrescriptionActivity.this, KEY_ADD, defaultShowTag);
                break;
            // Saving skips checkData. Only the usage, frequency, days and total checks inside
            // savePrescription apply, so a draft may have no diagnosis or drug.
            case R.id.sb_save:
                sign = false;
                showSaveDialog();
                break;
            case R.id.sb_send:
                // checkData returns true when a check failed and a toast was shown, so sending
                // stops here.
                if (checkData()) {
                    return;
                }
                sign = true;

                showSendDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Frequency picker. The chosen position indexes mFrequencyList, and the label is written to
     * tvFreqText before calcTotal recomputes the total from it.
     */
    private void displaySelectFrequencyDialog() {
        if (dialogPickerFreq == null) {
            dialogPickerFreq = new DialogOptionPicker();
            dialogPickerFreq.setData(mFrequencyList);
            dialogPickerFreq.setTitle("选择频次");
            dialogPickerFreq.setDefaultShowSize(mFrequencyList.size());
            dialogPickerFreq.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> data, int position) {
                    ConfigFreq.DataBean bean = mFrequencyConfig.get(position);
                    tvFreqText.setText(data.get(position));
                    calcTotal();
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerFreq.dismiss();
                }
            });
        }
        dialogPickerFreq.show(getSupportFragmentManager(), "freq");
    }

    /**
     * Usage picker. It only sets tvUsageText, which savePrescription copies into every drug row;
     * it does not affect the total.
     */
    private void displayUsageDialog() {
        if (dialogPickerUsage == null) {
            dialogPickerUsage = new DialogOptionPicker();
            dialogPickerUsage.setData(mUsageList);
            dialogPickerUsage.setTitle("选择用法");
            dialogPickerUsage.setDefaultShowSize(mUsageList.size());
            dialogPickerUsage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> data, int position) {
                    tvUsageText.setText(data.get(position));
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerUsage.dismiss();
                }
            });
        }
        dialogPickerUsage.show(getSupportFragmentManager(), "usage");
    }

    /**
     * Total is the config value mapped to the shown frequency title times the day count. For
     * example, if the title maps to 2 and the days field holds "7", 2 * 7 shows "14".
     */
    private void calcTotal() {
        int days;
        int freq = DefaultConfigManager.getInstance().getFreqValue(tvFreqText.getText().toString());
        // A title the config maps to 0, for example when none is picked yet, leaves the current
        // total untouched.
        if (freq == 0) {
            return;
        }
        String daysString = etDay.getText().toString().trim();
        // Empty or zero days clear the total. savePrescription then refuses to save until a valid
        // count is entered.
        if (TextUtils.isEmpty(daysString) || Double.valueOf(daysString) == 0) {
            tvDoseTotal.setText("");
            return;
        } else {
            days = Integer.valueOf(daysString);
        }
        int count = freq * days;
        tvDoseTotal.setText(String.valueOf(count));
    }

    /**
     * Validation before sign and send, checked in this order: diagnosis, drug, usage, frequency,
     * days. The first failure shows a centered toast and returns true.
     */
    private boolean checkData() {
        if (diseaseList.isEmpty()) {
            ToastUtil.showCenterToast(this, "请添加诊断");
            return true;
        }
        if (eastDrugsListAdapter.getData().isEmpty()) {
            ToastUtil.showCenterToast(this, "请添加药品");
            return true;
        }
        String freq = tvFreqText.getText().toString().trim();
        String day = etDay.getText().toString().trim();
        if (TextUtils.isEmpty(tvUsageText.getText().toString().trim())) {
            ToastUtil.showCenterToast(this, "请选择用法");
            return true;
        }
        if (TextUtils.isEmpty(freq)) {
            ToastUtil.showCenterToast(this, "请输入频次");
            return true;
        }
        if (TextUtils.isEmpty(day) || "0".equals(day)) {
            ToastUtil.showCenterToast(this, "请输入天数");
            return true;
        }
        return false;
    }

    /**
     * Both confirm dialogs call savePrescription with the sign flag set just before they were
     * shown. Only the title and text differ.
     */
    private void showSaveDialog() {
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("保存处方")
                .content("是否要保存处方？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        savePrescription(sign);
                    }
                })
                .build();
        dialog.show(this.getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    private void showSendDialog() {
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给药师审核？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        savePrescription(sign);
                    }
                })
                .build();
        dialog.show(this.getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Builds and submits the request after its own field checks. Every drug row gets the shared
     * usage, frequency, days and total from the form, plus its own id, amount, unit and
     * requirements.
     */
    private void savePrescription(boolean isSign) {
        if (TextUtils.isEmpty(tvUsageText.getText().toString())) {
            showToast("请选择用法");
            return;
        }
        if (TextUtils.isEmpty(tvFreqText.getText().toString())) {
            showToast("请选择用药频次");
            return;
        }
        if (TextUtils.isEmpty(etDay.getText().toString())) {
            showToast("请输入用药天数");
            return;
        }
        // An empty total means calcTotal could not compute one (no mapped frequency or no valid
        // days), and saving stops here.
        if (TextUtils.isEmpty(tvDoseTotal.getText().toString())) {
            showToast("请输入总剂量");
            return;
        }
        String remark = etChiefComplaint.getText().toString().trim();
        ReqGeneratePrescriptions body
                = new ReqGeneratePrescriptions();
        // orderId must be numeric text; initData has already rejected an empty one.
        body.setOrder_id(Integer.valueOf(orderId));
        body.setPrescription_type(1);
        // Names and codes are joined with the full-width semicolon and the trailing one is cut
        // off. Names A and B give "A；B；", and the substring before the last separator is "A；B".
        // showPrescription splits on the same character.
        if (diseaseList.size() > 0) {
            StringBuilder disease = new StringBuilder();
            StringBuilder diseaseCode = new StringBuilder();
            int size = diseaseList.size();
            for (int i = 0; i < size; ++i) {
                ResSearchMedicalDict.DataBean dataBean = diseaseList.get(i);
                disease.append(dataBean.getName());
                disease.append("；");
                diseaseCode.append(dataBean.getCode());
                diseaseCode.append("；");
            }
            String t = disease.toString();
            String clinical_diagnosis = t.substring(0, t.lastIndexOf("；"));
            t = diseaseCode.toString();
            String clinical_diagnosis_code = t.substring(0, t.lastIndexOf("；"));
            body.setClinical_diagnosis(clinical_diagnosis);
            body.setClinical_diagnosis_code(clinical_diagnosis_code);
        } else {
            body.setClinical_diagnosis("");
            body.setClinical_diagnosis_code("");
        }
        // With no chosen type (-1) the type field is left as the body's default.
        if (currentDiagnosisType != -1) {
            body.setClinical_diagnosis_type(currentDiagnosisType);
        }
        body.setDoctor_id(UserManager.get().getDoctorId());
        body.setPrescription_category(2);
        body.setIs_sign(isSign);
        body.setRemark(remark);


        List<AddDrugsItem> items = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : eastDrugsListAdapter.getData()) {
            AddDrugsItem addDrugsItem = new AddDrugsItem();
            addDrugsItem.setUsage(tvUsageText.getText().toString().trim());
            addDrugsItem.setDrug_id("" + drugsBean.getDrug_id());
            addDrugsItem.setDose_onetime(drugsBean.getNumber());
            addDrugsItem.setNumber("" + drugsBean.getNumber());
            addDrugsItem.setDose_unit(drugsBean.getOnetime_unit());
            addDrugsItem.setFreq(tvFreqText.getText().toString());
            addDrugsItem.setDays_of_medication(etDay.getText().toString().trim());
            addDrugsItem.setSpecial_requirements(drugsBean.getSpecial_requirements());
            // Parses the shared total text. calcTotal writes plain integers, while updateUsageInfo
            // writes the stored value.
            addDrugsItem.setDose_total(Double.valueOf(tvDoseTotal.getText().toString().trim()));

            addDrugsItem.setSingle_unit_type(drugsBean.getSingle_unit_type());
            addDrugsItem.setTotal_unit_type(drugsBean.getTotal_unit_type());

            items.add(addDrugsItem);
        }
        body.setDrugs(items);
        body.setRemark(remark);
        String text = "";
        if (isSign) {
            text = "发送成功";
        } else {
            text = "保存成功";
        }
        // No prescription id creates a new prescription, while an id updates that one. text
        // becomes the success message passed to the presenter.
        if (TextUtils.isEmpty(prescriptionId)) {
            mPresenter.generatePrescriptions(text, body);
        } else {
            mPresenter.changePrescription(text, body, prescriptionId);
        }
    }

    /**
     * Accepts a diagnosis only while fewer than KEY_DISEASE_COUNT are held and no equal entry (per
     * List.contains) is already present.
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean item) {
        if (diseaseList.size() >= KEY_DISEASE_COUNT || diseaseList.contains(item)) {
            return false;
        }
        return true;
    }


    /**
     * Handles returns from the diagnosis search and the drug add and edit screens. A cancelled
     * result changes no data, but the usage block visibility is still refreshed at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (KEY_ADD == requestCode && resultCode == RESULT_OK) {
            ResSearchMedicalDict.DataBean item = data.getParcelableExtra("ict_item");
            int diagnosisType = data.getIntExtra("key_diagnosis_type", 0);
            // Diagnoses must share one type. If a result of another type arrives, the list is
            // emptied first. Two diagnoses of type X followed by one of type Y leaves just the Y
            // entry.
            if (diseaseList.size() > 0) {
                if (diagnosisType != currentDiagnosisType) {
                    diseaseList.clear();
                }
            }
            if (isMatchAddCondition(item)) {
                diseaseList.add(item);
                // Type and search tag change only when the item is actually added, so a refused
                // duplicate or a fourth entry keeps the old type.
                currentDiagnosisType = diagnosisType;
                defaultShowTag = diagnosisType;
            }

            // The adapter shows diseaseList itself, so a notify is enough after editing the list
            // directly.
            diseaseListAdapter.notifyDataSetChanged();
            updateAddBtn();
        } else if (KEY_ADD_DRUGS == requestCode && resultCode == RESULT_OK) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugs = data.getParcelableExtra("ext_drugs");
            eastDrugsListAdapter.addData(drugs);
        } else if (KEY_EDIT_DRUGS == requestCode && resultCode == RESULT_OK) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugs = data.getParcelableExtra("ext_drugs");
            // The index sent by the edit launch comes back here; it defaults to 0 when missing.
            int position = data.getIntExtra("ext_index", 0);
            eastDrugsListAdapter.setData(position, drugs);
        }
        // The usage block is visible exactly when at least one drug is listed.
        llUsageInfo.setVisibility(eastDrugsListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the add button at three diagnoses and shows the hint only when there are none. It does
     * not look at editorDrugs, so showPrescription sets the button again afterwards.
     */
    private void updateAddBtn() {
        if (diseaseList.size() >= KEY_DISEASE_COUNT) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
        tvTips.setVisibility(diseaseList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets RESULT_OK for a caller waiting on a result, posts SendSignEastEvent for other
     * listeners, and closes the screen.
     */
    @Override
    public void savePrescriptionSucceed() {
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, 1);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new SendSignEastEvent());
        finish();
    }

    /**
     * Fills the form from a loaded prescription and applies its status. Drugs are shown even when
     * the diagnosis data is rejected further down.
     */
    @Override
    public void showPrescription(ResPrescriptionDetail.DataBean bean) {
        if (bean != null) {
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> prescription_drugs = bean.getPrescription_info().getPrescription_drugs();
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = new ArrayList<>();
            // Drugs arrive grouped. They are flattened into one list, and each drug is tagged with
            // its group id as text.
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean item : prescription_drugs) {
                for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : item.getDrugs()) {
                    drugsBean.group_id = "" + item.getGroup_id();
                    list.add(drugsBean);
                }
            }
            eastDrugsListAdapter.setNewData(list);
            if (!list.isEmpty()) {
                etChiefComplaint.setText(bean.getPrescription_info().getRemark());
            }
            //没诊断 或 没id 不填充诊断
            String diagnosisText = bean.getPrescription_info().getClinical_diagnosis();
            String diagnosisCode = bean.getClinical_diagnosis_code();
            if (diagnosisText == null || diagnosisCode == null) {
                showToast("处方诊断数据有误，请重新添加");
                diagnosisText = "";
                diagnosisCode = "";
            }
            currentDiagnosisType = bean.getClinical_diagnosis_type();
            defaultShowTag = bean.getClinical_diagnosis_type();
            // Both strings are split on the separator used by savePrescription. "A；B" with "c1；c2"
            // gives two pairs; unequal counts reject the whole diagnosis set.
            String[] clinicalDiagnosis = diagnosisText.split("；");
            String[] code = diagnosisCode.split("；");
            if (clinicalDiagnosis.length != code.length) {
                showToast("处方诊断数据有误，请重新添加");
                return;
            }
            // Rebuilds the shared list in place, so the disease adapter keeps showing it.
            diseaseList.clear();
            if (!TextUtils.isEmpty(diagnosisText)) {
                for (int i = 0; i < clinicalDiagnosis.length; i++) {
                    ResSearchMedicalDict.DataBean resultBean = new ResSearchMedicalDict.DataBean();
                    resultBean.setCode(code[i]);
                    resultBean.setName(clinicalDiagnosis[i]);
                    diseaseList.add(resultBean);
                }
            }
            updateAddBtn();
            // Status 2 hides the bottom actions and record button, locks the complaint field and
            // disables editing. Status 3 keeps editing but hides save. Other values leave
            // editorDrugs as it was.
            switch (bean.getPrescription_info().getStatus()) {
                case 1:
                    editorDrugs = true;
                    break;
                case 2:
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
            // Recomputed after the status switch because updateAddBtn ignores editorDrugs and
            // would show the button on a read-only prescription.
            if (editorDrugs && diseaseList.size() < KEY_DISEASE_COUNT) {
                tvAddDict.setVisibility(View.VISIBLE);
            } else {
                tvAddDict.setVisibility(View.GONE);
            }
            // Hides the diagnosis delete icons on read-only prescriptions, and notifies so the
            // rebuilt list is drawn.
            diseaseListAdapter.setShowDelete(editorDrugs);
            diseaseListAdapter.notifyDataSetChanged();
            updateUsageInfo(bean, list);
        }

    }

    /**
     * Restores the shared frequency, days, usage and total from the first drug of the first group,
     * since savePrescription writes the same values to every row. It stops early when any level is
     * empty.
     */
    private void updateUsageInfo(ResPrescriptionDetail.DataBean bean, List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list) {
        llUsageInfo.setVisibility(View.VISIBLE);
        if (list.isEmpty()) {
            return;
        }
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean prescription_info = bean.getPrescription_info();
        if (prescription_info == null) {
            return;
        }
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> prescription_drugs = prescription_info.getPrescription_drugs();
        if (prescription_drugs.isEmpty()) {
            return;
        }
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = prescription_drugs.get(0).getDrugs();
        if (drugs.isEmpty()) {
            return;
        }

        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = drugs.get(0);
        String freq = drugsBean.getFreq();
        String days_of_medication = drugsBean.getDays_of_medication();
        String usage = drugsBean.getUsage();
        String dose_total = drugsBean.getDose_total();

        // Setting the days text fires the debounced watcher from initData. About 500 ms later
        // calcTotal may replace the restored total with frequency times days, or clear it when
        // days is zero.
        tvFreqText.setText("" + freq);
        etDay.setText("" + days_of_medication);
        tvUsageText.setText("" + usage);
        tvDoseTotal.setText(dose_total);
    }

    /**
     * Empty messages are ignored, so some failures produce no visible feedback.
     */
    @Override
    public void requestError(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * The password dialog can only be closed with a button. "Retry" repeats savePrescription with
     * the last sign flag, while the other button opens the forgotten-password screen.
     */
    @Override
    public void showCAPasswordWrong(boolean isSignPasswordWrong) {
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(AddChinesePrescriptionActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        savePrescription(sign);
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_east_prescription;
    }

    /**
     * Row taps do nothing; drugs are edited and deleted through the row icons handled in initView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
