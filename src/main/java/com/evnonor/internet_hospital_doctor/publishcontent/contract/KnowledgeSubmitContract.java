/*
 * Contract for the submit step of a knowledge item. The presenter loads the column list for the
 * view to show, and the view also has callbacks for a finished submit and for request errors.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;

import io.reactivex.Observable;

import java.util.List;

public interface KnowledgeSubmitContract {

    interface View extends IBaseView {
        void showColumnList(List<ResColumnList.DataBean> list);
        void submitSucceed();
        void showRequestError(int type, String msg);
    }

    interface Model extends IBaseModel {
        Observable<ResColumnList> getColumnList(String userId);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes no user id, though the model's getColumnList needs one.
         */
        void getColumnList();
    }

}
