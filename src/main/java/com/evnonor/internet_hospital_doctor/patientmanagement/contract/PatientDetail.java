/*
 * Declares the contract for a patient's detail screen. The Model toggles attention, fetches the
 * patient's info, fetches a paged list of notes and deletes a note, each through an Observable.
 * The Presenter returns nothing and takes an extra list position when deleting. The View declares
 * callbacks for the info, for refreshed or appended note pages, for errors and for attention or
 * delete results.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;

import io.reactivex.Observable;

/**
 * describe: 病人详情
 */

public interface PatientDetail {

    /**
     * Extends IRepoModel rather than IBaseModel.
     */
    interface Model extends IRepoModel {

        Observable<EmptyResponse> changeAttention(int patientId, ReqChangeAttention req);

        Observable<ResPatientInfo> getPatientInfo(int patientId);

        Observable<ResNotesList> getNotesList(int patientId, int page);

        /**
         * Takes the note id as a String, while other note calls use an int id.
         */
        Observable<EmptyResponse> deleteNotes(String remarksId);

    }

    interface View extends IBaseView {

        /**
         * Names its int parameter start, where the other contracts call it cmd.
         */
        void showRequestError(int start, String msg);

        /**
         * The boolean lets the View tell a failed add from a failed removal.
         */
        void changeAttentionFail(boolean isAdd);

        void changeAttentionSucceed();

        void showPatientInfo(ResPatientInfo data);

        void showLoadMoreList(ResNotesList entity);

        void showRefreshList(ResNotesList entity);

        void deleteNotesSucceed(int _pos);
    }

    interface Presenter extends IBasePresenter {

        void changeAttention(int patientId, ReqChangeAttention req);

        void getPatientInfo(int patientId);

        void getNotesList(int patientId, int page);

        /**
         * Carries a list position that the Model call does not take, and the same kind of int
         * comes back through deleteNotesSucceed.
         */
        void deleteNotes(String remarksId, int _pos);

    }
}
