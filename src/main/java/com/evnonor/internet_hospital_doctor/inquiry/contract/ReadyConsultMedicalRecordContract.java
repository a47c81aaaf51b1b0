/*
 * Contract for loading one record by order id. The presenter's getPatientMedicalRecord passes an
 * order_id to the model, and the view then shows the record, an empty state when the response
 * lacks data, or an error view.
 */
package com.evnonor.internet_hospital_doctor.inquiry.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;

import io.reactivex.Observable;

public interface ReadyConsultMedicalRecordContract {

    interface View extends IBaseView {


        void showPatientMedicalRecord(ResReadyConsultMedicalRecord patientMedicalRecord);

        void showEmpty();

        void showErrView();


    }

    interface Presenter extends IBasePresenter {

        void getPatientMedicalRecord();


    }

    interface Model extends IBaseModel {
        Observable<ResReadyConsultMedicalRecord> getPatientMedicalRecord(String order_id);


    }


}
