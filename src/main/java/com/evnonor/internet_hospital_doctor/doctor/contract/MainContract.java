/*
 * Declares the MVP pieces behind the main screen. These cover loading IM user data for a set of
 * accounts, fetching and saving user config, reading usage and frequency config, paging system
 * messages, and resetting login. The view adds nothing to IBaseView.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;

import io.reactivex.Observable;

import java.util.Set;

public interface MainContract {

    interface Model extends IBaseModel {

        /**
         * Accounts come as a Set, so each account appears once. The reply is an untyped
         * BaseApiEntity<Object>.
         */
        Observable<BaseApiEntity<Object>> loadImUserData(Set<String> accounts);

        Observable<ResUserConfig> getUserConfig();

        void saveUserConfig(ResUserConfig resUserConfig);

        Observable<ConfigUsage> getUsage();

        Observable<ConfigFreq> getFreq();

        /**
         * The presenter's fetchLastSystemMsg takes no arguments, so it has to choose page and
         * pageSize itself when calling this method.
         */
        Observable<ResSystemMsgListBean> getSystemMsgList(int page, int pageSize);

        void loginReset();
    }

    interface Presenter extends IBasePresenter {

        void getUsage();

        void getFreq();

        void fetchLastSystemMsg();

        void loginReset();
    }

    interface View extends IBaseView {

    }
}
