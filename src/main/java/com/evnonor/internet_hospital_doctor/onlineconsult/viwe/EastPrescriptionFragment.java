/*
 * Lists the east prescriptions of one consultation order and lets the doctor add or open them. The
 * order id arrives through newInstance arguments, and initView builds the adapter. requestData
 * then asks the presenter for the list on lazy load, on a retry tap in the error view, and
 * whenever a SendSignEastEvent is posted. The presenter answers through showEastPrescriptionList
 * or showRequestErrorView, which switch the StateLayout between its content and no-network views.
 * Item taps open or edit a prescription depending on its status, and both add buttons open the add
 * screen with an empty id.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EastPrescriptionFragment extends MVPCompatFragmentImpl<PrescriptionPresenter>implements PrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "EastPrescriptionFragmen";
    /**
     * Request code handed to the add screen launcher on both the add and the edit path.
     */
    private static final int KEY_ADD_PRESCRIPTION_EAST = 19;

    RecyclerView rvPrescriptionList;
    TextView tvTemp;
    StateLayout stDoctorWestPrescription;

    /**
     * Bundle key under which newInstance stores the order id and onCreate reads it back.
     */
    private static final String ARG_PARAM_ORDER_ID = "order_id";
    Unbinder unbinder;
    SuperTextView stAdd;
    SuperTextView stAddCenter;

    private String orderId;

    private EastPrescriptionListAdapter adapter;
    ImageView ivAdd;

    public static EastPrescriptionFragment newInstance(String orderId) {
        EastPrescriptionFragment fragment = new EastPrescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderId stays null, and requestData then sends that null.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM_ORDER_ID);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; each event simply reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEastEvent(SendSignEastEvent event){
        requestData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_west_prescription;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new EastPrescriptionListAdapter();
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPrescriptionList.setAdapter(adapter);
        // A tap on the error view retries the same request.
        stDoctorWestPrescription.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
        ivAdd.setImageResource(R.mipmap.icon_medicine_two_nodata);
    }

    @Override
    protected PrescriptionPresenter createPresenter() {
        return new PrescriptionPresenter();
    }

    @Override
    protected void lazyLoadData() {
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views exist only after super has inflated them, so binding must come after it; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so the fragment stops holding the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void showWestPrescriptionList(List<ResPrescriptionBean.DataBean.WestBean> list) {

    }

    @Override
    public void showEastPrescriptionList(List<ResPrescriptionBean.DataBean.EastBean> list) {
        stDoctorWestPrescription.showContentView();

        // An empty list shows the icon, centre add button and hint text and hides the top add
        // button. A non-empty list does the reverse. For example, zero items leaves ivAdd,
        // stAddCenter and tvTemp VISIBLE and stAdd GONE, while three items leaves only stAdd
        // VISIBLE.
        boolean isEmpty = list.isEmpty();

        ivAdd.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        stAddCenter.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvTemp.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        stAdd.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        adapter.setNewData(list);
        // The listener is set again on every refresh, which just replaces it with the same
        // instance.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void showPrescriptionDetail(ResPrescriptionDetail.DataBean bean) {

    }

    @Override
    public void showRequestErrorView(int errorCode, String errorMess) {
        stDoctorWestPrescription.showNoNetworkView();
    }

    public void onViewClicked(View view) {
        // A tap that follows the previous one too quickly is dropped, so the add screen is not
        // launched twice.
        if ( CheckDoubleClick.isFastDoubleClick()){
            // 双击事件
            return;
        }
        switch (view.getId()) {
            case R.id.st_add:
            case R.id.st_add_center:
                // Both add buttons open the same screen with an empty id, unlike the edit path in
                // onItemClick, which passes the prescription id.
                AddChinesePrescriptionActivity.launcher(getContext(),this,orderId, KEY_ADD_PRESCRIPTION_EAST,"");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes the adapter's current data, which showEastPrescriptionList filled
        // with EastBean items.
        ResPrescriptionBean.DataBean.EastBean bean = (ResPrescriptionBean.DataBean.EastBean) adapter.getData().get(position);
        int prescription_status = bean.getPrescription_status();
        int prescription_id = bean.getPrescription_id();
        // Statuses 1 to 3 open the detail screen and status 4 reopens the add screen with the id;
        // any other status does nothing. For example, status 4 with id 42 passes "42".
        switch (prescription_status) {
            case 1:
                //查看处方
                launcherDetail(prescription_id);
                break;
            case 2:
                //查看处方
                launcherDetail(prescription_id);
                break;
            case 3:
                //查看处方
                launcherDetail(prescription_id);
                break;
            case 4:
                //编辑处方
                AddChinesePrescriptionActivity.launcher(getContext(),this,orderId,KEY_ADD_PRESCRIPTION_EAST,""+prescription_id);
                break;
            default:
                break;
        }
    }

    private void launcherDetail(int id) {
        //查看处方
        PrescriptionDetailActivity.launcher(getContext(), ""+id, 1);
    }

    public void requestData(){
        // Every load sends the same order id and the fixed value "2"; results come back through
        // the view callbacks above.
        mPresenter.getPrescriptionList(orderId,"2");
    }
}
