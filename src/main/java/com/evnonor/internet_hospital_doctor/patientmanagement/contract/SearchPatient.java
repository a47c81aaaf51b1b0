/*
 * Declares the contract for searching patients by keyword and sending a registration message to a
 * result. The Model returns Observables. The View receives results with the keyword that produced
 * them, errors and message success, and it can also be handed Disposable subscriptions.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * describe: 病人搜索
 */

public interface SearchPatient {

    interface Model extends IBaseModel {

        Observable<ResSearchPatient> searchPatient(String keyword);

        Observable<EmptyResponse> sendRegisterMsg(int patientId);
    }

    interface View extends IBaseView {

        /**
         * Passes the keyword back together with the result list, so the View can tell which query
         * a list belongs to.
         */
        void searchSucceed(String keyword, List<ResSearchPatient.DataBean> list);

        void showRequestError(int cmd, String msg);

        void sendMsgSucceed(int yzmId);

        /**
         * Lets a Disposable be handed to the View, so that the View can hold the subscription.
         */
        void addDisposable(Disposable disposable);
    }

    interface Presenter extends IBasePresenter {

        void searchPatient(String keyword);

        /**
         * Adds a list position that the Model's sendRegisterMsg does not take.
         */
        void sendRegisterMsg(int patientId, int _pos);
    }
}
