/*
 * Declares the contract for a paged list of past records for one patient: the Model returns one
 * page per call as an Observable, and the View takes that page either as a refresh or as an
 * appended load-more.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;

import io.reactivex.Observable;

import retrofit2.http.Path;

/**
 * describe: 历史病历
 */

public interface HistoricalMedical {

    interface Model extends IBaseModel {

        /**
         * Takes the patient id as a String, annotated with Retrofit's Path marker, plus a page
         * number.
         */
        Observable<ResHistoricalMedical> getHistoricalMedical(@Path("id") String patientId, int page);
    }

    interface View extends IBaseView {

        /**
         * Which of this and showRefreshList receives a page is decided by the implementation.
         */
        void showLoadMoreList(ResHistoricalMedical entity);

        void showRefreshList(ResHistoricalMedical entity);

        void showRequestError(int cmd, String msg);
    }

    interface Presenter extends IBasePresenter {

        void getHistoricalMedical(@Path("id") String patientId, int page);
    }
}
