/*
 * Runs the paged system-message list. refresh asks for page 1 and loadMore for the page after the
 * last one loaded, both through one loader. The loader shows a loading dialog, fetches on an IO
 * thread and handles the reply on the Android main thread. A success with data passes the items
 * and page counts to the view; a failure shows the message and ends the refresh or the load-more.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;
import com.evnonor.internet_hospital_doctor.im.model.SystemMsgListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMsgListPresenter extends BasePresenterImpl<SystemMsgListContract.View, SystemMsgListModel> implements SystemMsgListContract.Presenter {
    /**
     * The last page that loaded with data. It starts at 1 and changes only in onSuccess, so a
     * failed load-more leaves it as it was. For example, at 3 loadMore requests 4; if that fails,
     * the next loadMore requests 4 again.
     */
    private int currentPage = 1;

    @Override
    public void loadMore() {
        subscribeLoadData(currentPage + 1);
    }

    @Override
    public void refresh() {
        subscribeLoadData(1);
    }


    private void subscribeLoadData(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        mModel.getSystemMsgList(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>(getView(),this) {

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Page 1 can only come from refresh, so the view ends its refresh. Any
                        // other page came from loadMore and is reported as a load-more failure.
                        if (page == 1) {
                            getView().setRefreshDone();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResSystemMsgListBean bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // With null data only the dialog closes: currentPage keeps its value and
                        // the view receives nothing.
                        if (bean.getData() != null) {
                            currentPage = page;
                            getView().setData(bean.getData(), page, bean.getPagination().getTotal_page());
                        }
                    }
                });
    }

    @Override
    protected SystemMsgListModel createModel() {
        return new SystemMsgListModel();
    }
}
