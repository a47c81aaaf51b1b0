/*
 * Declares the MVP pieces for uploading one certificate image, given as a String for the file. The
 * model answers with a ResUploadSingleBean. The view is told either the resulting image URL or
 * simply that the upload failed, with no code or message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;

import io.reactivex.Observable;

public interface CertificatesInfoContract {
    interface Model extends IBaseModel {
        Observable<ResUploadSingleBean> uploadCerImgFile(String imgFile);
    }

    interface Presenter extends IBasePresenter {
        void uploadCerImgFile(String imgFile);
    }

    interface View extends IBaseView {
        void updateCerImg(String imgUrl);
        void uploadError();
    }
}
