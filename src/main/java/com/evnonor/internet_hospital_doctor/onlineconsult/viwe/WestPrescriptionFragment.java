/*
 * Shows the west prescription list for one consultation order and opens the add or detail screens
 * from it. The order id arrives as the first argument. requestData asks the presenter for the list
 * on first data load, on a state-layout retry and on each SendSignWestEvent. The presenter answers
 * through showWestPrescriptionList, which switches between an empty-state prompt and the rows, or
 * through showRequestErrorView. Row taps are routed by prescription status, and both add buttons
 * open the add screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WestPrescriptionFragment extends MVPCompatFragmentImpl<PrescriptionPresenter>
  implements PrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {
  /**
   * These view fields are filled by WestPrescriptionFragment_ViewBinding when ButterKnife.bind
   * runs in onCreateView.
   */
  RecyclerView rvPrescriptionList;
  SuperTextView stAdd;
  SuperTextView stAddCenter;
  ImageView ivAdd;
  TextView tvTemp;
  Unbinder unbinder;
  StateLayout stDoctorWestPrescription;

  private WestPrescriptionListAdapter adapter;
  /**
   * Request code used when opening the add screen, either from an add button or from a status-4
   * row.
   */
  private static final int KEY_ADD_PRESCRIPTION_WEST = 17;

  /** 咨询单号 */
  private String orderId;
  private static final String TAG = "WestPrescription";
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam2;

  public WestPrescriptionFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment WestPrescriptionFragment.
   */
  public static WestPrescriptionFragment newInstance(String param1, String param2) {
    WestPrescriptionFragment fragment = new WestPrescriptionFragment();
    Bundle args = new Bundle();
    // param1 is read back as orderId in onCreate, and param2 is read back as mParam2.
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, orderId stays null and is passed unchanged to the presenter and to the
    // add screen.
    if (getArguments() != null) {
      orderId = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  protected void initView() {
    super.initView();
    // The state layout's retry action requests the list again; loginClick is left empty.
    stDoctorWestPrescription.setRefreshListener(new StateLayout.OnViewRefreshListener() {
      @Override
      public void refreshClick() {
        requestData();
      }

      @Override
      public void loginClick() {

      }
    });
    adapter = new WestPrescriptionListAdapter();
    rvPrescriptionList.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPrescriptionList.setAdapter(adapter);
  }

  @Override
  protected void lazyLoadData() {
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Loads the list when the base class reaches initData. lazyLoadData is empty, so this is the
    // only initial request.
    requestData();
  }

  @Override
  protected PrescriptionPresenter createPresenter() {
    return new PrescriptionPresenter();
  }

  @Override
  protected boolean useEventBus() {
    // Opts this fragment into the event bus so that onSendSignEvent can receive events.
    return true;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_west_prescription;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the fields to the view the base class inflated, and keeps the Unbinder for
    // onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound view fields and detaches the add-button listeners.
    unbinder.unbind();
  }

  @Override
  public void showEastPrescriptionList(List<ResPrescriptionBean.DataBean.EastBean> list) {

  }

  @Override
  public void showWestPrescriptionList(List<ResPrescriptionBean.DataBean.WestBean> list) {
    // Moves any loading or error state back to the content view before updating it.
    stDoctorWestPrescription.showContentView();
    // An empty list shows the centred add icon, add button and hint text and hides the top add
    // button. A non-empty list shows only the top button above the rows.
    boolean isEmpty = list.isEmpty();
    ivAdd.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    stAddCenter.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    tvTemp.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    stAdd.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    adapter.setNewData(list);
    // Because the listener is set here, rows react to taps only after the first reply.
    adapter.setOnItemClickListener(this);
  }

  @Override
  public void showPrescriptionDetail(ResPrescriptionDetail.DataBean dataBean) {

  }

  @Override
  public void showRequestErrorView(int errorType, String msg) {
    // Every error type and message lead to the no-network view, whose retry calls requestData.
    stDoctorWestPrescription.showNoNetworkView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  public void requestData() {
    Log.i(TAG, "requestData:西/中成药处方 1 ");
    // Requests the list with the order id and the fixed type string "1".
    mPresenter.getPrescriptionList(orderId, "1");
  }

  public void onViewClicked(View view) {
    // Fast repeat taps are dropped before the click is handled.
    if (CheckDoubleClick.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.st_add:
      case R.id.st_add_center:
        // Both add buttons open the add screen with an empty prescription id string, whereas a
        // status-4 row passes its own id.
        AddWestPrescriptionActivity.launcher(getContext(), this, orderId, KEY_ADD_PRESCRIPTION_WEST, "");
        break;
      default:
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    ResPrescriptionBean.DataBean.WestBean item = (ResPrescriptionBean.DataBean.WestBean) baseQuickAdapter.getData().get(i);
    int prescription_id = item.getPrescription_id();
    // Statuses 1 to 3 open the detail screen, status 4 reopens the add screen with the existing
    // prescription id, and any other status is ignored.
    switch (item.getPrescription_status()) {
      case 1:
      case 2:
      case 3:
        launcherDetail(prescription_id);
        break;
      case 4:// 继续添加处方
        AddWestPrescriptionActivity.launcher(getContext(), this, orderId, KEY_ADD_PRESCRIPTION_WEST, "" + item.getPrescription_id());
        break;
      default:
    }
  }

  private void launcherDetail(int prescriptionId) {
    // The id is passed as a string, together with the fixed value 1.
    PrescriptionDetailActivity.launcher(getContext(), "" + prescriptionId, 1);
  }

  /**
   * 添加签名回调
   *
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSendSignEvent(SendSignWestEvent event) {
    // This runs on the main thread, and every SendSignWestEvent reloads the whole list.
    requestData();
  }
}
