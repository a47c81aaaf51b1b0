/*
 * Describes a paged system-message list. The presenter's refresh and loadMore ask the model for a
 * page number, and the view gets each page with its counts, or a refresh-done or load-more-failure
 * signal.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMsgListContract {

    interface View extends IBaseView {

        /**
         * currentPage is the page just loaded, and totalPage is the total page count from the
         * response's pagination.
         */
        void setData(List<ResSystemMsgListBean.DataBean> dataList, int currentPage, int totalPage);

        void setLoadMoreFail();

        void setRefreshDone();

    }

    interface Presenter extends IBasePresenter {

        void loadMore();

        void refresh();
    }

    interface Model extends IRepoModel {
        /**
         * Pages count from 1: the presenter passes 1 on refresh and currentPage + 1 on load-more.
         */
        Observable<ResSystemMsgListBean> getSystemMsgList(int page);
    }
}
