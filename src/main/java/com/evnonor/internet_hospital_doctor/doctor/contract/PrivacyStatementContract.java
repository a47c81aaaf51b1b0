/*
 * Declares empty Model, View and Presenter types for the privacy statement page, so that page uses
 * only what its base interfaces declare.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;

/**
 * @描述: 隐私说明MVP类
 */
public interface PrivacyStatementContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
