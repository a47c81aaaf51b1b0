/*
 * Declares the MVP contract for a single medication-consultation order. The presenter loads its
 * detail by int id and performs operations on it by string id. Each of these maps to a model call
 * returning ResMedicationConsultation. The view shows the loaded consultation, or a request error
 * with its code and message.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;

import io.reactivex.Observable;

/**
 * 用药咨询
 */
public interface MedicationConsultation {
    interface Presenter extends IBasePresenter {

        /**
         *
         * @param id 订单id
         */
        void httpGetOrderDetail(int id);
        /**
         * 订单操作
         * @param id 订单号id
         * @param operationType 操作类型：dispose:开始处理order.refuse：拒单 finish:结束订单id;
         * @param reason 信息
         */
        void orderOperation(String id, String operationType, String reason);
    }

    interface Model extends IBaseModel {
        Observable<ResMedicationConsultation> getMedicationConsultation(int id);
        /**
         * The model calls the operation arguments type and content, where the presenter calls them
         * operationType and reason.
         */
        Observable<ResMedicationConsultation> orderOperation(String id, String type, String content);
    }

    interface View extends IBaseView {
        void displayMedicationConsultation(ResMedicationConsultation.DataBean consultation);

        void showRequestError(int code, String msg);
    }
}
