/*
 * Declares the MVP contract for the paged prescription-audit list. The presenter takes page and
 * limit as strings and asks the model for a ResAditListBean page. The view then receives the rows
 * with pagination through a refresh or load-more callback, a no-more-data signal, or the raw
 * error.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 审方处方
 */
public interface AuditPrescriptionsContract {
    interface Presenter extends IBasePresenter {
        void getAduitList(String page, String limit);

    }

    interface Model extends IBaseModel {
        Observable<ResAditListBean> getAudistList(String page, String pageSize);
    }

    interface View extends IBaseView {
        void showRefreshList(List<ResAditListBean.DataBean> datas, ResAditListBean.PaginationBean pagination);
        void showLoadMoreList(List<ResAditListBean.DataBean> datas,ResAditListBean.PaginationBean pagination);
        void showNoMoreData();
        void getAduitListError(Throwable e);
    }

}
