/*
 * Contract for a health knowledge list. The view keeps refreshed pages and appended pages apart,
 * gets each with its pagination data, and has its own empty state and error callback.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import io.reactivex.Observable;

import java.util.List;

public interface HealthKnowledgeContract {

    interface View extends IBaseView {

        void showRefreshList(List<ResHealthContentList.PageData> pageDataList, PaginationBean paginationBean);

        void showLoadMoreList(List<ResHealthContentList.PageData> pageDataList, PaginationBean paginationBean);

        void showEmptyView();

        void requestError(int type, String msg);
    }

    /**
     * Extends IRepoModel, while every other contract model in this package extends IBaseModel.
     */
    interface Model extends IRepoModel {
        Observable<ResHealthContentList> getHealthContentList(String type, String page, String size);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the page as a string with no page size, while the model also needs a size.
         */
        void getHealthContentList(String type, String page);
    }

}
