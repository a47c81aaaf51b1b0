/*
 * Loads a task's details by id and sends an operation on it, both through the home service,
 * returning the service's Observable unchanged.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MissionDetailsContract;

import io.reactivex.Observable;

public class MissionDetailsModel extends MVPModel implements
        MissionDetailsContract.Model {
    @Override
    public Observable<ResMissionDetail> getMissionDetail(String taskId) {
        return getHomeService().getMissionDetail(taskId);
    }

    @Override
    public Observable<ResMissionDetail> orderOperation(String checkId, String operation, String refuse_reason) {
        // operation and refuse_reason are forwarded as given. The response type matches
        // getMissionDetail, so one result handler can serve both calls.
        return getHomeService().orderOperation(checkId, operation, refuse_reason);
    }

}
