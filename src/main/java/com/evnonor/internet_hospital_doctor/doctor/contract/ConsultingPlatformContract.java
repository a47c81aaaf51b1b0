/*
 * Declares the MVP pieces of the consulting platform screen. The model and presenter add nothing
 * to the base interfaces, and the view adds only an error callback carrying a code and a message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConsultingPlatformContract {

    interface Model extends IBaseModel {

    }

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {

        void showRequestError(int code , String msg);
    }
}
