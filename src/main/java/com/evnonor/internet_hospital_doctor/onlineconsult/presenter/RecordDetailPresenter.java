/*
 * Loads one medical record's detail and shows it, or an error, in the view. The type key the
 * caller passes picks one of three model requests, all of which take the same int id. Each request
 * shows a loading dialog with a 30000 ms limit and reports through an HttpSubscriber bound to the
 * view and this presenter.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.RecordDetailModel;

import io.reactivex.Observable;

public class RecordDetailPresenter extends BasePresenterImpl<RecordDetail.View , RecordDetailModel> implements RecordDetail.Presenter {
    /**
     * Type keys accepted by getMedicalRecordsDetail; these constants are public so callers can
     * pass the same strings.
     */
    public static final String KEY_CURRENT = "current";
    public static final String KEY_MEDIA_ID = "media_id";
    public static final String KEY_PRE_ID = "pre_id";

    @Override
    protected RecordDetailModel createModel() {
        return new RecordDetailModel();
    }

    @Override
    public void getMedicalRecordsDetail(int tempId, String type) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);

        Observable<ResRecordDetail> observable;
        // KEY_CURRENT selects the current-record request and KEY_PRE_ID selects
        // getMedicalRecordsDetail2. KEY_MEDIA_ID, any unrecognised key and null all fall to
        // getMedicalRecordsDetail. For example, type "pre_id" with tempId 12 calls
        // getMedicalRecordsDetail2(12).
        if (KEY_CURRENT.equals(type)) {
            observable = mModel.getCurrentMedicalRecordsDetail(tempId);
        } else if (KEY_MEDIA_ID.equals(type)) {
            observable = mModel.getMedicalRecordsDetail(tempId);
        } else if (KEY_PRE_ID.equals(type)) {
            observable = mModel.getMedicalRecordsDetail2(tempId);
        } else {
            observable = mModel.getMedicalRecordsDetail(tempId);
        }
        observable.compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRecordDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showRequestError(errorCode, msg);
                    }

                    @Override
                    protected void onSuccess(ResRecordDetail data, int errorCode, String msg) {
                        // A null response is shown as an error, using the code and message that
                        // came with it.
                        if (null != data) {
                            getView().displayRecordDetail(data.getData());
                        } else {
                            getView().showRequestError(errorCode, msg);
                        }
                    }
                });
    }
}
