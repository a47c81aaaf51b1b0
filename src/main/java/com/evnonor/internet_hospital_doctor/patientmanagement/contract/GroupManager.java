/*
 * Declares the contract for listing, adding, renaming, deleting and saving patient groups. Each
 * Model call returns an Observable, and each Presenter call returns nothing. The View declares
 * callbacks for the group list, for errors tagged with an int, and for two kinds of success.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe: 分组
 */

public interface GroupManager {

    interface Model extends IBaseModel {

        /**
         * Takes a patient id, while the Presenter's getGroups takes no argument, so the id has to
         * come from somewhere other than that call.
         */
        Observable<ResGroups> getGroups(int patientId);

        Observable<EmptyResponse> addGroup(ReqGroupInfo req);

        Observable<EmptyResponse> editGroup(int groupId, ReqGroupInfo req);

        Observable<EmptyResponse> deleteGroups(int groupId);

        /**
         * Sends the groups as plain strings rather than as ReqGroupInfo objects.
         */
        Observable<EmptyResponse> saveGroupInfo(List<String> req);
    }

    interface View extends IBaseView {


        void showGroups(ResGroups entity);

        /**
         * Receives an int alongside the message, which lets one callback serve errors from
         * different requests.
         */
        void showRequestError(int cmd, String msg);

        void editSucceed();

        void updateGroupSucceed();
    }

    interface Presenter extends IBasePresenter {

        void getGroups();

        void addGroup(ReqGroupInfo req);

        void editGroup(int groupId, ReqGroupInfo req);

        void deleteGroups(int groupId);

        void saveGroupInfo(List<String> req);
    }
}
