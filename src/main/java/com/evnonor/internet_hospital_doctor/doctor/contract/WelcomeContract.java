/*
 * Declares the welcome screen's auto-login contract. The presenter's login takes no arguments, and
 * the model only stores the password, token and login user info. The view is then told either to
 * handle user info or that auto-login failed.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;

/**
 * @描述: MVP
 */
public interface WelcomeContract {

    interface Model extends IRepoModel {

        void savePwd(String pwd);

        void saveToken(String token);

        void saveUserInfo(ResLoginBean.DataBean userInfo);
    }

    interface View extends IBaseView {

        /**
         * This callback takes no argument, so the view reads whatever user info has already been
         * stored.
         */
        void handleUserInfo();

        void autoLoginError();
    }

    interface Presenter extends IBasePresenter {
        void login();
    }
}
