/*
 * Declares the MVP pieces of the e-room screen: a paged order list and a working-hours summary.
 * The model returns a ResMyOrderBean for orders and a ResHoursInfo for hours. The view shows
 * orders either as a refreshed list or as appended items, each time together with its Pagination
 * data.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;

import io.reactivex.Observable;

import java.util.List;

public interface ERoomContract {

    interface Model extends IBaseModel {
        /**
         * The model takes an isRefresh flag that the presenter's getEdoctorOrder does not receive,
         * so the presenter supplies that flag itself.
         */
        Observable<ResMyOrderBean> getEdoctorOrder(String endTime , String queue  ,boolean isRefresh);

        Observable<ResHoursInfo> getHoursInfo();
    }

    interface Presenter extends IBasePresenter {

        void getEdoctorOrder(String endTime, String queue);

        void getHoursInfo();
    }

    interface View extends IBaseView {
        void showLoadError();

        void showRefreshOrderList(List<ResMyOrderBean.DataBean> dataBeanList, ResMyOrderBean.Pagination pagination);

        void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> dataList, ResMyOrderBean.Pagination pagination);

        void showHoursInfo(ResHoursInfo.DataBean dataBean);

        void getHoursError(int code , String msg);
    }
}
