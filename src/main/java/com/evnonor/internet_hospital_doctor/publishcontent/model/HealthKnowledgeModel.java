/*
 * Fetches a page of health content by handing type, page and size unchanged to the home service
 * and returning its observable.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.HealthKnowledgeContract;

import io.reactivex.Observable;

public class HealthKnowledgeModel extends MVPModel implements HealthKnowledgeContract.Model {

    @Override
    public Observable<ResHealthContentList> getHealthContentList(String type, String page, String size) {
        return getHomeService().getHealthContentList(type, page, size);
    }
}
