/*
 * Declares the MVP roles for a single prescription view and its file download. The Model splits
 * the download into two steps: getDownLoadFileUrl turns an id into a ResDownLoadFile, then
 * downloadFile streams the raw OkHttp ResponseBody from a file URL. The View is told only the
 * saved file path, or an error code and message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 处方详情
 */
public interface PrescriptionDetailContract {

    interface View extends IBaseView {
        void showRequestErrorView(int code, String msg);

        void showPrescriptionDet(ResPrescriptionDetail.DataBean dataBean);

        void showDownLoadSuc(String filePath);
    }

    interface Presenter extends IBasePresenter {
        void getPrescriptionDetail(String id);

        /**
         * A single presenter call covers the download; its parameter is named url.
         */
        void getDownLoadUrl(String url);
    }

    interface Model extends IBaseModel {
        Observable<ResPrescriptionDetail> getPrescriptionDetail(String id);

        Observable<ResDownLoadFile> getDownLoadFileUrl(String id);

        /**
         * Returns the raw body, so writing it to disk is left to the caller.
         */
        Observable<ResponseBody> downloadFile(String fileUrl);
    }

}
