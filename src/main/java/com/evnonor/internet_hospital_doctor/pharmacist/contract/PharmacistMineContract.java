/*
 * Declares the MVP contract for the pharmacist's profile screen. The presenter fetches user-center
 * info with a token and logs out. Its model offers user-center data without a token, pharmacist
 * statistics with one, and logout. The view receives a PharmacistMineInfo, a type distinct from
 * both model responses, or a failure throwable, or a logout success or error message.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PharmacistMineInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

public interface PharmacistMineContract {
    interface Presenter extends IBasePresenter {
        void getUserCenterInfo(String token);

        void logout();
    }

    interface Model extends IBaseModel {
        Observable<ResUserCenter> getUserCenterInfo();
        Observable<ResPharmacistInfo> getPharmacistStatistics(String token);
        Observable<ResLogout> userLogout();
    }

    interface View extends IBaseView {
        void showUserInfo(PharmacistMineInfo data);

        void getUserInfoFailure(Throwable throwable);

        void logoutSuccess();

        void logoutFailure(String errorMsg);
    }
}
