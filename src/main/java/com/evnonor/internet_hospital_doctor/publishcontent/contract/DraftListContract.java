/*
 * Contract for a paged draft list. The presenter fetches pages of health content and deletes
 * entries through the model. The view receives each page with its current and total page numbers,
 * a delete confirmation, or an error with a type code.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import io.reactivex.Observable;

import java.util.List;

public interface DraftListContract {

    interface View extends IBaseView {
        void setData(List<ResHealthContentList.PageData> list, int currentPage, int totalPage);

        void deleteSucceed();

        void showRequestError(int type, String msg);
    }

    interface Model extends IBaseModel {
        Observable<ResHealthContentList> getHealthContentList(String type, String page, String size);

        Observable<EmptyResponse> deleteContent(String contentId);
    }

    interface Presenter extends IBasePresenter {
        void getHealthContentList(String type, int page);

        void refreshData();

        void loadMore();

        /**
         * Takes a list of ids, but the model's deleteContent removes one id per call.
         */
        void deleteContent(List<String> contentIdList);
    }

}
