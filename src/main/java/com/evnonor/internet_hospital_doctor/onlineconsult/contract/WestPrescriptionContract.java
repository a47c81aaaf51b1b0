/*
 * Declares the MVP roles for writing a Western medicine prescription: loading an existing one,
 * creating a new one, and changing one by id. The presenter methods take a convId that the
 * matching Model methods do not, so that value stays within the presenter. Creating and changing
 * both return ResGeneratePrescriptions.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

/**
 * 开西药处方
 */
public interface WestPrescriptionContract {

    interface View extends IBaseView {
        void showPrescription(ResPrescriptionDetail.DataBean dataBean);

        /**
         * The meaning of the boolean is not named in this interface.
         */
        void showCAPasswordWrong(boolean e);

        void savePrescriptionSucceed();

        void requestError(int code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void getPrescriptionDetail(String id);

        /**
         * Passes convId at this level only, since the Model's generatePrescriptions takes the
         * request alone.
         */
        void generatePrescriptions(String convId, ReqGeneratePrescriptions req);

        void changePrescription(String convId, ReqGeneratePrescriptions req, String id);
    }

    interface Model extends IBaseModel {
        Observable<ResPrescriptionDetail> getPrescriptionDetail(String id);

        Observable<ResGeneratePrescriptions> generatePrescriptions(ReqGeneratePrescriptions req);

        /**
         * id names the prescription to change; the request type matches the one used for creation.
         */
        Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions req, String id);
    }
}
