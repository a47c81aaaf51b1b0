/*
 * Declares the contract for the main patient screen: the Model fetches the grouped patient list
 * and sends a registration message, both as Observables, and the View receives the list, errors
 * and a success callback for the message.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;

import io.reactivex.Observable;

/**
 * describe: 患者管理主页面
 */

public interface PatientManagement {

    interface Model extends IBaseModel {

        Observable<ResPatientsGroupList> getPatientsGroupList();

        Observable<EmptyResponse> sendRegisterMsg(int patientId);
    }

    interface View extends IBaseView {

        void showPatientsGroupList(ResPatientsGroupList patients);

        void showRequestError(int cmd, String msg);

        /**
         * Takes a single int, whose meaning is left to the implementation.
         */
        void sendMessageSucceed(int yzmId);
    }

    interface Presenter extends IBasePresenter {

        void getPatientsGroupList();

        /**
         * Adds a list position that Model.sendRegisterMsg does not take.
         */
        void sendRegisterMsg(int patientId, int _pos);
    }
}
