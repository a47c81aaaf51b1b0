/*
 * Empty MVP contract: each part adds nothing to the base framework interfaces.
 */
package com.evnonor.internet_hospital_doctor.authvalid.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface SignPassListContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
