/*
 * Declares the view, presenter and model roles for creating, changing and loading one medical
 * record in an MVP split. Each model call returns an RxJava Observable of ResMedicalRecord, while
 * the presenter methods return void, so results reach the screen only through the View callbacks,
 * such as showMedicalRecord or showRequestErrorView.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;

import io.reactivex.Observable;

/**
 * 我的病历
 */
public interface MedicalRecordContract {

    interface View extends IBaseView {
        void showRequestErrorView(int code, String message);

        /**
         * Receives the inner DataBean, not the whole ResMedicalRecord response.
         */
        void showMedicalRecord(ResMedicalRecord.DataBean data);

        void entryEditStatus();

        void showCAPasswordWrong(boolean isSign);

        void changeRecordStatus(int status, int type);
    }

    interface Presenter extends IBasePresenter {
        void createMedicalRecord(ReqCreateMedicalRecord req);

        /**
         * Changing uses the same request type as creating, plus the id of the record to replace.
         */
        void changeMedicalRecord(String id, ReqCreateMedicalRecord req);

        void getMedicalRecord(String id);
    }

    interface Model extends IBaseModel {
        Observable<ResMedicalRecord> createMedicalRecord(ReqCreateMedicalRecord req);

        Observable<ResMedicalRecord> changeMedicalRecord(String id, ReqCreateMedicalRecord req);

        Observable<ResMedicalRecord> getMedicalRecord(String id);
    }
}
