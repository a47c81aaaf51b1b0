/*
 * Declares the MVP roles for a real-name verification form: uploading a certificate image, loading
 * departments, and loading professional titles for one department. The title request needs a
 * department id, so departments come before titles. The Model also has a profile update step that
 * returns an ObservableSource rather than an Observable and has no Presenter counterpart.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * 实名认证
 */
public interface VerifyInfoContract {


    interface View extends IBaseView {
        void updateCerImg(String path);

        void uploadError();

        /**
         * Receives the inner Data of ResDeptInfo, not the whole response.
         */
        void setDepartments(ResDeptInfo.Data data);

        void getDepartmentsError(int code, String msg);

        /**
         * Gets a ready List of TitleListBean, while the Model returns a ResTitlesInfo, so the
         * presenter extracts the list.
         */
        void showTitleInfo(List<TitleListBean> titleList);
    }

    interface Presenter extends IBasePresenter {
        void uploadCerImgFile(String filePath);

        void getDepartments();

        void getTitleList(String deptId);
    }

    interface Model extends IBaseModel {

        Observable<ResUploadSingleBean> uploadCerImgFile(String filePath);

        Observable<ResDeptInfo> getDepartments();

        Observable<ResTitlesInfo> getTitleList(String deptId);
        /**
         * ObservableSource is the interface that Observable implements, so callers can still
         * compose it with RxJava operators.
         */
        ObservableSource<ResUserProfile> update(ReqUserProfile reqUserProfile);
    }
}
