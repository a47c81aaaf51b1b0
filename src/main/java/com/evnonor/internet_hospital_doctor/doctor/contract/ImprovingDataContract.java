/*
 * Declares the MVP pieces for completing a doctor's profile: uploading an avatar, saving profile
 * fields, and loading the user center data. The model extends IRepoModel rather than IBaseModel.
 * The view receives the uploaded avatar URL and the user center DataBean.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;

import io.reactivex.Observable;

public interface ImprovingDataContract {
    interface Model extends IRepoModel {

        Observable<ResUserProfile> update(ReqUserProfile profile);

        Observable<ResUploadSingleBean> uploadAvatarFile(String imgFile);

        Observable<ResUserCenter> getUserCenterInfo();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes loose fields, including an avatar url, sex as an int and a flag for hiding the
         * phone. The model's update instead takes one ReqUserProfile, so the presenter has to
         * build that request from these values.
         */
        void saveUserInfo(String nickname, String url, String hospitalName, String departmentName, int sex, boolean isHidePhone);

        void uploadUserAvatar(String imgFile);

        void getUserCenterInfo();
    }

    interface View extends IBaseView {
        void updateUserAvatar(String avatarUrl);

        void showUserInfo(ResUserCenter.DataBean userInfo);
    }
}
