/*
 * Declares the contract for choosing a patient's group: the Model loads the groups and moves a
 * patient to one of them, and the View receives the list, errors and the new group's name on
 * success.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import io.reactivex.Observable;

/**
 * describe: 选择组别
 */

public interface SelectionGrouping {

    interface Model extends IBaseModel {

        /**
         * Takes a page number, while the Presenter's getGroups takes no argument.
         */
        Observable<ResGroups> getGroups(int page);

        /**
         * Takes the patient id as a String, while other contracts use an int.
         */
        Observable<EmptyResponse> changeGroup(String patientId, ReqChangeGroup req);
    }

    interface View extends IBaseView {


        void showGroups(ResGroups entity);

        void showRequestError(int cmd, String msg);

        void changeGroupSucceed(String name);
    }

    interface Presenter extends IBasePresenter {

        void getGroups();

        /**
         * Takes an extra String id that the Model's changeGroup does not take.
         */
        void changeGroup(String patientId, String id, ReqChangeGroup req);
    }
}
