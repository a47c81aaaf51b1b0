/*
 * Declares the contract for the daily task page. The model loads today's user info, today's orders
 * filtered by a status string, statistics for a date, and a doctor status update, each as an
 * Observable. The view has separate callbacks for home info, status, user info and statistics,
 * plus two order callbacks. One replaces the list on refresh; the other appends a loaded page, and
 * both receive the pagination data.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * @描述: 接口
 */
public interface TaskContract {

    interface Model extends IBaseModel {
        Observable<ResTodayUserInfo> getTodayUserInfo();

        /**
         * The status filter is a string passed through as given.
         */
        Observable<ResOrdersToday> getOrdersToday(String status);

        /**
         * The date is a preformatted string; its format is set by the caller.
         */
        Observable<ResTodayStatistics> getTodayStatistics(String date);

        Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus reqDoctorStatus);
    }

    interface View extends IBaseView {
        void showHomeInfo(HomeInfo homeDataBean);

        void showDoctorStatus(int status);

        void showTodayUserInfo(ResTodayUserInfo.DataBean userInfo);

        void showTodayStatistics(ResTodayStatistics.DataBean statistics);

        void getUserInfoError(String msg);

        /**
         * This order error takes the raw Throwable, while the user-info error takes only a
         * message.
         */
        void getOrdersError(Throwable e);

        void showRefreshOrders(List<ResOrdersToday.DataBean> orders, ResOrdersToday.PaginationBean pagination);

        void showLoadMoreOrders(List<ResOrdersToday.DataBean> orders, ResOrdersToday.PaginationBean pagination);
    }

    interface Presenter extends IBasePresenter {

        void getDoctorTodayStatistics(String date);

        /**
         * The page number is an int here, while the model's order call takes a status string and
         * no page.
         */
        void getOrders(int page);

        void updateStatus(ReqDoctorStatus reqDoctorStatus);
    }
}
