/*
 * Shows the prescriptions of one order in two tabs. The order id from the launching intent goes to
 * a Western/patent-medicine fragment and a herbal-pieces fragment, which sit in a ViewPager driven
 * by a sliding tab strip. Tab titles come from tabTitleArray in the same order as the fragment
 * list. The generated binding fills the view fields and routes the back-image click to
 * onViewClicked, which closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生端，查看处方
 */
public class PrescriptionActivity extends MVPActivityImpl<PrescriptionPresenter> implements PrescriptionContract.View {

    private WestPrescriptionFragment westPrescriptionFragment;
    private EastPrescriptionFragment eastPrescriptionFragment;

    //tab数组
    private final String[] tabTitleArray = new String[]{"西/中成药处方","中药饮片处方"};
    /**
     * Assigned by PrescriptionActivity_ViewBinding when ButterKnife.bind runs in onCreate; they
     * are null before that.
     */
    SlidingTabLayout slPrescription;
    ImageView ivBack;
    TextView tvTitle;
    ViewPager vpPrescription;
    /**
     * Intent extra key shared by launcher and initView.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private String orderId;

    /**
     * Puts orderId in the intent as a string; initView reads it back with getStringExtra.
     */
    public static void launcher(Context context, String orderId) {
        Intent intent = new Intent(context, PrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected PrescriptionPresenter createPresenter() {
        return new PrescriptionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, using this activity's window as the root for the view
        // lookups.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("处方");
        Intent intent = getIntent();
        // The order id is read here, so both fragments below receive the same value.
        orderId = intent.getStringExtra(KEY_ORDER_ID);

        // The west fragment takes a second argument, passed here as an empty string.
        westPrescriptionFragment = WestPrescriptionFragment.newInstance(orderId, "");
        eastPrescriptionFragment = EastPrescriptionFragment.newInstance(orderId);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(westPrescriptionFragment);
        fragmentList.add(eastPrescriptionFragment);

        // Titles match fragments by index: 0 is the west list and 1 is the east list.
        ViewPagerAdapter mMyAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleArray);
        vpPrescription.setAdapter(mMyAdapter);
        // Set after the pager's adapter, because the tab strip builds its tabs from that adapter.
        slPrescription.setViewPager(vpPrescription);
    }


    /**
     * Called by the binding's debounced click listener on the back image.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showRequestErrorView(int errorCode, String errorMsg) {

    }

    @Override
    public void showEastPrescriptionList(List<ResPrescriptionBean.DataBean.EastBean> east) {

    }

    @Override
    public void showWestPrescriptionList(List<ResPrescriptionBean.DataBean.WestBean> west) {

    }

    @Override
    public void showPrescriptionDetail(ResPrescriptionDetail.DataBean dataBean) {

    }

}
