/*
 * Groups View, Presenter and Model interfaces, none of which adds a method beyond the base MVP
 * interface it extends.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;

public interface RecentSessionContract {

    interface View extends IBaseView {


    }

    interface Presenter extends IBasePresenter {


    }

    interface Model extends IRepoModel {

    }


}
