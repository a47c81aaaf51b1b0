/*
 * MVP contract for the sign password. The presenter checks an old password, sets one with a salt,
 * or resets from old to new, and moves the view between the entry steps. The model encodes
 * passwords and builds the requests.
 */
package com.evnonor.internet_hospital_doctor.authvalid.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;

import io.reactivex.Observable;

public interface ModifySignPassContract {
    interface Model extends IBaseModel {

        /**
         * Returns the encoded form that the request methods expect in place of the raw password.
         */
        String encPwd(String pwd);

        Observable<ResCheckSignPassBean> checkSignPass(String pwd);

        /**
         * The salt is sent alongside the already encoded password.
         */
        Observable<ResSetSignPasswordBean> setSignPass(String pwd, String salt);

        Observable<ResSetSignPasswordBean> resetSignPass(String oldPwd, String newPwd);
    }

    interface View extends IBaseView {

        /**
         * Each show method switches the view to one input step. Which step follows which is
         * decided by the presenter and the view.
         */
        void showEnterOldPwdView();

        void showEnterNewPwdView();

        void showRepeatEnterNewPwdView();

        void showOldPwdError();
    }

    interface Presenter extends IBasePresenter {

        void checkOldPwd(String pwd);

        void setPwd(String pwd, String salt);

        void resetPwd(String oldPwd, String newPwd);
    }

}
