/*
 * Declares the MVP contract for auditing one prescription. The presenter loads its detail by id
 * and submits a result with a reason. The model's submit call also takes an autograph argument
 * that the presenter method does not receive. The view shows the detail, a coded request error, or
 * a CA password error.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

import retrofit2.http.Path;

/**
 * 审方任务
 */
public interface PrescriptionAuditsContract {
    interface Presenter extends IBasePresenter {
        //审核详情
        void getPrescriptionAudits(@Path("id") String id);
        //审核结果
        void auditPrescriptionsRefuseOrAdopt(String id,String result,String reason);

    }

    interface Model extends IBaseModel {
        Observable<ResPrescriptionDetail> getPrescriptionAudits(String id);
        Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(String id, String result, String reason,String autograph);
    }

    interface View extends IBaseView {


        void showPrescriptionDet(ResPrescriptionDetail.DataBean data);

        void showRequestErrorView(int code, String msg);
        /**
         * 1.密码错误
         */
        void showCAPasswordWrong();
    }

}
