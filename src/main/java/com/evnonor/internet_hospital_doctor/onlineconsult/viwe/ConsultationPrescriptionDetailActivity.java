/*
 * Shows one prescription's details. launcher starts the screen with an id, initData reads it and
 * asks the presenter to load it, and the presenter answers through showPrescriptionDet or
 * showRequestErrorView. A StateLayout switches between content and a no-network view, and its
 * retry repeats the request with the stored mPreId. Category 1 fills the western list with a
 * header row per group followed by numbered drugs. Category 2 flattens all drugs into rows plus
 * one trailing usage row for the eastern list. The remark decides whether the supplementary
 * section is shown.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationPrescriptionDetailActivity
    extends MVPActivityImpl<PrescriptionDetailPresenter> implements
    PrescriptionDetailContract.View {

  /**
   * Intent extra key shared by launcher, which writes the id, and initData, which reads it back.
   */
  private static final String KEY_ID = "ID";

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.tv_clinical_diagnosis)
  TextView tvClinicalDiagnosis;
  @BindView(R.id.rv_prescription_drugs)
  RecyclerView rvPrescriptionDrugs;
  @BindView(R.id.tv_sup)
  TextView tvSup;
  @BindView(R.id.ll_sup)
  LinearLayout llSup;
  @BindView(R.id.rl_relevant_information)
  RelativeLayout rlRelevantInformation;
  @BindView(R.id.iv_sign)
  ImageView ivSign;
  @BindView(R.id.rl_historical_prescription)
  RelativeLayout rlHistoricalPrescription;
  @BindView(R.id.ll_link)
  LinearLayout llLink;
  @BindView(R.id.st_doctor_pre_detail)
  StateLayout stDoctorPreDetail;
  @BindView(R.id.ll_drugs_list)
  LinearLayout llDrugsList;
  @BindView(R.id.rv_prescription_eastdrugs)
  RecyclerView rvPrescriptionEastdrugs;
  @BindView(R.id.view_line_info)
  View viewLineInfo;

  /**
   * Last detail shown; assigned only when a non-null result arrives.
   */
  private ResPrescriptionDetail.DataBean mData;
  /**
   * Prescription id from the starting intent, kept so the retry button can repeat the same
   * request.
   */
  private String mPreId;
  private WestPrescriptionDrugsAdapter mWestPrescriptionDrugsAdapter;
  private EastPrescriptionDrugsAdapter mEastPrescriptionDrugsAdapter;

  /**
   * The id is put into the intent unchanged, so a null id reaches initData and the presenter as
   * null.
   */
  public static void launcher(Context context, String preId) {
    Intent intent = new Intent(context, ConsultationPrescriptionDetailActivity.class);
    intent.putExtra(KEY_ID, preId);
    context.startActivity(intent);
  }

  @Override
  protected PrescriptionDetailPresenter createPresenter() {
    return new PrescriptionDetailPresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    // Retry from the error view reissues the load with the id already read in initData.
    stDoctorPreDetail.setRefreshListener(new StateLayout.OnErrorClickListener() {

      @Override
      public void refreshClick() {
        mPresenter.getPrescriptionDetail(mPreId);
      }
    });

    // The western adapter starts empty; showPrescriptionDet later replaces its rows through
    // setNewData.
    mWestPrescriptionDrugsAdapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
    rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
    rvPrescriptionDrugs.setAdapter(mWestPrescriptionDrugsAdapter);

    // The eastern list only gets its 1-pixel divider here; its layout manager and adapter are
    // attached in displayEastList once a category-2 result arrives.
    mEastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
    rvPrescriptionEastdrugs.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(this).color(
            ContextCompat.getColor(this, R.color.color_EBF2FD)).size(1).build());
  }

  @Override
  protected void initData(Intent intent) {
    tvTitle.setText("处方详情");
    mPreId = intent.getStringExtra(KEY_ID);
    // The result comes back asynchronously through showPrescriptionDet, or through
    // showRequestErrorView on failure.
    mPresenter.getPrescriptionDetail(mPreId);
  }

  @Override
  public void showPrescriptionDet(ResPrescriptionDetail.DataBean data) {
    // A null result is shown the same way as a network error, with the same retry.
    if (data == null) {
      stDoctorPreDetail.showNoNetworkView();
      return;
    } else {
      stDoctorPreDetail.showContentView();
    }
    mData = data;
    tvClinicalDiagnosis.setText(mData.getPrescription_info().getClinical_diagnosis());

    int prescriptionCategory =
        mData.getPrescription_info().getPrescription_category();
    // The container is shown for every category, but only the list that matches the category is
    // filled and made visible.
    llDrugsList.setVisibility(View.VISIBLE);
    // 1 selects the western rendering and 2 the eastern one; any other value leaves both lists
    // untouched.
    if (1 == prescriptionCategory) {
      //西药
      displayWestList(data);
    } else if (2 == prescriptionCategory) {
      //中药
      displayEastList(data);
    }

    String remark = data.getPrescription_info().getRemark();
    // A null or empty remark hides the whole supplementary section.
    if (TextUtils.isEmpty(remark)) {
      llSup.setVisibility(View.GONE);
    } else {
      tvSup.setText(remark);
      llSup.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 中药（煎法、剂量等）
   */
  private void displayEastList(ResPrescriptionDetail.DataBean data) {
    // The divider line is shown only for eastern prescriptions; displayWestList hides it.
    viewLineInfo.setVisibility(View.VISIBLE);
    rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
    // Layout manager and adapter are set again on every category-2 result, including reloads.
    rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
    rvPrescriptionEastdrugs.setAdapter(mEastPrescriptionDrugsAdapter);

    List<EastSimpleBean> eastSimpleBeans = new ArrayList<>();
    List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> prescriptionDrugs =
        data.getPrescription_info().getPrescription_drugs();
    // Group boundaries are dropped: every group's drugs become plain rows of item type 1 in one
    // list.
    for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : prescriptionDrugs) {
      for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : prescriptionDrugsBean.getDrugs()) {
        EastSimpleBean eastSimpleBean = new EastSimpleBean();
        String name = "";
        String special_requirements = drugsBean.getSpecial_requirements();
        // The special requirement is added in brackets, so a drug "A" with requirement "B" is
        // shown as "A(B)", and a drug without one stays "A".
        if (!TextUtils.isEmpty(special_requirements)) {
          name = "(" + special_requirements + ")";
        }
        eastSimpleBean.setName(drugsBean.getName() + name);
        // Number and one-time unit are joined by string concatenation into a single count text.
        eastSimpleBean.setCount(drugsBean.getNumber() + drugsBean.getOnetime_unit());
        eastSimpleBean.setItemType(1);
        eastSimpleBean.setUsageDesc(drugsBean.getUsage_format());
        eastSimpleBeans.add(eastSimpleBean);
      }
    }
    // Only when at least one drug exists is a footer of type 2 added, carrying the usage text of
    // the first drug only; with no drugs the adapter keeps whatever it showed before.
    if (!eastSimpleBeans.isEmpty()) {
      EastSimpleBean zh_name = eastSimpleBeans.get(0);
      EastSimpleBean eastSimpleBean = new EastSimpleBean();
      eastSimpleBean.setDesc(zh_name.getUsageDesc());
      eastSimpleBean.setItemType(2);
      eastSimpleBeans.add(eastSimpleBean);
      mEastPrescriptionDrugsAdapter.setNewData(eastSimpleBeans);
    }
  }

  /**
   * 西药（组）
   */
  private void displayWestList(ResPrescriptionDetail.DataBean data) {
    // Hides the divider that displayEastList shows.
    viewLineInfo.setVisibility(View.GONE);
    rvPrescriptionDrugs.setVisibility(View.VISIBLE);

    List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list =
        new ArrayList<>();
    // Each group yields a header row (item type 1) holding its group id as text, then its drugs as
    // type 2 with a 1-based groupIndex. For example, group 3 with two drugs and group 5 with one
    // give: header "3", drug 1, drug 2, header "5", drug 1.
    for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : data.getPrescription_info()
        .getPrescription_drugs()) {
      int group_id = prescriptionDrugsBean.getGroup_id();
      ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBeanParent =
          new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
      drugsBeanParent.group_id = group_id + "";
      drugsBeanParent.itemType = 1;
      list.add(drugsBeanParent);

      List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs =
          prescriptionDrugsBean.getDrugs();
      for (int i = 0; i < drugs.size(); i++) {
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean =
            drugs.get(i);
        // The response's own drug beans are changed in place rather than copied.
        drugsBean.itemType = 2;
        drugsBean.groupIndex = i + 1;
        list.add(drugsBean);
      }
    }
    // setNewData replaces all earlier rows, so a reload does not append duplicates.
    mWestPrescriptionDrugsAdapter.setNewData(list);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_consultation_prescription_detail;
  }

  /**
   * Nothing happens here for this screen.
   */
  @Override
  public void showDownLoadSuc(String info) {
  }

  @Override
  public void showRequestErrorView(int errorCode, String errorMsg) {
    // Every error code shows the no-network view, whose retry calls the presenter again.
    stDoctorPreDetail.showNoNetworkView();
  }

  /**
   * The back icon closes the screen.
   */
  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }
}
