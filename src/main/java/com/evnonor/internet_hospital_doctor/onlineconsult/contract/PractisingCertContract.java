/*
 * Declares the MVP roles for a practising certificate form: uploading a certificate image and
 * loading the list of practising scopes. Each Model call returns an Observable, and the View gets
 * either the image path, an upload failure, or the scope list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;

import io.reactivex.Observable;

public interface PractisingCertContract {
    interface View extends IBaseView {
        /**
         * Receives a path String, while the matching upload returns a ResUploadSingleBean.
         */
        void updateCerImg(String path);

        /**
         * Takes no code or message, unlike the error callbacks in the other contracts here.
         */
        void uploadError();

        void setScopeList(ResPractisingScopeListBean bean);
    }

    interface Presenter extends IBasePresenter {
        void uploadCerImgFile(String filePath);
        void getScopeList();
    }

    interface Model extends IBaseModel {
        Observable<ResUploadSingleBean> uploadCerImgFile(String filePath);
        Observable<ResPractisingScopeListBean> getScopeList();
    }
}
