/*
 * Declares the MVP roles for showing a past medical record. The Model offers three lookups keyed
 * by an int alone, each returning a ResRecordDetail, while the Presenter takes a type together
 * with a String id. The View receives the record's DataBean or an error code and message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;

import io.reactivex.Observable;

/**
 * 病例历史详情
 */
public interface RecordDetail {
    interface View extends IBaseView {
        void showRequestError(int code, String msg);

        void displayRecordDetail(ResRecordDetail.DataBean dataBean);
    }

    interface Model extends IBaseModel {
        Observable<ResRecordDetail> getMedicalRecordsDetail(int type);

        Observable<ResRecordDetail> getMedicalRecordsDetail2(int type);

        /**
         * Like the other two lookups, it returns a ResRecordDetail and takes a single int.
         */
        Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(int medicalDetailCurrent);
    }

    interface Presenter extends IBasePresenter {
        void getMedicalRecordsDetail(int type, String id);
    }
}
