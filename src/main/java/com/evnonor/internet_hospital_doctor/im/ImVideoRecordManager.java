/*
 * Reports to the backend which IM account a video call connected with, together with the
 * consultation order set beforehand. Constructing the singleton registers it as IMManager's
 * video-call-connected listener, so getInstance must run before a call connects. setCurrentOrderId
 * must also be called before onConnected, or no report is sent. The request result is received but
 * not acted on.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.IMManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.im.bean.ReqImRecordBean;

/**
 * 说明：im 音视频录像管理，和业务绑定
 */
public class ImVideoRecordManager implements IMManager.OnVideoCallConnectedListener {
    private static final String TAG = ImVideoRecordManager.class.getSimpleName();
    private final MVPModel mvpModel = new MVPModel();

    private static volatile ImVideoRecordManager mInstance;

    /**
     * Holds the decimal text of a positive order id, or null when no order is set.
     */
    private String currentOrderId;

    public static ImVideoRecordManager getInstance() {
        if (mInstance == null) {
            synchronized (ImVideoRecordManager.class) {
                if (mInstance == null) {
                    mInstance = new ImVideoRecordManager();
                }
            }
        }
        return mInstance;
    }

    private ImVideoRecordManager() {
        IMManager.getInstance().setOnVideoCallConnectedListener(this);
    }


    @Override
    public void onConnected(String account) {
        // Nothing is sent without both an order and an account, so a call that connects before an
        // order is set is never reported.
        if (TextUtils.isEmpty(currentOrderId) || TextUtils.isEmpty(account)) {
            return;
        }
        // Both callbacks below are empty, so success and failure change no state and a failed
        // upload is not retried.
        mvpModel.getHomeService()
                .pushImVideoRecord(new ReqImRecordBean(account, currentOrderId))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity<JSONObject>>() {
                    @Override
                    protected void onSuccess(BaseApiEntity<JSONObject> data, int code, String msg) {
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    public void setCurrentOrderId(int orderId) {
        // For example, 1024 becomes "1024", while 0 or a negative id becomes null and disables
        // reporting.
        this.currentOrderId = orderId > 0 ? String.valueOf(orderId) : null;
    }
}
