/*
 * Declares the MVP contract for the personal "me" page. The model exposes user-center info, logout
 * and doctor statistics as RxJava Observables, and the presenter is asked for user info and
 * logout. The view receives the unwrapped DataBean payloads, or an error made of a type code and a
 * message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

/**
 * @描述: 我的页面MVP类
 */
public interface MeContract {
    interface Model extends IRepoModel {

        Observable<ResUserCenter> getUserCenterInfo();

        Observable<ResLogout> userLogout();

        /**
         * The card string is passed straight through as the only query input for the statistics
         * request.
         */
        Observable<ResDoctorStatistics> getDoctorStatistics(String card);

    }

    interface View extends IBaseView {

        void showErrorView(int type,String msg);

        void showUserInfo(ResUserCenter.DataBean userInfo);

        void showDoctorStatistics(ResDoctorStatistics.DataBean doctorStatistics);

        /**
         * Logout reports its outcome through this success callback or the failure callback below,
         * never through showErrorView.
         */
        void logoutSuccess();

        void logoutFailure(String msg);

    }

    interface Presenter extends IBasePresenter {

        void getUserInfo(String doctorId);

       void logout();

    }
}
