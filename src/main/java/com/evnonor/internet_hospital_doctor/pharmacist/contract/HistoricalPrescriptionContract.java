/*
 * Declares the MVP contract for paged prescription lists, historical or related, chosen by the
 * presenter's int type. The model has four endpoints, each paged by a string page. The historical
 * and related lists are keyed by patient id, and their consultation-side variants by order id. The
 * presenter takes both ids, and the view gets a page with pagination through refresh or load-more
 * callbacks, or an error.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;

import io.reactivex.Observable;

import java.util.List;

public interface HistoricalPrescriptionContract {
    interface Presenter extends IBasePresenter {
        //type  1：历史处方 2：相关处方
        void getHistoryPrescriptions(int type,String orderId,int  patientId,boolean isRefresh);
    }
    interface Model extends IBaseModel {
        //1:历史处方
        Observable<ResHistoricalPres> getHistoryPrescriptions(String patientId, String page);
        //2:历史处方 （问诊端）
        Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(String orderId, String page);
        //相关处方
        Observable<ResHistoricalPres> getRelationPrescriptions(String patientId, String page);
        //2:相关处方 （问诊端）
        Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(String orderId, String page);

    }
    interface  View extends IBaseView {
        void showError(Throwable e);
        void showRefreshRecordList(List<ResHistoricalPres.DataBean> datas, ResHistoricalPres.PaginationBean pagination);
        void showLoadMoreRecordList(List<ResHistoricalPres.DataBean> datas, ResHistoricalPres.PaginationBean pagination);
    }
}
