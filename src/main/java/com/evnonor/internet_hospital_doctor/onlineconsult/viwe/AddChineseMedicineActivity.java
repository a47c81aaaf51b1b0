/*
 * Edits one drug entry of a prescription and hands it back to the launching screen as the activity
 * result. The screen starts either with a drug bean passed in the intent, which fills the name,
 * dose, unit and special requirements fields, or with a blank bean. Tapping the add row opens
 * SearchDrugsActivity. The chosen drug arrives in onActivityResult, and syncInfo copies its fields
 * and unit lists into mDrugsBean. The unit picker reads those lists, and save checks the dose,
 * writes it and the requirements into mDrugsBean, and returns the bean together with its index.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加中药饮片
 */
public class AddChineseMedicineActivity extends MVPActivityImpl<SearchDrugsInfoPresenter> implements SearchDrugsInfoContract.View {

    /**
     * Intent extra key for the list position of the drug being edited, read back in initData.
     */
    private static final String KEY_DRUGS_INDEX = "KEY_DRUGS_INDEX";
    /**
     * Intent extra key carrying the Parcelable drug bean to edit.
     */
    private static final String KEY_DRUGS = "KEY_DRUGS";
    private static final String TAG = "AddChinese";
    /**
     * Request code for SearchDrugsActivity. onActivityResult acts only on results that carry this
     * code.
     */
    private static final int KEY_ADD = 0x10;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvName;
    TextView tvDrugsName;
    RelativeLayout rlAddDrugs;
    TextView tvCountSingle;
    EditText etSingle;
    ImageView ivDownSingle;
    TextView tvSingleUnit;
    View viewSingle;
    RelativeLayout rlSingle;
    TextView tvSpecRequirements;
    EditText etSpecRequirements;
    TextView stSave;
    /**
     * Position given by the caller and returned unchanged as ext_index, so the caller knows which
     * entry to replace. It is 0 when no position was passed.
     */
    private int index;
    /**
     * The single bean this screen edits and returns. It is never null after initData, because a
     * blank bean is created when none is passed in.
     */
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mDrugsBean;
    /**
     * Kept in a field so the picker's own onNothingSelected callback can dismiss it.
     */
    private DialogOptionPicker dialogPickerDosage;


