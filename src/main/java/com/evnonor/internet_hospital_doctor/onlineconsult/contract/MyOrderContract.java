/*
 * Declares the MVP roles for a paged list of the doctor's bookings, filtered by type. One Model
 * call returns a ResMyOrderBean; the View keeps a first page (refresh) apart from a later page
 * (load more), and both receive the page data with its Pagination.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的预约列表
 */
public interface MyOrderContract {
    interface Model extends IBaseModel {
        /**
         * type and page are both passed as Strings.
         */
        Observable<ResMyOrderBean> getMyOrder(String type, String page);
    }

    interface View extends IBaseView {
        void showLoadError();

        void showRefreshOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination);

        /**
         * Gets the same arguments as a refresh; the implementer decides whether to append to or
         * replace the list.
         */
        void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination);
    }

    interface Presenter extends IBasePresenter {
        void getOrderList(String type, String page);
    }
}
