/*
 * Lets the user pick a hospital in a given city and returns the choice to the calling fragment.
 * The caller passes the currently chosen hospital and the city, and initData asks the presenter
 * for that city's hospitals. showHospitalList keeps the full list in mList, marks the current
 * hospital, and enables the search box only when the list is non-empty. Search filters mList
 * locally by name. Tapping a row finishes with RESULT_OK carrying that hospital's name and id.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AddHospitalAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddHospitalPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sj.mblog.L;

public class AddHospitalActivity extends MVPActivityImpl<AddHospitalPresenter> implements
        AddHospitalContract.View {
    
    /**
     * Request code passed to startActivityForResult; the calling fragment matches on it when the
     * result comes back.
     */
    public static final int REQ_CITY = 100;
    
    public static final String RESULT_HOSPITAL_NAME = "result_hospital_name";
    public static final String RESULT_HOSPITAL_ID = "result_hospital_id";
    private static final String KEY_HOSPITAL = "hospital";
    private static final String KEY_CITY = "city";
    /**
     * These views are assigned by AddHospitalActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    ImageView ivBack;
    TextView  tvTitle;
    ImageView ivEdit;
    TextView  tvHeadRightText;
    ClearableEditText etSearch;
    LinearLayout      llSearch;
    TextView          tvCity;
    RelativeLayout    rlLeft;
    RecyclerView      rvHospital;
    private AddHospitalAdapter addHospitalAdapter;
    /**
     * Full hospital list for the city; search always filters from this list, never from what the
     * adapter currently shows.
     */
    private List<ResHospitalList.DataBean> mList;
    private String hospital;
    private String city;
    
    public static void launcher(Context context, Fragment fragment, String hospital, String
            city) {
        Intent intent = new Intent(context, AddHospitalActivity.class);
        intent.putExtra(KEY_HOSPITAL, hospital);
        intent.putExtra(KEY_CITY, city);
        // Started from the fragment, so the result is delivered to that fragment's
        // onActivityResult rather than the hosting activity's.
        fragment.startActivityForResult(intent, REQ_CITY);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    protected AddHospitalPresenter createPresenter() {
        return new AddHospitalPresenter();
    }
    
    @Override
    protected void initView() {
        tvTitle.setText("选择医院");
        addHospitalAdapter = new AddHospitalAdapter();
        rvHospital.setLayoutManager(new LinearLayoutManager(this));
        rvHospital.setAdapter(addHospitalAdapter);
        addHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The adapter's current data is read, not mList, so position matches the row shown
                // even while a search filter is active.
                ResHospitalList.DataBean bean = (ResHospitalList.DataBean)addHospitalAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra(RESULT_HOSPITAL_NAME, bean.getName());
                intent.putExtra(RESULT_HOSPITAL_ID, bean.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    
    @Override
    protected void initData(Intent intent) {
        hospital = intent.getStringExtra(KEY_HOSPITAL);
        city = intent.getStringExtra(KEY_CITY);
        tvCity.setText(city + "");
        // The result arrives in showHospitalList on success or showRequestError on failure.
        mPresenter.getHospitalList(city);
    }
    
    private void searchFromList(String key) {
        // Works on a copy of mList, so filtering never changes the full list. Matching is a
        // case-sensitive substring test on the name: the key "City" keeps "City Hospital" and
        // "North City Clinic" but drops "city clinic".
        List<ResHospitalList.DataBean> mList1 = new ArrayList<>(mList);
        List<ResHospitalList.DataBean> filterList = new ArrayList<>();
        if (mList1.isEmpty()) {
            return;
        }
        for (ResHospitalList.DataBean dataBean : mList1) {
            if (dataBean.getName()
                    .contains(key)) {
                filterList.add(dataBean);
            }
        }
        // The adapter receives the key together with the filtered rows; an empty key from the
        // listener restores the full list.
        addHospitalAdapter.showSearchKey(key);
        addHospitalAdapter.setNewData(filterList);
    }
    
    @Override
    public void showRequestError(int httpCode, String errMsg) {
        // Empty messages are dropped so no blank toast appears.
        if (!TextUtils.isEmpty(errMsg)) {
            showToast(errMsg);
        }
    }
    
    @Override
    public void showHospitalList(List<ResHospitalList.DataBean> list) {
        mList = list;
        addHospitalAdapter.setCurrentHospital(hospital);
        addHospitalAdapter.setNewData(list);
        // An empty list shows a notice and never attaches the search listener, so typing has no
        // effect for a city without hospitals.
        if (list.isEmpty()) {
            showToast("该城市没有合作医院");
        } else {
            // Text changes are debounced by 500 ms, so filtering runs only after typing pauses.
            // RxJava's debounce emits on a background scheduler, so results are moved back to the
            // main thread before they touch the adapter.
            mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch).debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
                @Override
                public void accept(final TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                    // The text is re-read from the field and trimmed, so a key made only of spaces
                    // counts as empty and restores the full list.
                    String key = etSearch.getText().toString().trim();
                    L.e("key: " + key);
                    if (TextUtils.isEmpty(key)) {
                        addHospitalAdapter.showSearchKey("");
                        addHospitalAdapter.setNewData(mList);
                    } else {
                        searchFromList(key);
                    }
                }
            }));
        }
    }
    
    /**
     * Called from the back icon's click listener set up in the binding class.
     */
    public void onViewClicked() {
        finish();
    }
    
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_hospital;
    }
}
