/*
 * Contract for photo uploads. The presenter receives a batch of picked images, and the model
 * uploads one file path per call. The view is given images one at a time through appendPhotoData,
 * or an error with a type code.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface PhotoEditContract {

    interface View extends IBaseView {
        void appendPhotoData(ImageItem imageItem);

        void showRequestError(int type, String msg);
    }

    interface Model extends IBaseModel {
        Observable<ResUploadSingleBean> uploadConsultFile(String filePath);
    }

    interface Presenter extends IBasePresenter {

        void uploadFiles(ArrayList<ImageItem> imageItemList);

    }
}
