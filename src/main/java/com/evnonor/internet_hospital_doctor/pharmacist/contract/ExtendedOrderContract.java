/*
 * Declares the MVP contract for a prescription-renewal order. The presenter loads the order detail
 * by int id, runs order operations by string id with a reason, and creates or changes the order's
 * medical record; changeMedicalRecord also takes a URL. The model declares only detail loading and
 * order operations. The view receives the detail, coded errors, three message dialogs, and the
 * record result with a flag telling whether it came from creation.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;

import io.reactivex.Observable;

/**
 * 续方订单
 */
public interface ExtendedOrderContract {
    interface Presenter extends IBasePresenter {
        void changeMedicalRecord(String url,ReqCreateMedicalRecord reqCreateMedicalRecord);

        void createMedicalRecord(ReqCreateMedicalRecord reqCreateMedicalRecord);

        /**
         *
         * @param id 订单id
         */
        void httpGetOrderDetail(int id);
        void orderOperation(String orderId, String operation, String reason);
    }

    interface Model extends IBaseModel {
        Observable<ResExtendedOrder> getExtendedOrder(int orderId);
        Observable<ResExtendedOrder> orderOperation(String orderId, String operation, String reason);
    }

    interface View extends IBaseView {
        void showDetail(ResExtendedOrder.DataBean bean);
        void showRequestError(int code, String error);
        void displayModifiedDialog(String content);
        void showNoSignRecordDialog(String content);
        void showTemporarilyUnableToEndDialog(String content);
        //显示病历视图
        void showRecordView(boolean result, ResMedicalRecord.DataBean data, boolean isCreate);
        /**
         * The flag tells the view whether the CA password failure came from creating or from
         * changing a record.
         */
        void showCAPasswordWrong(boolean isCreate);
    }
}
