/*
 * Declares the MVP pieces of the settings screen: logging out, and reading the sign status as a
 * ResCASignStatusBean. The view only has callbacks for the logout result.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;

import io.reactivex.Observable;

public interface DoctorSettingsContract {

    interface Model extends IBaseModel{

        Observable<ResLogout> userLogout();

        Observable<ResCASignStatusBean> getSignStatus();
    }

    interface Presenter extends IBasePresenter{

        void getSignStatus();

        void logout();

    }

    interface View extends IBaseView {

        void logoutSuccess();

        /**
         * A failed logout passes only a message, with no error code.
         */
        void logoutFailure(String message);

    }


}
