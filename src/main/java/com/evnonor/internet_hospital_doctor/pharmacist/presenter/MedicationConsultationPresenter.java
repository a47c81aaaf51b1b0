/*
 * Loads one consultation order and applies operations to it. Both calls open the loading dialog
 * and report through an HttpSubscriber bound to the view and this presenter. The detail call shows
 * the data or an error. A successful operation posts RefreshMedicationConsultation for the list,
 * shows the returned order, and for "finish" or "receive" sends an IM business message to the
 * patient.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.model.MedicationConsultationModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 药事咨询
 */
public class MedicationConsultationPresenter extends BasePresenterImpl<MedicationConsultation.View, MedicationConsultationModel> implements MedicationConsultation.Presenter {
    @Override
    protected MedicationConsultationModel createModel() {
        return new MedicationConsultationModel();
    }

    @Override
    public void httpGetOrderDetail(int orderNo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getMedicationConsultation(orderNo).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicationConsultation>(getView(),this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        // Failures go to showRequestError with their status and message, the same
                        // as a success whose body or data is missing.
                        getView().showRequestError(statusCode, message);
                    }

                    @Override
                    protected void onSuccess(ResMedicationConsultation resMedicationConsultation, int statusCode, String message) {
                        if (resMedicationConsultation == null || resMedicationConsultation.getData() == null) {
                            getView().showRequestError(statusCode, message);
                        } else {
                            getView().displayMedicationConsultation(resMedicationConsultation.getData());
                        }
                    }
                });
    }

    @Override
    public void orderOperation(final String id, final String operation, String remark) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.orderOperation(id, operation, remark).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedicationConsultation>(getView(), this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResMedicationConsultation resMedicationConsultation, int statusCode, String message) {
                        // 通知列表刷新
                        EventBus.getDefault().post(new RefreshMedicationConsultation());

                        // The refresh event above is posted before this check, so the list reloads
                        // even when the response carries no data. In that case the view and IM are
                        // left untouched.
                        if (resMedicationConsultation == null || resMedicationConsultation.getData() == null) {
                            return;
                        }

                        // The order returned by the operation replaces what the view shows, so no
                        // separate detail request follows an operation.
                        getView().displayMedicationConsultation(resMedicationConsultation.getData());
                        // Only "finish" and "receive" send messages. For "receive", setUserMap
                        // first registers the patient's uniform id with the submitter nickname and
                        // portrait, then the start message is sent.
                        if ("finish".equals(operation)) {
                            // 结束 发送消息
                            IMManager.getInstance().sendBusinessMsg(resMedicationConsultation.getData().getPatient_info().getUniform_id(), "本次问诊已结束");
                        } else if ("receive".equals(operation)) {
                            // 接收 设置用户信息并发消息
                            IMManager.getInstance().setUserMap(resMedicationConsultation.getData().getPatient_info().getUniform_id(),
                                    resMedicationConsultation.getData().getSubmitter_nickname(), resMedicationConsultation.getData().getPatient_info().getPortrait());
                            IMManager.getInstance().sendBusinessMsg(resMedicationConsultation.getData().getPatient_info().getUniform_id(), "本次问诊开始");
                        }
                    }
                });
    }
}
