/*
 * Routes response codes the same way as HttpSubscriber but keeps no presenter and declares no
 * onSubscribe, so concrete subclasses must supply onSubscribe themselves. HttpLogoutObserver may
 * swallow a code, a leading 2 means onSuccess, and anything else means onFailure. Failure
 * callbacks from onNext pass getMsg() rather than getDesc(), while success and onError still use
 * the description.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;

public abstract class HttpSubscriberX<T extends BaseApiEntity> implements Observer<T> {

    private IBaseView baseView;

    public HttpSubscriberX() {
        super();
    }

    public HttpSubscriberX(IBaseView baseView) {
        super();
        this.baseView = baseView;
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.hideLoadingTextDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            baseView.hideLoadingTextDialog();
        }
        if (e != null) {
            e.printStackTrace();
        }
        if (e instanceof CustomException) {
            onFailure(-2, e.getMessage());
        } else if (e instanceof ApiException){
            final ApiException apiException = (ApiException)e;
            onFailure(apiException.getApiEntity().getCode(), apiException.getApiEntity().getDesc());
        }else {
            onFailure(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onNext(T data) {
        final String dataCode = data.getCode() + "";
        // For example, code 200 passes the logout check and succeeds with getDesc(). Code 401
        // fails with getMsg() unless the logout observer claims it, and code 0 fails directly.
        if (dataCode.length() > 2) {
            //过滤未登录，token失效
            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(data.getCode())) {
                return;
            }
            final int firstDigit = Character.digit(dataCode.charAt(0), 10);
            if (firstDigit == 2) {
                onSuccess(data, data.getCode(), data.getDesc());
            } else {
                onFailure(data.getCode(), data.getMsg());
            }
        } else {
            onFailure(data.getCode(), data.getMsg());
        }
    }

    protected abstract void onSuccess(T data, int code, String msg);

    protected abstract void onFailure(int code, String msg);

}
