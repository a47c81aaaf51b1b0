/*
 * Lets a doctor search for patients by text and act on the results. Text typed in etSearch feeds a
 * debounced Rx stream that asks the presenter for matches. The presenter answers through
 * searchSucceed, showRequestError, addDisposable and sendMsgSucceed. The presenter's latest
 * request handle is kept in mDisposable, so each new query can cancel the one before it. Tapping a
 * row opens that patient's detail screen and closes this one. Tapping the unregistered marker asks
 * for confirmation and then has the presenter send an SMS reminder; the row is then marked so a
 * second reminder cannot be sent from this list.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendMsgSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SearchPatientAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SearchPatientPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchPatientActivity extends MVPActivityImpl<SearchPatientPresenter> implements SearchPatient.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;

    private SearchPatientAdapter mSearchPatientAdapter;
    /**
     * Handle of the search request currently running, supplied by the presenter through
     * addDisposable; null until the first search starts.
     */
    private Disposable mDisposable;
    /**
     * Patients whose reminder is being sent, keyed by the row position handed to the presenter.
     */
    private final SparseArray<ResSearchPatient.DataBean> mPendingSms = new SparseArray<>();

    /**
     * Starts the screen without extras, so no query or patient is passed in.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, SearchPatientActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_serach_patient;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SearchPatientPresenter createPresenter() {
        return new SearchPatientPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("患者管理");
        // Searches only once the text has been still for 600 ms, so typing "abc" quickly sends one
        // request for "abc" rather than three. skip(1) discards the starting text RxTextView emits
        // on subscribe, before debouncing, so the user's first query is kept.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch)
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    // Reads the field directly and trims it, so a query of only spaces counts as
                    // empty and clears the list instead of searching.
                    String trim = etSearch.getText().toString().trim();
                    // cancel the previous search still in flight
                    if (null != mDisposable) {
                        mDisposable.dispose();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        mSearchPatientAdapter.setNewData(null);
                    } else {
                        mPresenter.searchPatient(trim);
                    }

                }));

        mSearchPatientAdapter = new SearchPatientAdapter();
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(mSearchPatientAdapter);
        // Opening a patient also finishes the search screen, so going back from the detail screen
        // skips the search.
        mSearchPatientAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a tap that CheckDoubleClick reports as too soon after the last one, so one
            // patient is not opened twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            PatientDetailActivity.launcher(SearchPatientActivity.this, mSearchPatientAdapter.getData().get(position).getPatient_id());
            finish();
        });
        mSearchPatientAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // Only the unregistered marker acts here; a patient with is_send_sms already true is
            // ignored, so this list sends at most one reminder per patient.
            if (view.getId() == R.id.tv_unregister) {
                ResSearchPatient.DataBean dataBean = mSearchPatientAdapter.getData().get(position);
                if (dataBean.isIs_send_sms()) {
                    return;
                }
                showSendRegisterDialog(dataBean, position);
            }
        });
        // Focus goes to the search field on entry so the user can type at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * The row position travels to the presenter with the patient id and comes back in
     * sendMsgSucceed, which uses it to find the patient recorded for that send.
     */
    private void showSendRegisterDialog(ResSearchPatient.DataBean dataBean, int position) {
        CommonDialogConfirm dialogFragment = new CommonDialogConfirm.Builder()
                .title("发送消息")
                .content("该患者尚未注册,是否给他发送短信提醒？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        mPendingSms.put(position, dataBean);
                        mPresenter.sendRegisterMsg(dataBean.getPatient_id(), position);
                    }
                })
                .build();
        dialogFragment.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Only shows a toast, and only for a non-empty message; the current list is left as it was.
     */
    @Override
    public void showRequestError(int status_code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }

    @Override
    public void searchSucceed(String search, List<ResSearchPatient.DataBean> tbUsers) {
        // A search with no hits clears the list rather than keeping the previous results on
        // screen.
        if (tbUsers.isEmpty()) {
            mSearchPatientAdapter.setNewData(null);
        } else {
            // The search key is set before the data, so rows bound by setNewData already use it.
            mSearchPatientAdapter.showSearchKey(search);
            mSearchPatientAdapter.setNewData(tbUsers);
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Replaces the handle without disposing the old one; disposal happens only in the text
        // stream, just before the next search starts.
        mDisposable = disposable;
    }

    /**
     * Marks the row in place so the is_send_sms check in the child-click handler blocks a second
     * send. It then tells other listeners through EventBus which patient was reminded, and redraws
     * only that row.
     */
    @Override
    public void sendMsgSucceed(int position) {
        ResSearchPatient.DataBean dataBean = mPendingSms.get(position);
        mPendingSms.remove(position);
        if (dataBean == null) {
            return;
        }
        dataBean.setIs_send_sms(true);
        EventBus.getDefault().post(new SendMsgSucceed(dataBean.getPatient_id()));
        List<ResSearchPatient.DataBean> data = mSearchPatientAdapter.getData();
        if (position < data.size() && data.get(position) == dataBean) {
            mSearchPatientAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Back arrow and cancel both simply close the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View v) {
        int i = v.getId();
        if (i == R.id.iv_back || i == R.id.tv_cancel) {
            finish();
        }
    }
}
