/*
 * Contract for video uploads, with two model paths. uploadVideo builds the request from a file
 * path and yields UploadMedia. uploadVideoTest sends a multipart part the caller has built and
 * yields a raw ResponseBody.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface VideoEditContract {

    interface View extends IBaseView {
        void uploadVideoSucceed(String url);

        void progressUpdate();
    }

    interface Model extends IBaseModel {

        Observable<UploadMedia> uploadVideo(String filePath);

        Observable<ResponseBody> uploadVideoTest(MultipartBody.Part file);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The observer's ResponseBody type matches the result of uploadVideoTest, not the
         * UploadMedia of uploadVideo.
         */
        void uploadVideo(String filePath, FileUploadObserver<ResponseBody> fileUploadObserver);

    }
}
