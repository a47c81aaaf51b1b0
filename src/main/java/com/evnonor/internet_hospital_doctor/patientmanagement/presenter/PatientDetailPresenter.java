/*
 * Serves the patient-detail screen with four separate requests: the patient's profile, a paged
 * list of notes, deleting one note, and changing the attention flag. Results go back to the view
 * through an HttpSubscriber or, for the notes list, an HttpPageSubscriber. Only the attention
 * change posts RefreshPatientGroup on the default EventBus. The index given to deleteNotes is
 * handed back unchanged to deleteNotesSucceed.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.PatientDetailModel;

import org.greenrobot.eventbus.EventBus;

public class PatientDetailPresenter extends BasePresenterImpl<PatientDetail.View, PatientDetailModel>
        implements PatientDetail.Presenter {

    @Override
    protected PatientDetailModel createModel() {
        return new PatientDetailModel();
    }

    /**
     * Shows the loading dialog with 30000 as its second argument, then requests the profile. A
     * null body on success is reported the same way as a failure.
     */
    @Override
    public void getPatientInfo(int patientId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getPatientInfo(patientId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPatientInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResPatientInfo resPatientInfo, int code, String msg) {
                        if (resPatientInfo != null) {
                            getView().showPatientInfo(resPatientInfo);
                        } else {
                            getView().showRequestError(code, msg);
                        }

                    }
                });
    }

    /**
     * Unlike the other requests here, this one shows no loading dialog first.
     */
    @Override
    public void getNotesList(int patientId, final int page) {
        mModel.getNotesList(patientId, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResNotesList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // When data is present, page 1 goes to showRefreshList and any other page goes
                    // to showLoadMoreList. Without data, the server message becomes a toast only
                    // when it is non-empty, so a null body with an empty msg changes nothing on
                    // screen.
                    @Override
                    protected void onSuccess(ResNotesList response, int code, String msg) {
                        if (response != null && response.getData() != null) {
                            if (1 == page) {
                                getView().showRefreshList(response);
                            } else {
                                getView().showLoadMoreList(response);
                            }
                        } else if (!TextUtils.isEmpty(msg)) {
                            getView().showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void deleteNotes(String messageId, final int index) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.deleteNotes(messageId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // The server's code and msg are ignored; the view always gets the same fixed
                    // text.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast("删除备注失败");
                    }

                    // index is not checked here; it goes back exactly as the caller passed it.
                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().deleteNotesSucceed(index);
                    }
                });
    }

    @Override
    public void changeAttention(int patientId, final ReqChangeAttention changeAttention) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeAttention(patientId, changeAttention)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // Passes the opposite of the requested value: a request with is_attention true
                    // reports false, and false reports true.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().changeAttentionFail(!changeAttention.is_attention);

                    }

                    // The refresh event is posted first, then the view is notified.
                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        EventBus.getDefault().post(new RefreshPatientGroup());
                        getView().changeAttentionSucceed();
                    }
                });
    }


}
