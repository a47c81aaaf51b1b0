/*
 * Declares the contract for a paged list: the Model returns one page per call, and the View takes
 * each page either as a refresh or as an appended load-more, or receives an error.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;

import io.reactivex.Observable;

/**
 * describe: 特殊关注
 */

public interface SpecialConcern {

    interface Model extends IBaseModel {

        Observable<ResSpacial> getSpacial(int page);
    }

    interface View extends IBaseView {

        /**
         * Which of this and showRefreshList receives a page is decided by the implementation.
         */
        void showLoadMoreList(ResSpacial entity);

        void showRefreshList(ResSpacial entity);

        void showRequestError(int cmd, String msg);
    }

    interface Presenter extends IBasePresenter {

        void getSpacial(int page);
    }
}
