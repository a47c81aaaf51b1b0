/*
 * Turns the RxJava events of a BaseJavaApiEntity request into two callbacks. onNext first lets
 * HttpLogoutObserver claim the code, then sends code 0 to onSuccess and any other code to
 * onFailure. onError maps each thrown exception to a code and message for onFailure.
 */
package com.evnonor.internet_hospital_doctor.common.javaapi;

import com.alibaba.fastjson.JSONException;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.observers.DisposableObserver;

public abstract class JavaApiHttpSubscriber<T extends BaseJavaApiEntity> extends DisposableObserver<T> {

    protected abstract void onSuccess(T apiEntity,int code, String message);

    protected abstract void onFailure(int code, String message);

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
        if(null != e){
            e.printStackTrace();
        }

        // A null error fails every instanceof test and lands in the last branch with the generic
        // network message; custom and unknown errors both report code -2.
        if (e instanceof CustomException) {
            onFailure(-2, e.getMessage());
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onFailure(apiException.getApiEntity().getCode(), apiException.getApiEntity().getDesc());
        } else if (e instanceof JSONException) {
            onFailure(-2, "json解析错误");
        } else {
            onFailure(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T apiEntity) {

        //拦截状态码
        if (HttpLogoutObserver.get().onInterceptHttpStatusCode(apiEntity.getCode())) {
            return;
        }

        if (0 == apiEntity.getCode()) {
            onSuccess(apiEntity,apiEntity.getCode(), apiEntity.getMessage());
        } else {
            onFailure(apiEntity.getCode(), apiEntity.getMessage());
        }
    }
}
