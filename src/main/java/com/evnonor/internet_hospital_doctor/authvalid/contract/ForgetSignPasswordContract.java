/*
 * MVP contract for checking a name and an ID card number on the server, as the step before a sign
 * password can be set again.
 */
package com.evnonor.internet_hospital_doctor.authvalid.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;

import io.reactivex.Observable;

public interface ForgetSignPasswordContract {
    interface Model extends IBaseModel {
        /**
         * Emits the server's verdict, whose data carries a correctness flag and a salt.
         */
        Observable<ResRoleValidBean> roleValid(String name, String cardId);
    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
        /**
         * Starts the check. Results are shown through the base view methods, since View adds none.
         */
        void checkIInfo(String name, String cardId);
    }

}
