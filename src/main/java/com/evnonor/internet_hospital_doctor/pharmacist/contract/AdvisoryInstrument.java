/*
 * Declares the MVP contract for a consultation order's informed-consent document. The presenter
 * fetches the document by order id, saves the applicant's ID number and signs with a signature.
 * The model receives both the save and the sign as ReqInstrument bodies keyed by user id. Results
 * reach the view as the loaded document, a sign success, a CA password error, a coded request
 * error or a network error message.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;

import io.reactivex.Observable;

/**
 * Des : 意向图文咨询知情同意书,签署知情同意书
 */
public interface AdvisoryInstrument {
    interface Presenter extends IBasePresenter {
        void httpGetConsultInstrument(int orderId);

        void httpSaveConsultInstrument(int userId,String applicantIdNumber);

        void httpSignConsultInstrument(int userId,String signature);
    }

    interface Model extends IBaseModel {
        Observable<ResInstrument> getConsultInstrument(int orderId);
        Observable<EmptyResponse> saveConsultInstrument(int userId, ReqInstrument reqInstrument);
        Observable<EmptyResponse> signConsultInstrument(int userId,ReqInstrument reqInstrument);
    }

    interface View extends IBaseView {
        void displayInstrument(ResInstrument.DataBean bean);
        void signSucceed();
        void showCAPasswordWrong();
        void displayRequestError(int code, String message);
        void displayNetWorkError(String error);
    }
}
