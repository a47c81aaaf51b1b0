/*
 * Declares the MVP roles for a work task detail screen: loading the task, running an operation on
 * its order, listing refusal reasons, and creating or changing the consultation record. The Model
 * declares only the detail fetch and the order operation, and both return a ResMissionDetail. The
 * presenter methods return void, so every outcome, including errors, wrong CA passwords and
 * refused actions, comes back through one of the View callbacks.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;

import io.reactivex.Observable;

import java.util.List;

/**
 * 工作任务详情
 */
public interface MissionDetailsContract {
    interface Model extends IBaseModel {
        Observable<ResMissionDetail> getMissionDetail(String id);

        /**
         * An order operation answers with a full ResMissionDetail rather than a bare status; op
         * selects the operation and reason carries its justification.
         */
        Observable<ResMissionDetail> orderOperation(String id, String op, String reason);
    }

    interface View extends IBaseView {
        /**
         * 拒绝原因列表
         */
        void showRefuseView(List<String> reasons);

        /**
         * 工作任务详情
         */
        void showDetail(ResMissionDetail.DataBean dataBean);

        /**
         * 病历信息
         */
        void showRecordView(boolean editable, ResMedicalRecord.DataBean dataBean, boolean isSign);

        /**
         * 弹出修改次数提示
         */
        void showModifiedDialog(String result);

        /**
         * 获取工作任务详情错误码
         */
        void getMissionError(String failedCode);

        /**
         * 弹出未填写病例错误提示
         */
        void showNoSignRecordDialog(String msg);

        /**
         * 验证CA密码错误
         */
        void showCAPasswordWrong(boolean isSign);

        /**
         * 当前时间暂不能结束会诊
         */
        void showTemporarilyUnableToEndDialog(String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取工作任务详情
         */
        void getMissionDetail(String id);

        /**
         * 获取拒绝原因列表
         */
        void getRefuseData();

        /**
         * 工单操作
         *
         * @param id     工单id
         * @param op     工单操作
         * @param reason 操作原因
         */
        void orderOperation(String id, String op, String reason);

        /**
         * 生成会诊病例
         */
        void createMedicalRecord(ReqCreateMedicalRecord req);

        /**
         * 修改会诊病例
         */
        void changeMedicalRecord(String id, ReqCreateMedicalRecord req);
    }
}
