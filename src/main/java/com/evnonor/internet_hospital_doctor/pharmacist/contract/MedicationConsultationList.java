/*
 * Declares the MVP contract for the paged medication-consultation order list. The presenter passes
 * a status filter and an int page to the model. The view receives the whole ResMyOrderBean
 * response through a refresh or load-more callback, or a load error with no details.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import io.reactivex.Observable;

/**
 * 用药列表
 */
public interface MedicationConsultationList {
    interface Presenter extends IBasePresenter {
        void httpGetOrderList(String status, int page);
    }

    interface Model extends IBaseModel {
        Observable<ResMyOrderBean> getConsultationOrder(String status, int page);
    }

    interface View extends IBaseView {
        void displayLoadError();

        void displayLoadMoreOrderList(ResMyOrderBean responseData);

        void displayRefreshOrderList(ResMyOrderBean responseData);
    }
}
