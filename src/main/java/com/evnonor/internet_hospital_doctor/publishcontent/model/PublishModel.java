/*
 * Creates, changes and loads content by passing each call straight to the home service and
 * returning its observable unchanged.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;

import io.reactivex.Observable;

public class PublishModel extends MVPModel implements PublishBaseContract.Model {

    @Override
    public Observable<EmptyResponse> createContent(ReqSubmitReview reqSubmitReview) {
        return getHomeService().createContent(reqSubmitReview);
    }

    @Override
    public Observable<EmptyResponse> changeContent(ReqSubmitReview reqSubmitReview, String contentId) {
        // Sends the same request type as createContent; the extra content id is what separates a
        // change from a create.
        return getHomeService().changeContent(reqSubmitReview, contentId);
    }

    @Override
    public Observable<ResContentInfo> getContentInfo(String contentId) {
        // Looks up a single item by its content id.
        return getHomeService().getContentInfo(contentId);
    }
}
