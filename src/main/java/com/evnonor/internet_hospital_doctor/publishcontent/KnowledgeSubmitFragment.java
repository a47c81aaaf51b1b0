/*
 * Builds the second page of the publishing flow, where the user picks columns for the content and
 * then saves or submits it. When no status argument is given, initData asks the presenter for the
 * column list, and showColumnList loads the result into the adapter. Tapping a column's checkbox
 * flips its selected flag inside the adapter's data. The header text asks the host to
 * createContent, and the back icon asks it to switch to page 1. The submit button first shows a
 * confirm dialog, and submit then requires at least one selected column before calling
 * submitContent on the host.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.ColumnAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeSubmitContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.KnowledgeSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

/**
 * 健康知识内容提交
 */
public class KnowledgeSubmitFragment extends MVPCompatFragmentImpl<KnowledgeSubmitPresenter> implements KnowledgeSubmitContract.View {

    /**
     * Key under which newInstance stores the status and onCreate reads it back.
     */
    private static final String ARG_PARAM_STATUS = "status";

    /**
     * A non-empty status makes initData skip loading the column list.
     */
    private String mStatus;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    TextView tvSelectTitle;
    RecyclerView rvPublishList;
    SuperTextView stSubmitContent;
    /**
     * Its data list holds the selection state, and getSelectColumn reads that state straight from
     * it.
     */
    private ColumnAdapter columnAdapter;
    private PublishBaseActivity activity;
    /**
     * Set to true on any child click of a list item, whatever that child's id is.
     */
    private boolean isChange;

    public KnowledgeSubmitFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status Parameter 1.
     * @return A new instance of fragment KnowledgeSubmitFragment.
     */
    public static KnowledgeSubmitFragment newInstance(String status) {
        // The status is kept in the arguments Bundle so that it survives recreation of the
        // fragment.
        KnowledgeSubmitFragment fragment = new KnowledgeSubmitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_PARAM_STATUS);

        }
    }

    @Override
    protected KnowledgeSubmitPresenter createPresenter() {
        return new KnowledgeSubmitPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_knowledge_submit;
    }

    @Override
    protected void initView() {
        // This cast fails if the host is not a PublishBaseActivity.
        activity = (PublishBaseActivity) getActivity();
        tvTitle.setText("编辑健康知识");
        tvHeadRightText.setText("存为草稿");
        tvHeadRightText.setVisibility(View.VISIBLE);
        columnAdapter = new ColumnAdapter();
        rvPublishList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPublishList.setAdapter(columnAdapter);
        // Only a click on cb_column changes the data. The bean is changed in place and only that
        // row is refreshed.
        columnAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            isChange = true;
            if (id == R.id.cb_column) {
                ResColumnList.DataBean dataBean = columnAdapter.getData().get(position);
                // A false flag becomes true, and a second tap sets it back to false.
                dataBean.setIs_selected(!dataBean.getIs_selected());
                columnAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With a non-empty status the list is never requested, so the adapter stays empty and
        // submit would show the select-column toast.
        if (!TextUtils.isEmpty(mStatus)) {
            return;
        }
        mPresenter.getColumnList();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void showRequestError(int respone, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showColumnList(List<ResColumnList.DataBean> listColumn) {
        if (listColumn == null || listColumn.isEmpty()) {
            showToast("没有栏目");
            return;
        }
        columnAdapter.setNewData(listColumn);
    }

    @Override
    public void submitSucceed() {

    }

    /**
     * Repeated taps are filtered here, on top of the binding's debouncing listener.
     */
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                activity.switchToPage(1);
                break;
            case R.id.tv_head_right_text:
                activity.createContent();
                break;
            case R.id.st_submit_content:
                // Only the right-hand button has a callback, and it runs submit. Cancelling simply
                // closes the dialog.
                new CommonDialogConfirm.Builder()
                        .title("提交确认")
                        .content("确认提交吗?")
                        .negativeMenuText("取消")
                        .positiveMenuText("提交")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                submit();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
        }
    }

    /**
     * Submitting is blocked until at least one column is selected. The host is called only if it
     * is non-null.
     */
    private void submit() {
        List<String> list = getSelectColumn();
        if (list.size() == 0) {
            showToast("选择栏目");
            return;
        }
        if (activity != null) {
            activity.submitContent();
        }
    }

    /**
     * Builds a new list in adapter order and logs each item's flag. For example, three columns
     * flagged true, false, true give the uids of the first and third.
     */
    public List<String> getSelectColumn() {
        List<String> selectUid = new ArrayList<>();
        List<ResColumnList.DataBean> data = columnAdapter.getData();
        for (ResColumnList.DataBean dataBean : data) {
            L.d(" select :" + dataBean.getIs_selected());
            if (dataBean.getIs_selected()) {
                selectUid.add(dataBean.getUid());
            }
        }
        L.d(selectUid);
        return selectUid;
    }

}
