/*
 * Declares the MVP contract for paged medical-record lists. The presenter takes a type, a patient
 * id and a refresh flag. The model offers two endpoints paged by a string page: one keyed by
 * patient id, and one keyed by order id for the consultation side. The view receives a page with
 * pagination through refresh or load-more callbacks, or an error.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;

import io.reactivex.Observable;

import java.util.List;

/**
 * 历史病历
 */
public interface HistoricalMedicalRecordContract {
    interface Presenter extends IBasePresenter {
        //type  1：历史病历 2：相关病历
        void getRecordList(String type,int patientId,boolean isRefresh);
    }
    interface Model extends IBaseModel {
        //1:历史病历
        Observable<ResHistMedicalRecord> getMedicalRecordList(String patientId,String page);
        //2:历史病历 （问诊端）
        Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(String orderId,String page);

    }
    interface  View extends IBaseView {
        void showError(Throwable e);
        void showRefreshRecordList(List<ResHistMedicalRecord.DataBean> datas, ResHistMedicalRecord.PaginationBean pagination);
        void showLoadMoreRecordList(List<ResHistMedicalRecord.DataBean> datas,ResHistMedicalRecord.PaginationBean pagination);
    }
}
