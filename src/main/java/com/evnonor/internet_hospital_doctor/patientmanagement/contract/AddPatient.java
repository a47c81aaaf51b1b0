/*
 * Declares the contract for adding a patient: the Model has two request forms, each returning an
 * Observable of an empty response, and the Presenter offers matching void overloads; the View adds
 * no methods of its own.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo2;

import io.reactivex.Observable;

/**
 * 添加病人
 */
public interface AddPatient {

    interface Model extends IBaseModel {

        Observable<EmptyResponse> addPatients(ReqPatientInfo req);

        Observable<EmptyResponse> addPatients2(ReqPatientInfo2 req);
    }

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

        void addPatients(ReqPatientInfo req);

        /**
         * Overloads the previous method by request type, so calling addPatients(null) does not
         * compile without a cast to pick one.
         */
        void addPatients(ReqPatientInfo2 req);
    }
}
