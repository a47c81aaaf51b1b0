/*
 * Loads the column list for a given user id by passing the call straight to the common service. It
 * is the only model here that uses that service.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeSubmitContract;

import io.reactivex.Observable;

public class KnowledgeSubmitModel extends MVPModel implements KnowledgeSubmitContract.Model {

    @Override
    public Observable<ResColumnList> getColumnList(String userId) {
        return getCommonService().getColumnList(userId);
    }
}
