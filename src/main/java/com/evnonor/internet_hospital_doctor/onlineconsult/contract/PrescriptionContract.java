/*
 * Declares the MVP roles for listing the prescriptions of one order. One Model request, keyed by
 * order id and type, returns a ResPrescriptionBean whose data holds both a Western and an Eastern
 * list, and the View gets each list through its own callback.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

import java.util.List;

/**
 * 处方单列表
 */
public interface PrescriptionContract {
    interface View extends IBaseView {
        /**
         * Errors arrive as an int code plus a message.
         */
        void showRequestErrorView(int code, String msg);

        void showWestPrescriptionList(List<ResPrescriptionBean.DataBean.WestBean> westPrescriptionList);

        void showEastPrescriptionList(List<ResPrescriptionBean.DataBean.EastBean> eastPrescriptionList);

        /**
         * The Presenter declares no detail request, so nothing here says what triggers this
         * callback.
         */
        void showPrescriptionDetail(ResPrescriptionDetail.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void getPrescriptionList(String orderId, String type);
    }

    interface Model extends IBaseModel {
        Observable<ResPrescriptionBean> getPrescriptionList(String orderId, String type);
    }
}
