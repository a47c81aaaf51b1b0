/*
 * Contract for a question-and-answer list tied to an order. The presenter asks for a page number
 * and the model fetches by order id and page. The view can replace the list, append to it, or show
 * an empty state or an error view.
 */
package com.evnonor.internet_hospital_doctor.inquiry.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;

import io.reactivex.Observable;

import java.util.List;

public interface ReadyConsultRecordListContract {

    interface View extends IBaseView {


        void showPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> patientMedicalRecordList);

        void addPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> patientMedicalRecordList);

        void showEmpty();

        void showErrView();


    }

    interface Presenter extends IBasePresenter {

        /**
         * The presenter requests page 1 when it first loads.
         */
        void getPatientMedicalRecordList(int pageNo);


    }

    interface Model extends IBaseModel {
        Observable<ResReadyConsultRecordList> getPatientMedicalRecordList(String order_id,int pageNo);


    }


}