    /**
     * 查看药品信息
     *
     * @param activity
     * @param requestCode
     * @param index       第几个
     */
    public static void launcher(Activity activity, int requestCode, int index, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean) {
        Intent intent = new Intent(activity, AddChineseMedicineActivity.class);
        intent.putExtra(KEY_DRUGS, bean);
        intent.putExtra(KEY_DRUGS_INDEX, index);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 添加药品
     *
     * @param activity
     * @param requestCode
     */
    public static void launcher(Activity activity, int requestCode) {
        // Puts no extras, so initData falls back to index 0 and a blank bean.
        Intent intent = new Intent(activity, AddChineseMedicineActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_east_medicines;
    }

    @Override
    protected void initView() {
        super.initView();
        this.tvTitle.setText("中药饮片处方");
        // The dose field gets EditTextUtils.NumRangeInputFilter built with 999.99.
        etSingle.setFilters(new InputFilter[]{new EditTextUtils.NumRangeInputFilter(999.99)});
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Both extras are optional, because the add launcher sets neither.
        this.index = intent.getIntExtra(KEY_DRUGS_INDEX, 0);
        this.mDrugsBean = intent.getParcelableExtra(KEY_DRUGS);
        if (null != mDrugsBean) {
            Log.i(TAG, "initData: " + mDrugsBean.toString());
            this.tvDrugsName.setText(mDrugsBean.getName());
            // getNumber() is joined with "" so the field shows its string form. The unit label
            // comes from onetime_unit.
            etSingle.setText(mDrugsBean.getNumber() + "");
            tvSingleUnit.setText(mDrugsBean.getOnetime_unit());
            etSpecRequirements.setText(mDrugsBean.getSpecial_requirements());
        } else {
            mDrugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches and results for other request codes are ignored. The chosen drug is
        // read from the "KEY_DRUG" extra.
        if (KEY_ADD == requestCode && RESULT_OK == resultCode) {
            DrugsInfo.DataBean bean = data.getParcelableExtra("KEY_DRUG");
            this.tvDrugsName.setText(bean.getName());
            syncInfo(bean);
        }
    }

    /**
     * Copies a search result into mDrugsBean and converts its unit lists into the prescription
     * bean's own unit types. It also prefills the dose field from dose_onetime. Fields set here
     * overwrite those of any earlier drug, while the special requirements text is left as typed.
     */
    private void syncInfo(DrugsInfo.DataBean bean) {
        mDrugsBean.setName(bean.getName());
        mDrugsBean.setDosage_form(bean.getDosage_form_show());
        mDrugsBean.setSpecifications(bean.getSpecification());
        mDrugsBean.setDrug_id(bean.getDrug_id());
        setSingleUnit(bean.getSingel_unit());
        setTotalUnit(bean.getTotal_unit());
        mDrugsBean.setUsage(bean.getUsage_show());
        etSingle.setText(("" + bean.getDose_onetime()));
        DrugsInfo.DataBean.OnetimeUnitType onetime_unit_type = bean.getOnetime_unit_type();
        // With no onetime unit type, the first single unit supplies both the label and the stored
        // unit and type. In that case the single unit list must hold at least one entry.
        if (null == onetime_unit_type) {
            this.tvSingleUnit.setText(bean.getSingel_unit().get(0).getUnit());
            mDrugsBean.setOnetime_unit(bean.getSingel_unit().get(0).getUnit());
            mDrugsBean.setSingle_unit_type(bean.getSingel_unit().get(0).getType());
        } else {
            this.tvSingleUnit.setText(onetime_unit_type.getUnit());
            mDrugsBean.setOnetime_unit(onetime_unit_type.getUnit());
            mDrugsBean.setSingle_unit_type(onetime_unit_type.getType());
        }
        // The total unit type always comes from the first total unit, so that list must not be
        // empty.
        mDrugsBean.setTotal_unit_type(bean.getTotal_unit().get(0).getType());
        mDrugsBean.setStock_conversion_ratio(bean.getStock_conversion_ratio());
        mDrugsBean.setClinic_conversion_ratio(bean.getClinic_conversion_ratio());
        mDrugsBean.setDose_conversion_ratio(bean.getDose_conversion_ratio());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> data) {

    }


    public void onViewClicked(View view) {
        // A fast repeat tap is dropped before any action runs.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_drugs:
                // The chosen drug comes back through onActivityResult under KEY_ADD.
                SearchDrugsActivity.launcherSearchEast(this, KEY_ADD);
                break;
        }
    }

    /**
     * Lists the unit names from mDrugsBean's single units in a picker, and setDefaultShowSize
     * receives the full count. Those units exist only once a drug has been synced or passed in
     * with them; until then a prompt toast is shown instead.
     */
    public void onViewClickedSingle() {
        final List<CharSequence> data1 = new ArrayList<>();
        final List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> singleUnit = mDrugsBean.getSingel_unit();
        if (null == singleUnit) {
            showToast("请选择药品");
            return;
        }
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean bean : singleUnit) {
            data1.add(bean.getUnit());
        }
        dialogPickerDosage = new DialogOptionPicker();
        dialogPickerDosage.setData(data1);
        dialogPickerDosage.setTitle("选择用量");
        dialogPickerDosage.setDefaultShowSize(data1.size());
        dialogPickerDosage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> data, int postion) {
                // data1 was filled in the same order as singleUnit, so postion indexes both lists
                // the same way. For example, picking the second name stores the second bean's type
                // and unit.
                tvSingleUnit.setText(data.get(postion));
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean singelUnitBean = singleUnit.get(postion);
                mDrugsBean.setSingle_unit_type(singelUnitBean.getType());
                mDrugsBean.setOnetime_unit(singelUnitBean.getUnit());
            }

            @Override
            public void onNothingSelected() {
                dialogPickerDosage.dismiss();
            }
        });
        dialogPickerDosage.show(getSupportFragmentManager(), "single");
    }

    /**
     * Checks and returns the edited drug. A drug name must be shown, and the dose must be a number
     * above zero. For example, "1.5" passes and is stored as the string "1.5", while "0" is
     * rejected with a toast. The extras ext_drugs and ext_index carry the bean and its position
     * back with RESULT_OK.
     */
    public void onViewClickedSave() {
        if (TextUtils.isEmpty(tvDrugsName.getText().toString())) {
            showToast("请选择药品");
            return;
        }
        String s = etSingle.getText().toString();
        if (TextUtils.isEmpty(s) || Double.valueOf(s) <= 0) {
            showToast("请输入单次用量");
            return;
        }
        mDrugsBean.setNumber(s);
        mDrugsBean.setSpecial_requirements(etSpecRequirements.getText().toString());
        Intent data = new Intent();
        data.putExtra("ext_drugs", mDrugsBean);
        data.putExtra("ext_index", index);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setDisposable(Disposable d) {

    }

    /**
     * Builds a new list on each call, copying only type and unit from each search-result unit, and
     * replaces the bean's single unit list. An empty input gives an empty list.
     */
    private void setSingleUnit(List<DrugsInfo.DataBean.SingelUnitBean> singelUnit) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> list = new ArrayList<>();
        for (DrugsInfo.DataBean.SingelUnitBean temp : singelUnit) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean singelUnitBean1 = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean();
            singelUnitBean1.setType(temp.getType());
            singelUnitBean1.setUnit(temp.getUnit());
            list.add(singelUnitBean1);
        }
        mDrugsBean.setSingel_unit(list);
    }

    /**
     * Does the same conversion for total units, and the result replaces mDrugsBean's total unit
     * list.
     */
    private void setTotalUnit(List<DrugsInfo.DataBean.TotalUnitBean> totalUnit) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean> list = new ArrayList<>();
        for (DrugsInfo.DataBean.TotalUnitBean temp : totalUnit) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean totalUnitBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean();
            totalUnitBean.setType(temp.getType());
            totalUnitBean.setUnit(temp.getUnit());
            list.add(totalUnitBean);
        }
        mDrugsBean.setTotal_unit(list);
    }
}
