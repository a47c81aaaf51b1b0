/*
 * Declares the MVP roles for the doctor's paged reservation list, filtered by a type String and an
 * int page. Unlike MyOrderContract, the View receives the whole ResReservationList, once for a
 * refresh and once for a loaded further page.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;

import io.reactivex.Observable;

/**
 * 我的预约
 */
public interface ReservationContract {
    interface View extends IBaseView {
        void displayRefreshList(ResReservationList resReservationList);

        void displayLoadMoreList(ResReservationList resReservationList);

        void displayRequestError(int code, String msg);
    }

    interface Model extends IBaseModel {
        Observable<ResReservationList> getReservationList(String type,int page);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The same call serves both refresh and load more; page decides which View callback
         * applies.
         */
        void httpGetReservationList(String type, int page);
    }
}
