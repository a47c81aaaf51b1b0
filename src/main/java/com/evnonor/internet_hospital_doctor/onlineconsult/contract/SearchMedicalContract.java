/*
 * Declares the MVP roles for searching a diagnosis dictionary by keyword and an int type. The
 * Model returns an Observable of ResSearchMedicalDict, and the View gets only the DataBean list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

import io.reactivex.Observable;

import java.util.List;

public interface SearchMedicalContract {

    /**
     * Has no error callback, so a failed search reaches the screen only through IBaseView, if at
     * all.
     */
    interface View extends IBaseView {
        /**
         * 显示诊断信息
         *
         * @param dataBeen 查询到的诊断信息
         */
        void show(List<ResSearchMedicalDict.DataBean> dataBeen);
    }

    interface Mode extends IBaseModel {
        Observable<ResSearchMedicalDict> searchMedicalDict(String keyword,int type);
    }

    interface Presenter extends IBasePresenter {
        void searchMedicalDict(String keyword,int type);
    }

}
