/*
 * Contract for creating and editing publishable content. The presenter loads an existing item by
 * id for the view to show, and sends a ReqSubmitReview to the model either as new content or as a
 * change to an existing id. The view can also open the draft list, close the screen, confirm a
 * submit or show an error.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;

import io.reactivex.Observable;

public interface PublishBaseContract {

    interface View extends IBaseView {
        void showContentInfo(ResContentInfo contentInfo);

        void openDraftList();

        void exitActivity();

        void submitSucceed();

        void showRequestError(int type, String msg);
    }

    interface Model extends IBaseModel {
        Observable<EmptyResponse> createContent(ReqSubmitReview reqSubmitReview);

        Observable<EmptyResponse> changeContent(ReqSubmitReview reqSubmitReview, String contentId);

        Observable<ResContentInfo> getContentInfo(String contentId);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Carries a content id that the model's createContent does not take.
         */
        void createContent(ReqSubmitReview reqSubmitReview, String contentId);

        void changeDraft(ReqSubmitReview reqSubmitReview, String contentId, String title);

        void getContentInfo(String contentId);

        void submitContent(ReqSubmitReview reqSubmitReview, String contentId, String title);

    }
}
