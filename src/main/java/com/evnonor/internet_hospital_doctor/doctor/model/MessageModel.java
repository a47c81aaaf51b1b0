/*
 * Message-screen data layer that pages system messages from the home service and looks up an IM
 * patient through the user service using a hand-built JSON array body.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.doctor.contract.MessageContract;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageModel  extends MVPModel implements MessageContract.Model {
    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int index, int pageSize) {
        return getHomeService().getSystemMsgList(index, pageSize);
    }

    /**
     * Backslashes are escaped before quotes, because the reverse order would double the
     * backslashes just added for the quotes. A null uid becomes "null" through String.valueOf, and
     * a"b is sent as ["a\"b"].
     */
    @Override
    public Observable<ResImPatientInfo> loadImPatientInfo(String uid) {
        // escape backslashes and quotes so the uid stays a single JSON string
        final String escaped = String.valueOf(uid).replace("\\", "\\\\").replace("\"", "\\\"");
        final String param = "[\"" + escaped + "\"]";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),param);
        return getUserService().getImPatientInfo(body);
    }
}
