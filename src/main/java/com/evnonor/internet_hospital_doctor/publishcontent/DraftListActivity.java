/*
 * Lists the doctor's health-content drafts page by page, supports multi-select deletion, and opens
 * video drafts for editing. Loading goes through the presenter: requestData always asks for page
 * 1, and later pages come only from mPresenter.loadMore(). Either way the results return to
 * setData, or to showRequestError on failure. A header button toggles the adapter between normal
 * and select mode and shows or hides the bottom operate bar. The adapter's select-count callback
 * keeps the delete and select-all labels in step. A confirmed delete calls the presenter, and
 * deleteSucceed reloads page 1. Two EventBus events either reload the list or close the screen.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshDraftList;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.CollectionsArticleAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.CollectionsBaseAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.DraftListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */
public class DraftListActivity extends MVPActivityImpl<DraftListPresenter> implements DraftListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Genre value that opens a draft in PublishBaseActivity; genre 1 only shows a toast, and any
     * other genre is ignored on tap.
     */
    private static final int KEY_MEDIA_VIDEO = 3;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, DraftListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected DraftListPresenter createPresenter() {
        return new DraftListPresenter();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.st_collections)
    StateLayout stDraft;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.ctl_operate_bar)
    ConstraintLayout ctlOperateBar;

    private CollectionsBaseAdapter mAdapter;

    @Override
    protected void initView() {
        ctlOperateBar.setVisibility(View.GONE);
        tvTitle.setText("草稿");
        tvHeadRightText.setText("编辑");
        tvHeadRightText.setVisibility(View.VISIBLE);

        // The StateLayout's retry action reloads from page 1, the same as pull-to-refresh.
        stDraft.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });
        // Load-more is triggered both by SmartRefreshLayout here and by the adapter through
        // onLoadMoreRequested; both end in mPresenter.loadMore().
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(layout -> requestData(1));
        srLayout.setOnLoadMoreListener(layout -> mPresenter.loadMore());


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CollectionsArticleAdapter adapter = new CollectionsArticleAdapter(this);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The cast relies on CollectionsArticleAdapter being a CollectionsBaseAdapter; mAdapter
        // and the local adapter are the same object.
        mAdapter = (CollectionsBaseAdapter) recyclerView.getAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_knowledge_data, null, false));
        mAdapter.switchToNormalMode();
        // With 5 drafts loaded, selecting 3 enables delete with the label 删除(3). Selecting all 5
        // switches the select-all label to its deselect text. Dropping to 0 calls resetBottomBar.
        mAdapter.setOnItemSelectListener(selectCount -> {
            if (selectCount > 0) {
                tvDelete.setEnabled(true);
                tvDelete.setText("删除(" + selectCount + ")");
                if (adapter.getData() != null && adapter.getData().size() == selectCount) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            } else {
                resetBottomBar();
            }
        });
        mAdapter.setOnDraftClickListener(data -> {
            if (data != null) {
                // Genre 1 drafts cannot be edited here, so the tap stops with a toast and nothing
                // is launched.
                if (data.getGenre() == 1) {
                    showToast("移动端不支持图文编辑");
                    return;
                }
                if (data.getGenre()== KEY_MEDIA_VIDEO) {
                    // The draft's uid and the key_draft tag are passed so PublishBaseActivity
                    // opens this draft.
                    PublishBaseActivity.launcher(this, data.getUid(), "key_draft");
                }
            }
        });
    }

    /**
     * Puts the bottom bar back to its no-selection state: delete is disabled with no count, and
     * select-all shows its plain label.
     */
    private void resetBottomBar() {
        tvDelete.setEnabled(false);
        tvDelete.setText("删除");
        tvSelectAll.setText("全选");
    }

    @Override
    protected void initData(Intent intent) {
        // Every load from this screen starts at page 1, which replaces the adapter data in
        // setData.
        requestData(1);
    }

    /**
     * 请求接口
     */
    private void requestData(int pageNo) {
        //制定页码
        mPresenter.getHealthContentList("0", pageNo);
    }


    /**
     * Header, cancel, delete and select-all taps all land here, and fast repeats are dropped by
     * CheckDoubleClick.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_delete, R.id.tv_head_right_text, R.id.tv_select_all})
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                //编辑与完成
                if (mAdapter.isSelectMode()) {
                    switchToNormalMode();
                } else {
                    switchToSelectMode();
                }
                break;
            case R.id.tv_cancel:
                switchToNormalMode();
                break;
            case R.id.tv_delete:
                // The ids are taken when delete is tapped, so the confirm dialog's count and the
                // ids sent to deleteContent come from the same list.
                List<String> selectItemIds = mAdapter.getSelectItemIds();
                String content = "确认删除" + selectItemIds.size() + "条草稿吗？";
                CommonDialogConfirm dialog = new CommonDialogConfirm.Builder().title("删除确认")
                        .content(content).negativeMenuText("取消").positiveMenuText("确定").callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                //删除
                                mPresenter.deleteContent(selectItemIds);
                            }
                        }).build();
                // The presenter deletes only if the right-hand button is tapped; dismissing the
                // dialog any other way leaves the selection as it is.
                dialog.show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
                break;
            case R.id.tv_select_all:
                // Whether this selects or deselects everything is decided by the adapter, which
                // then reports the new count through the select listener.
                mAdapter.selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * Select mode shows the operate bar and sets the header button to its done label.
     */
    private void switchToSelectMode() {
        tvHeadRightText.setText("完成");
        ctlOperateBar.setVisibility(View.VISIBLE);
        mAdapter.switchToSelectMode();
    }

    /**
     * Normal mode hides the operate bar and restores the edit label; the cancel button and a
     * second header tap both come here.
     */
    private void switchToNormalMode() {
        tvHeadRightText.setText("编辑");
        ctlOperateBar.setVisibility(View.GONE);
        mAdapter.switchToNormalMode();
    }

    @Override
    public void showRequestError(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stDraft.showNoNetworkView();
    }


    @Override
    public void setData(List<ResHealthContentList.PageData> pageData, int pageNo,
                        int totalPage) {
        // Page 1 decides whether "编辑" is enabled; an empty later page leaves it as it is.
        if (pageNo == 1) {
            tvHeadRightText.setEnabled(!pageData.isEmpty());
        }
        stDraft.showContentView();
        // Page 1 replaces the list and attaches the adapter's load-more listener only when more
        // pages exist, for example pageNo 1 of totalPage 3.
        if (pageNo == 1) {
            srLayout.finishRefresh();
            mAdapter.replaceData(pageData);
            if (pageNo < totalPage) {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }


            // After a reload the list jumps back to the first item, unless the page came back
            // empty.
            if (pageData.size() > 0) {
                // 返回到顶部
                recyclerView.scrollToPosition(0);
            }
        } else {
            srLayout.finishLoadMore();
            mAdapter.addData(pageData);
        }
        // With pageNo 2 of 3, load-more is marked complete for another round. With 3 of 3,
        // loadMoreEnd is called with false, so the end footer can show. With 1 of 1, the argument
        // is true.
        if (pageNo < totalPage) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(pageNo == 1);
        }
        // Any data load puts the header and operate bar back in their normal-mode look, whatever
        // mode was active before.
        tvHeadRightText.setText("编辑");
        ctlOperateBar.setVisibility(View.GONE);
        // Only an exact match on the last page sets no-more-data; if totalPage is 0 on page 1,
        // resetNoMoreData runs instead.
        if (pageNo == totalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }

        // The bottom bar is reset after new data arrives, so the old selection count is not shown
        // over the fresh list.
        resetBottomBar();
    }

    @Override
    public void deleteSucceed() {
        showToast("删除成功");
        // Reloading page 1 after a delete refreshes the list and, through setData, resets the
        // bottom bar.
        requestData(1);
    }

    /**
     * Called by the adapter's load-more listener, which setData attaches only when page 1 reports
     * more pages.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useEventBus() {
        // Opts this activity into EventBus, which the two @Subscribe handlers below rely on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitContentSucceed(SubmitContentSucceed event) {
        // Runs on the main thread because it finishes the activity.
        finish();//当发布成功，该页面需要finish掉
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDraftList(RefreshDraftList event) {
        // Another screen can ask for a fresh list, which is again loaded from page 1.
        requestData(1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_draft_list;
    }
}
