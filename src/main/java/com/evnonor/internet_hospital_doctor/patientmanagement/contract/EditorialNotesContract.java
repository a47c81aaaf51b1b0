/*
 * Declares the contract for viewing, editing and creating a note record with photos. The Model
 * fetches a record by id, uploads one file path per call, and either changes an existing record or
 * adds a new one, each through an Observable. The Presenter methods return nothing, and the View
 * declares the callbacks that receive the record, loading state, success and each uploaded photo.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * describe: 病历详情
 */

public interface EditorialNotesContract {

    /**
     * Extends IRepoModel rather than IBaseModel, unlike most contracts here.
     */
    interface Model extends IRepoModel {

        Observable<ResNotesInfo> getNotesInfo(int remarksId);

        /**
         * Takes a single path, while the Presenter's uploadFiles takes a whole list.
         */
        Observable<ResUploadSingleBean> uploadConsultFile(String filePath);

        Observable<EmptyResponse> changeNotes(int remarksId, ReqChangeNotes req);

        Observable<EmptyResponse> addRemarks(ReqAddRemarks req);

    }

    interface View extends IBaseView {

        /**
         * Receives the nested DataBean rather than the whole ResNotesInfo response.
         */
        void showNotesInfo(ResNotesInfo.DataBean entity);

        /**
         * Pairs with dismissLoading, so an implementation that shows the indicator is expected to
         * hide it again.
         */
        void showLoading();

        void dismissLoading();

        void addSucceed();

        /**
         * Delivers one ImageItem per call, so a multi-photo upload reaches the View item by item.
         */
        void appendPhotoData(ImageItem item);
    }

    interface Presenter extends IBasePresenter {

        void getNotesInfo(int remarksId);

        void uploadFiles(ArrayList<ImageItem> itemArrayList);

        void changeNotes(int remarksId, ReqChangeNotes req);

        void addRemarks(ReqAddRemarks req);
    }
}
