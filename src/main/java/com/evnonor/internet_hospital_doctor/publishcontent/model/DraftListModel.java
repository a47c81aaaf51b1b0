/*
 * Fetches pages of health content and deletes single items by passing each call straight to the
 * home service. It adds no threading, mapping or error handling, so callers get the observables
 * exactly as the service builds them.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;

import io.reactivex.Observable;

public class DraftListModel extends MVPModel implements DraftListContract.Model {

    @Override
    public Observable<ResHealthContentList> getHealthContentList(String type, String page, String size) {
        return getHomeService().getHealthContentList(type, page, size);
    }

    @Override
    public Observable<EmptyResponse> deleteContent(String contentId) {
        return getHomeService().deleteContent(contentId);
    }
}
