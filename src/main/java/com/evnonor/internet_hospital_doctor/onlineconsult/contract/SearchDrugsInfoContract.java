/*
 * Declares the MVP roles for searching drug information by type and keyword. The Model returns an
 * Observable of DrugsInfo, and the View gets its DataBean list plus the Disposable of a search.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SearchDrugsInfoContract {

    interface View extends IBaseView {
        /**
         * 显示查询成功后的药品信息
         *
         * @param drugsInfoData 查询到的药品信息
         */
        void showDrugsInfo(List<DrugsInfo.DataBean> drugsInfoData);

        /**
         * Passes a Disposable to the View, so the View can end the search subscription on its own.
         */
        void setDisposable(Disposable d);

    }

    /**
     * The model role here is named Mode.
     */
    interface Mode extends IBaseModel {
        Observable<DrugsInfo> searchDrugsInfo(String type, String keyword);
    }

    interface Presenter extends IBasePresenter {
        void searchDrugsInfo(String type, String keyword);
    }

}
