/*
 * Exposes the operations on a doctor's patient groups: create, list by doctor id, delete by id,
 * edit by id, and save a list of strings. Each method forwards its arguments to the home-service
 * call of the same name. It returns the resulting Observable unchanged, so error handling and
 * threading are left to whoever subscribes.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;

import io.reactivex.Observable;

import java.util.List;

public class GroupManagerModel extends MVPModel implements GroupManager.Model {
    @Override
    public Observable<EmptyResponse> addGroup(ReqGroupInfo body) {
        return getHomeService().addGroup(body);
    }

    @Override
    public Observable<ResGroups> getGroups(int doctorId) {
        return getHomeService().getGroups(doctorId);
    }

    @Override
    public Observable<EmptyResponse> deleteGroups(int id) {
        return getHomeService().deleteGroups(id);
    }

    /**
     * The body is a plain list of strings, passed through in the caller's order without checks for
     * duplicates or an empty list.
     */
    @Override
    public Observable<EmptyResponse> saveGroupInfo(List<String> body) {
        return getHomeService().saveGroupInfo(body);
    }

    @Override
    public Observable<EmptyResponse> editGroup(int id, ReqGroupInfo body) {
        return getHomeService().editGroup(id,body);
    }
}
