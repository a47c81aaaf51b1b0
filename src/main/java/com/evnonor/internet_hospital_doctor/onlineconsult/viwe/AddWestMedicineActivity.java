/*
 * Edits one western or patent-medicine entry of a prescription and hands it back to the calling
 * screen as an activity result. The caller starts it through one of the two launchers, passing a
 * map of group label to current entry count and, when editing, the existing drug and its list
 * index. The user picks a drug on a search screen, whose result arrives in onActivityResult, picks
 * group, usage, frequency and the single and total units from option pickers, and types the single
 * dose and the number of days. Every such change re-runs calc, which derives the total from dose,
 * daily frequency, days and the drug's conversion ratios, and then resultCeil rounds it up.
 * mDrugsBean is the shared state: the drug result and the pickers write names, unit types and
 * ratios into it, calc reads them, and save copies the visible fields into it before returning it.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 新增西药/中成药
 */
public class AddWestMedicineActivity extends MVPActivityImpl<SearchDrugsInfoPresenter>
        implements SearchDrugsInfoContract.View {

    /**
     * Label shown for group id "0". It is mapped back to "0" when saving, and it is the first
     * option of the group picker.
     */
    private static final String KEY_GROUP_EMPTY = "不分组";
    private static final int KEY_GROUP_MAX = 5;
    private static final String TAG = "AddWestMedicineActivity";
    /**
     * Unit type codes that calc compares against. The code's own log labels name single type 1 as
     * clinic unit, single type 2 as dose unit, total type 1 as clinic unit and total type 3 as
     * stock unit.
     */
    private static final int KEY_SINGLE_UNIT_ONE = 1;
    private static final int KEY_SINGLE_UNIT_TOW = 2;
    private static final int KEY_TOTAL_UNIT_ONE = 1;
    private static final int KEY_TOTAL_UNIT_THREE = 3;
    /**
     * resultCeil expects a split on "." to give the integer part and the fraction part, so two
     * pieces.
     */
    private static final int KEY_UNTIL_MAX_LEN = 2;
    /**
     * Request code for the drug search screen; onActivityResult reacts only to this code.
     */
    private static final int KEY_ADD = 16;
    /**
     * Read once when the activity is created. The freq picker's selected position indexes straight
     * into freqConfig, so the picker list must keep the same order.
     */
    private final List<ConfigFreq.DataBean> freqConfig = DefaultConfigManager.getInstance().getFreqConfig();
    private final List<ConfigUsage.DataBean> usageConfig = DefaultConfigManager.getInstance().getUsage();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.st_save)
    TextView stSave;
    @BindView(R.id.tv_name)
    TextView tvName; // 药品名称
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.rl_add_drugs)
    RelativeLayout rlAddDrugs;
    @BindView(R.id.tv_drugs_name)
    TextView tvDrugsName; // 药品名称
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_specification_text)
    TextView tvSpecificationText;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.iv_down_use)
    ImageView ivDownUse;
    @BindView(R.id.tv_formulation)
    TextView tvFormulation;
    @BindView(R.id.tv_usage_text)
    TextView tvUsageText;
    @BindView(R.id.rl_usage)
    RelativeLayout rlUsage;
    @BindView(R.id.rl_freq)
    RelativeLayout rlFreq;
    @BindView(R.id.tv_freq_text)
    TextView tvFreqText;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_down_count)
    ImageView ivDownCount;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_group_text) // 分组
    TextView tvGroupText;
    @BindView(R.id.tv_group) //分组
    TextView tvGroup;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.iv_down_single)
    ImageView ivDownSingle;
    @BindView(R.id.tv_count_single) // 单次量
    TextView tvCountSingle;
    @BindView(R.id.tv_single_unit)
    TextView tvSingleUnit; // 单位
    @BindView(R.id.view_single)
    View viewSingle;
    EditText etSingle; // 单次量
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_unit)
    TextView tvTotalUnit; // 总量单位
    @BindView(R.id.tv_total_text)
    TextView tvTotalText; // 总量 单独计算
    @BindView(R.id.iv_down_total)
    ImageView ivDownTotal;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_day)
    TextView tvDay;
    EditText etDay;

    private static final String KEY_DRUGS_GROUP_MAP = "KEY_DRUGS_GROUP_MAP";
    private static final String KEY_DRUGS = "KEY_DRUGS";
    private static final String KEY_DRUGS_INDEX = "KEY_DRUGS_INDEX";

    /**
     * Picker dialogs kept across clicks, so a picker can be shown again without building it anew.
     */
    private DialogOptionPicker dialogPickerDosage;
    private DialogOptionPicker dialogPickerUsage;
    private DialogOptionPicker dialogPickerFreq;
    private DialogOptionPicker dialogPicker;
    private DialogOptionPicker dialogPickerTotal;
    /**
     * Entry being edited. It is passed in when editing, or created empty for a new drug. A null
     * name means no drug has been chosen yet, and every guard checks that.
     */
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mDrugsBean;
    /**
     * Position of the entry in the caller's list. It is returned unchanged as "ext_index" so the
     * caller can replace that row.
     */
    private int index;
    /**
     * Group label to number of drugs already in that group, supplied by the caller. The group
     * picker reads it to enforce a limit of five per group.
     */
    private Map<String, Integer> drugsMap;

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        if (App.isDebug()) {
            tvTitle.setText(AddWestMedicineActivity.class.getSimpleName());
        } else {
            tvTitle.setText("西/中成药处方");
        }

        // Limits the typed single dose to 999.99 so the numeric parsing in calc sees bounded
        // input.
        etSingle.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(999.99)});
        // Recomputes the total 500 ms after the last edit of the single dose, on the main thread,
        // so a total is not computed for every keystroke.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etSingle)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    // No drug chosen yet, so the unit types and ratios that calc needs are not
                    // set.
                    if (mDrugsBean.getName() == null) {
                        return;
                    }

                    String single = etSingle.getText().toString().trim();
                    Log.i(TAG, "onNext single : " + single);
                    // A cleared dose also clears the total, so no stale total is left next to an
                    // empty field.
                    if (TextUtils.isEmpty(single)) {
                        tvTotalText.setText("");
                    } else {
                        calc(false);
                    }
                }));
        // The same debounced recompute, applied to the days field.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etDay)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    if (mDrugsBean.getName() == null) {
                        return;
                    }

                    String day = etDay.getText().toString().trim();
                    // Zero or empty days blank the total. calc applies the same rule when it runs.
                    if (TextUtils.isEmpty(day) || "0".equals(day)) {
                        tvTotalText.setText("");
                    } else {
                        calc(false);
                    }
                }));
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Defaults to 0 when the caller used the launcher without an index, which is the one for a
        // new drug.
        index = intent.getIntExtra(KEY_DRUGS_INDEX, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller's group-count map travels in the extras bundle as a SerializableMap and
            // is unwrapped here.
            SerializableMap drugsMaps = (SerializableMap) extras.get(KEY_DRUGS_GROUP_MAP);
            drugsMap = drugsMaps.getMap();
            Set<Map.Entry<String, Integer>> entries = drugsMap.entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                Log.e(TAG, "onViewClicked key: " + entry.getKey());
                Log.e(TAG, "onViewClicked val: " + entry.getValue());
            }

        }
        // Present only when the caller is editing an existing entry, and then the view fields are
        // filled from it.
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean =
                (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean)
                        intent.getParcelableExtra(KEY_DRUGS);
        mDrugsBean = drugsBean;
        if (drugsBean != null) {
            tvDrugsName.setText(drugsBean.getName());
            String groupId = drugsBean.group_id;
            // Group id "0" means the entry is not in a group, and it is shown with the ungrouped
            // label.
            if ("0".equals(groupId)) {
                groupId = KEY_GROUP_EMPTY;
            }
            tvGroupText.setText("" + groupId); //分组
            tvFormulation.setText(drugsBean.getDosage_form()); // 剂型
            tvSpecificationText.setText(drugsBean.getSpecifications()); // 规格
            tvUsageText.setText(drugsBean.getUsage()); // 用法
            etSingle.setText("" + drugsBean.getNumber()); // 单次
            tvSingleUnit.setText(drugsBean.getOnetime_unit()); // 单次单位
            tvFreqText.setText(drugsBean.getFreq()); // 频率
            etDay.setText("" + drugsBean.getDays_of_medication()); // 天数
            tvTotalText.setText("" + drugsBean.getDose_total()); // 总量
            tvTotalUnit.setText(drugsBean.getAll_unit()); // 总量单位
        } else {// 添加新药物
            mDrugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_medicine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the drug search opened with KEY_ADD is handled here. Other
        // results are ignored.
        if (KEY_ADD == requestCode && RESULT_OK == resultCode) {
            Parcelable parcelExtra = data.getParcelableExtra("KEY_DRUG");
            DrugsInfo.DataBean drugsBean = (DrugsInfo.DataBean) parcelExtra;
            Log.e(TAG, "onActivityResult: " + drugsBean.toString());
            // Copies the unit lists into mDrugsBean first, because the single and total unit
            // pickers build their options from those lists.
            syncInfo(drugsBean);
            tvDrugsName.setText(drugsBean.getName());
            // Choosing a new drug always resets the group to ungrouped.
            tvGroupText.setText("不分组"); //分组
            tvFormulation.setText(drugsBean.getDosage_form_show()); // 剂型
            tvSpecificationText.setText(drugsBean.getSpecification()); // 规格
            tvUsageText.setText(drugsBean.getUsage()); // 用法

            // Uses the drug's own one-time unit when present, and otherwise the first entry of its
            // single-unit list. The chosen type is stored because calc branches on it.
            DrugsInfo.DataBean.OnetimeUnitType unit_Type = drugsBean.getOnetime_unit_type();
            if (unit_Type == null) {
                tvSingleUnit.setText(drugsBean.getSingel_unit().get(0).getUnit()); // 单次单位
                mDrugsBean.setOnetime_unit(drugsBean.getSingel_unit().get(0).getUnit());
                mDrugsBean.setSingle_unit_type(drugsBean.getSingel_unit().get(0).getType());
            } else {
                tvSingleUnit.setText(unit_Type.getUnit());
                mDrugsBean.setOnetime_unit(unit_Type.getUnit());
                mDrugsBean.setSingle_unit_type(unit_Type.getType());
            }
            etSingle.setText(drugsBean.getDose_onetime()); // 单次
            // The total unit always defaults to the first entry of the total-unit list.
            tvTotalUnit.setText(drugsBean.getTotal_unit().get(0).getUnit()); // 总量单位

            mDrugsBean.setTotal_unit_type(drugsBean.getTotal_unit().get(0).getType());

            // The ratios are copied before calc runs, because some branches of calc divide by
            // them.
            mDrugsBean.setStock_conversion_ratio(drugsBean.getStock_conversion_ratio());
            mDrugsBean.setClinic_conversion_ratio(drugsBean.getClinic_conversion_ratio());
            mDrugsBean.setDose_conversion_ratio(drugsBean.getDose_conversion_ratio());
            calc(false);
        }

    }

    /**
     * Converts the search result into prescription-bean form. Only name, form, specification, drug
     * id, unit lists and usage are copied here. The displayed units and ratios are set by the
     * caller.
     */
    private void syncInfo(DrugsInfo.DataBean drugsBean) {
        mDrugsBean.setName(drugsBean.getName());
        mDrugsBean.setDosage_form(drugsBean.getDosage_form_show());
        mDrugsBean.setSpecifications(drugsBean.getSpecification());
        mDrugsBean.setDrug_id(drugsBean.getDrug_id());
        setSingleUnit(drugsBean.getSingel_unit());
        setTotalUnit(drugsBean.getTotal_unit());
        mDrugsBean.setUsage(drugsBean.getUsage_show()); // 用法
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_add_drugs})
    public void onViewClickedSave(View view) {
        // Ignores a click that follows too quickly after the last one, so two search screens are
        // not opened.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.rl_add_drugs:
                // Opened for a result, so the chosen drug comes back through onActivityResult with
                // KEY_ADD.
                SearchDrugsActivity.launcherSearchWest(AddWestMedicineActivity.this, KEY_ADD);
                break;
        }
    }

    @OnClick(R.id.rl_group)
    public void onViewClickedGroup() {
        // The options are the ungrouped label and groups "1" to "5".
        List<CharSequence> dosage;
        dosage = new ArrayList<>();
        dosage.add(KEY_GROUP_EMPTY);
        dosage.add("1");
        dosage.add("2");
        dosage.add("3");
        dosage.add("4");
        dosage.add("5");
        // Each picker is built once with the list as it is at that time. Later calls only show it
        // again. The single and total unit pickers are instead rebuilt on each call, so their
        // options and captured unit list follow the current drug.
        if (dialogPicker == null) {
            dialogPicker = new DialogOptionPicker();
            dialogPicker.setData(dosage);
            dialogPicker.setTitle("选择分组");
            dialogPicker.setDefaultShowSize(dosage.size());
            dialogPicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> options, int position) {
                    String selected = options.get(position).toString();
                    // Groups missing from the map have no drugs yet and are accepted at once. For
                    // example, with {"2": 5}, choosing "2" shows the full-group toast and keeps
                    // the old group, while choosing "3" is accepted.
                    if (drugsMap.containsKey(selected)) {
                        Integer integer = drugsMap.get(selected);
                        if (integer < 5) {
                            tvGroupText.setText(selected);
                        } else {
                            showToast("该分组已满，最多5个");
                        }
                    } else {
                        tvGroupText.setText(selected);
                    }
                    Log.e(TAG, "onSelected group : " + selected);
                }

                @Override
                public void onNothingSelected() {
                    dialogPicker.dismiss();
                }
            });
        }
        dialogPicker.show(getSupportFragmentManager(), "group");
    }

    @OnClick(R.id.rl_freq)
    public void onViewClickedFreq() {
        // The title list is rebuilt on each click, but it reaches a picker only when the picker is
        // first created.
        List<CharSequence> list = new ArrayList<>();
        for (ConfigFreq.DataBean datum : freqConfig) {
            list.add(datum.getTitle());
        }

        if (dialogPickerFreq == null) {
            dialogPickerFreq = new DialogOptionPicker();
            dialogPickerFreq.setData(list);
            dialogPickerFreq.setTitle("选择频次");
            dialogPickerFreq.setDefaultShowSize(list.size());
            dialogPickerFreq.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> options, int position) {

                    // The position indexes freqConfig directly, since the list was filled from it
                    // in order.
                    ConfigFreq.DataBean dataBean = freqConfig.get(position);
                    Log.i(TAG, "频次: " + String.valueOf(options.get(position)));
                    Log.i(TAG, "频次: " + dataBean.getDaily_times());

                    // calc later finds the daily count from this displayed title, so the text must
                    // stay exactly the config title.
                    tvFreqText.setText(options.get(position));
                    calc(false);
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerFreq.dismiss();
                }

            });
        }
        dialogPickerFreq.show(getSupportFragmentManager(), "freq");
    }

    @OnClick(R.id.rl_usage)
    public void onViewClickedUsage() {
        List<CharSequence> list = new ArrayList<>();
        for (ConfigUsage.DataBean datum : usageConfig) {
            list.add(datum.getName());
        }

        if (dialogPickerUsage == null) {
            dialogPickerUsage = new DialogOptionPicker();
            dialogPickerUsage.setData(list);
            dialogPickerUsage.setTitle("选择用法");
            dialogPickerUsage.setDefaultShowSize(list.size());
            dialogPickerUsage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> options, int position) {
                    // Usage is not a term of the total formula. calc still runs again so the total
                    // stays current.
                    tvUsageText.setText(options.get(position));
                    calc(false);
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerUsage.dismiss();
                }

            });
        }
        dialogPickerUsage.show(getSupportFragmentManager(), "usage");
    }


    @OnClick(R.id.rl_single)
    public void onViewClickedSingle() {
        List<CharSequence> list = new ArrayList<>();
        // The unit list is filled only by syncInfo or by an entry passed in for editing. A null
        // list therefore means no drug has been chosen.
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> singleUnitBeans = mDrugsBean.getSingel_unit();

        if (singleUnitBeans == null) { // 还没选药
            showTipsDrugs();
            return;
        }

        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean singelUnit : singleUnitBeans) {
            list.add(singelUnit.getUnit());
        }
        dialogPickerDosage = new DialogOptionPicker();
        dialogPickerDosage.setData(list);
        dialogPickerDosage.setTitle("选择用量");
        dialogPickerDosage.setDefaultShowSize(list.size());
        dialogPickerDosage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> options, int position) {
                tvSingleUnit.setText(options.get(position));
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean
                        singelUnit = singleUnitBeans.get(position);
                mDrugsBean.setSingle_unit_type(singelUnit.getType());
                calc(false);
            }

            @Override
            public void onNothingSelected() {
                dialogPickerDosage.dismiss();
            }

        });
        dialogPickerDosage.show(getSupportFragmentManager(), "single");
    }


    @OnClick(R.id.rl_total)
    public void onViewClickedTotal() {
        // Unlike the single-unit picker, this guard checks the drug name rather than the unit
        // list.
        if (mDrugsBean.getName() == null) {
            showTipsDrugs();
            return;
        }

        List<CharSequence> list = new ArrayList<>();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean> totalUnitBeans = mDrugsBean.getTotal_unit();

        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean totalUnitBean : totalUnitBeans) {
            list.add(totalUnitBean.getUnit());
        }
        dialogPickerTotal = new DialogOptionPicker();
        dialogPickerTotal.setData(list);
        dialogPickerTotal.setTitle("选择总量");
        dialogPickerTotal.setDefaultShowSize(list.size());
        dialogPickerTotal.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> options, int position) {
                tvTotalUnit.setText(options.get(position));
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean
                        totalUnitBean = totalUnitBeans.get(position);
                // Only the type code changes what calc does. The unit text is just shown and
                // saved.
                mDrugsBean.setTotal_unit_type(totalUnitBean.getType());
                calc(false);
            }

            @Override
            public void onNothingSelected() {
                dialogPickerTotal.dismiss();
            }

        });
        dialogPickerTotal.show(getSupportFragmentManager(), "total");
    }

    /**
     * 计算 系数 等
     */
    private boolean calc(boolean isToast) {
        // Reads frequency, days and single dose from the views and checks them in this order. Only
        // the first failing check is reported, and only when isToast is true, which is the save
        // path. It then picks one of four formulas by the pair of unit types.
        String frequency = tvFreqText.getText().toString().trim();// 频次文字
        String dayStr = etDay.getText().toString().trim();
        String single = etSingle.getText().toString().trim();

        // An empty dose or a dose of zero blanks the total and stops the calculation.
        if (TextUtils.isEmpty(single) || Double.valueOf(single) == 0) {
            if (isToast) {
                showToast("请输入单次用量");
            }
            tvTotalText.setText("");
            return false;
        }

        // A unit type of 0 means no unit has been chosen. The calculation stops without a toast
        // even on save, so save then does nothing.
        if (mDrugsBean.getSingle_unit_type() == 0) { // 服用体量
            return false;
        }
        if (mDrugsBean.getTotal_unit_type() == 0) { // 开药体量
            return false;
        }
        if (TextUtils.isEmpty(frequency)) {
            if (isToast) {
                showToast("请输入频次");
            }
            return false;
        }

        if (TextUtils.isEmpty(dayStr) || "0".equals(dayStr)) {
            if (isToast) {
                showToast("请输入天数");
            }
            tvTotalText.setText("");
            return false;
        }

        // The dose is stored on the bean only after all checks have passed.
        mDrugsBean.setNumber("" + single); // 单次用量
        // Daily times looked up from the displayed frequency title through the config manager.
        int freq = DefaultConfigManager.getInstance().getFreqValue(tvFreqText.getText().toString());
        Log.e(TAG, "calc frequency: " + frequency);
        Log.e(TAG, "calc freq: " + freq);
        Log.e(TAG, "calc day: " + dayStr);
        Log.e(TAG, "calc single: " + single);
        Log.e(TAG, "calc singleUsageType: " + mDrugsBean.getSingle_unit_type());
        Log.e(TAG, "calc totalUsageType: " + mDrugsBean.getTotal_unit_type());
        String conversionRatio = mDrugsBean.getStock_conversion_ratio();///库存系数
        Log.e(TAG, "calc conversionRatio 库存系数: " + conversionRatio);
        String doseConversionRatio = mDrugsBean.getDose_conversion_ratio();///剂量系数
        Log.e(TAG, "calc doseConversionRatio 剂量系数 : " + doseConversionRatio);
        String clinicConversionRatio = mDrugsBean.getClinic_conversion_ratio();///门诊系数
        Log.e(TAG, "calc doseConversionRatio 门诊系数 : " + clinicConversionRatio);
        // Clinic unit to clinic unit: single 2, freq 3, days 7 gives 2 × 3 × 7 = 42.0, which
        // resultCeil turns into "42". Here the days value is parsed as an integer.
        if (mDrugsBean.getSingle_unit_type() == KEY_SINGLE_UNIT_ONE &&
                mDrugsBean.getTotal_unit_type() == KEY_TOTAL_UNIT_ONE) { // 单次 * 频次 * 天数
            double total = Double.valueOf(single) * freq * Integer.valueOf(dayStr);
            tvTotalText.setText("" + total);
            Log.e(TAG, "calc: 单次门诊，总量门诊 =   单次 * 频次 * 天数  ->  "
                    + single + " * " + (freq) + " * " + (dayStr) + " = " + total);
            resultCeil();
            return true;
        } else if (mDrugsBean.getSingle_unit_type() == KEY_SINGLE_UNIT_ONE &&
                mDrugsBean.getTotal_unit_type() == KEY_TOTAL_UNIT_THREE) { // (单次 * 频次 * 天数 * 门诊系数) / 库存系数
            double total = Double.valueOf(single) * freq * Double.valueOf(dayStr) * Double.valueOf(clinicConversionRatio) /
                    Double.valueOf(conversionRatio);
            tvTotalText.setText("" + total);
            Log.e(TAG, "calc: 单次门诊，总量门诊  (单次 * 频次 * 天数 * 门诊系数)  / 库存->  "
                    + single + " * " + freq + " * " + (dayStr) + " * " + clinicConversionRatio + " / " + conversionRatio + " = " + total);
            resultCeil();
            return true;
        } else if (mDrugsBean.getSingle_unit_type() == KEY_SINGLE_UNIT_TOW &&
                mDrugsBean.getTotal_unit_type() == KEY_TOTAL_UNIT_ONE) { // (单次 * 频次 * 天数) / 剂量系数 / 门诊系数
            double total = Double.valueOf(single) * freq * Double.valueOf(dayStr) / Double.valueOf(doseConversionRatio) / Double.valueOf(clinicConversionRatio);
            tvTotalText.setText("" + total);
            Log.e(TAG, "calc: 单次剂量，总量门诊  (单次 * 频次 * 天数) /  剂量系数 / 门诊系数  -> " +
                    " (" + single + " * " + freq + " * " + (dayStr) + " )"
                    + "  / " + doseConversionRatio + " / " + clinicConversionRatio + " = " + total);
            resultCeil();
            return true;
        } else if (mDrugsBean.getSingle_unit_type() == KEY_SINGLE_UNIT_TOW &&
                mDrugsBean.getTotal_unit_type() == KEY_TOTAL_UNIT_THREE) { // (单次 * 频次 * 天数) / 剂量系数 / 库存系数
            double total = Double.valueOf(single) * freq * Double.valueOf(dayStr) / Double.valueOf(doseConversionRatio) / Double.valueOf(conversionRatio);
            tvTotalText.setText("" + total);
            Log.e(TAG, "calc: 单次剂量，总量库存  (单次 * 频次 * 天数) /  剂量系数 / 库存系数   -> " +
                    " (" + single + " * " + freq + " * " + (dayStr) + " )"
                    + " / " + doseConversionRatio + " / " + conversionRatio + " = " + total);
            resultCeil();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Rounds the displayed total up to a whole number by text. "4.2" has a non-zero fraction and
     * becomes 5, and "42.0" becomes 42. Text without a "." leaves ceil at its initial 0.
     */
    private void resultCeil() {
        String toString = tvTotalText.getText().toString().trim();
        int ceil = 0;
        if (!TextUtils.isEmpty(toString)) {
            String[] split = toString.split("\\.");
            if (split.length >= KEY_UNTIL_MAX_LEN) {
                // The fraction part is parsed as a number, so "0" or "00" counts as no fraction.
                if (Double.valueOf(split[1]) > 0) { // 有小数部分则进一
                    ceil = Integer.valueOf(split[0]) + 1; // 取整
                } else {
                    ceil = Integer.valueOf(split[0]); // 取整
                }
            }
            tvTotalText.setText("" + ceil);
            Log.e(TAG, "calc: 取整之后 :" + ceil);
        }
    }

    @OnClick(R.id.st_save)
    public void onViewClickedSave() {

        // Checks run in order: a drug chosen, a usage set, then calc with toasts. calc also
        // refreshes the total before it is saved.
        String drugsName = tvDrugsName.getText().toString();
        if (TextUtils.isEmpty(drugsName)) {
            showTipsDrugs();
            return;
        }
        String usage = tvUsageText.getText().toString().trim();
        if (TextUtils.isEmpty(usage)) {
            showToast("请选择用法");
            return;
        }

        boolean calc = calc(true);
        if (!calc) {
            return;
        }
        saveToPrescription(usage);
    }

    private void showTipsDrugs() {
        showToast("请选择药品");
    }

    /**
     * 上传到处方页面
     *
     * @param usage 用法
     */
    private void saveToPrescription(String usage) {

        // Turns the ungrouped label back into group id "0", the reverse of the mapping in
        // initData.
        String groupId = tvGroupText.getText().toString();
        if (KEY_GROUP_EMPTY.equals(groupId)) {
            groupId = "0";
        }
        this.mDrugsBean.group_id = groupId;

        // The visible field values are written into the bean, so edits made through pickers and
        // text fields all end up on the returned entry.
        mDrugsBean.setDosage_form(tvFormulation.getText().toString()); // 剂型
        mDrugsBean.setSpecifications(tvSpecificationText.getText().toString()); // 规格
        mDrugsBean.setUsage(usage); // 用法
        mDrugsBean.setNumber("" + etSingle.getText().toString());// 单次
        mDrugsBean.setFreq(tvFreqText.getText().toString()); // 频次
        mDrugsBean.setDays_of_medication("" + etDay.getText().toString()); // 天数
        mDrugsBean.setDose_total(tvTotalText.getText().toString());// 总量
        mDrugsBean.setAll_unit(tvTotalUnit.getText().toString() + ""); // 总量单位

        // Builds the display line, for example usage "oral", dose "2", unit "tablet", freq "tid",
        // 7 days gives "oral 一次2tablet tid 共7天".
        String usageFormat = usage + " 一次" + etSingle.getText().toString() + tvSingleUnit.getText().toString()
                + " " + tvFreqText.getText().toString() + " 共" + etDay.getText().toString() + "天";
        mDrugsBean.setUsage_format(usageFormat); // 用法 打印显示

        // The caller reads the edited bean from "ext_drugs" and its position from "ext_index".
        Intent intent = new Intent();
        intent.putExtra("ext_drugs", mDrugsBean);
        intent.putExtra("ext_index", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> data) {

    }

    @Override
    public void setDisposable(Disposable disposable) {

    }

    /**
     * Copies each type and unit pair from the search-result bean into the prescription bean's unit
     * class, keeping the same order. The single-unit picker relies on that order.
     */
    private void setSingleUnit(List<DrugsInfo.DataBean.SingelUnitBean> singleUnitBeans) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean>
                beans = new ArrayList<>();
        for (DrugsInfo.DataBean.SingelUnitBean singelUnitBean : singleUnitBeans) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean
                    bean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean();
            bean.setType(singelUnitBean.getType());
            bean.setUnit(singelUnitBean.getUnit());
            beans.add(bean);
        }

        mDrugsBean.setSingel_unit(beans);
    }

    /**
     * Does the same conversion for total units. The first entry is the default total unit after a
     * drug is chosen.
     */
    private void setTotalUnit(List<DrugsInfo.DataBean.TotalUnitBean> totalUnitBeans) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean>
                beans = new ArrayList<>();

        for (DrugsInfo.DataBean.TotalUnitBean totalUnitBean : totalUnitBeans) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean
                    bean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean();
            bean.setType(totalUnitBean.getType());
            bean.setUnit(totalUnitBean.getUnit());
            beans.add(bean);
        }

        mDrugsBean.setTotal_unit(beans);

    }

    /**
     * Opens the screen for a new entry. No drug extra is passed, so initData creates an empty bean
     * and index stays 0.
     */
    public static void launcher(Activity activity, int requestCode, SerializableMap drugsMap) {
        Intent intent = new Intent(activity, AddWestMedicineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUGS_GROUP_MAP, drugsMap);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen to edit the entry at index. The drug is sent as a Parcelable extra and read
     * back by getParcelableExtra in initData.
     */
    public static void launcher(Activity activity, int requestCode, int index,
                                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean data,
                                SerializableMap drugsMap) {
        Intent intent = new Intent(activity, AddWestMedicineActivity.class);
        intent.putExtra(KEY_DRUGS, data);
        intent.putExtra(KEY_DRUGS_INDEX, index);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUGS_GROUP_MAP, drugsMap);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


}
