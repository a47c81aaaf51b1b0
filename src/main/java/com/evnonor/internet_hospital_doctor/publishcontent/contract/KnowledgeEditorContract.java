/*
 * Contract for uploading an image from the knowledge editor. The presenter passes a local file
 * path to the model, which returns an UploadMedia result, and on success the view gets a url along
 * with content.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;

import io.reactivex.Observable;

public interface KnowledgeEditorContract {

    interface View extends IBaseView {
        void uploadSucceed(String url, String content);
    }

    interface Model extends IBaseModel {

        Observable<UploadMedia> uploadImage(String filePath);
    }

    interface Presenter extends IBasePresenter {

        void uploadImage(String filePath);

    }
}
