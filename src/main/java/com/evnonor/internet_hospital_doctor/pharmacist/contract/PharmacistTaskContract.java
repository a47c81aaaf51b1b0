/*
 * Declares the MVP contract for the pharmacist home screen. The presenter loads user-center info
 * and updates the working status. The model backs these with user-center data, today's statistics
 * fetched with a doctor token, and a status update taking ReqDoctorStatus. The view shows a
 * PharmacistTaskHead header, an error, or the resulting status as an int.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.PharmacistTaskHead;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

/**
 * 药师首页
 */
public interface PharmacistTaskContract {
    interface Presenter extends IBasePresenter {
        void getUserCenterInfo();

        void updateStatus(ReqDoctorStatus status);
    }

    interface Model extends IBaseModel {
        Observable<ResUserCenter> getUserCenterInfo();
        Observable<ResTodayStatistics> getTodayStatistics(String doctorToken);
        Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus reqDoctorStatus);
    }

    interface View extends IBaseView {
        void showUserInfo(PharmacistTaskHead todayStatistics);

        void showError(Throwable e);
        void showDoctorStatus(int doctorStatus);
    }
}
