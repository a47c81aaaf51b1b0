/*
 * Declares the contract for a paged list of past prescriptions for one patient: the Model returns
 * one page per call as an Observable, and the View takes each page either as a refresh or as an
 * appended load-more.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;

import io.reactivex.Observable;

import retrofit2.http.Path;

/**
 * describe: 历史处方
 */

public interface HistoricalPrescription {

    interface Model extends IBaseModel {

        /**
         * Takes the patient id as a String, marked with Retrofit's Path annotation, plus a page
         * number.
         */
        Observable<ResHistoricalPrescription> getHistoricalPrescription(@Path("id") String patientId, int page);
    }

    interface View extends IBaseView {

        /**
         * Which of this and showRefreshList receives a page is decided by the implementation.
         */
        void showLoadMoreList(ResHistoricalPrescription entity);

        void showRefreshList(ResHistoricalPrescription entity);

        void showRequestError(int cmd, String msg);
    }

    interface Presenter extends IBasePresenter {

        void getHistoricalPrescription(@Path("id") String patientId, int page);
    }
}
