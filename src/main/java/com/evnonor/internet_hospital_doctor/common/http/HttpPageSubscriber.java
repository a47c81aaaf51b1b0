/*
 * Turns each emission or error from an RxJava stream of paged responses into one of two abstract
 * callbacks, onSuccess or onFailure. onNext checks the result code and lets HttpLogoutObserver
 * swallow codes it claims. Otherwise it routes codes starting with 2 to onSuccess and all others
 * to onFailure. onError maps exceptions to onFailure with a code. A view, when given, has its
 * loading dialog hidden on data, completion and error. A presenter, when given, receives the
 * Disposable on subscribe.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpPageSubscriber<T extends BasePageEntity> implements Observer<T> {

    private IBaseView baseView;
    private BasePresenterImpl basePresenter;

    public HttpPageSubscriber() {
        super();
    }

    public HttpPageSubscriber(IBaseView baseView) {
        super();
        this.baseView = baseView;
    }

    public HttpPageSubscriber(IBaseView baseView, BasePresenterImpl basePresenter) {
        super();
        this.baseView = baseView;
        this.basePresenter = basePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (basePresenter != null) {
            basePresenter.addSubscription(d);
        }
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
        // CustomException and any unrecognised error both report code -2, with the exception
        // message or a fixed network-error text; only ApiException carries the server's own code
        // and description.
        if (e instanceof CustomException) {
            onFailure(-2, e.getMessage());
        } else if (e instanceof ApiException) {
            final ApiException apiException = (ApiException) e;
            onFailure(apiException.getApiEntity().getCode(), apiException.getApiEntity().getDesc());
        } else {
            onFailure(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onNext(T data) {
        if (baseView != null) {
            baseView.hideLoadingTextDialog();
        }
        final String dataCode = data.getEntityCode() + "";
        // Codes of one or two characters (for example 99 or -1) and any negative code go straight
        // to onFailure without the logout check. The sign test also keeps a leading '-' away from
        // parseInt: -200 is four characters long and would otherwise make it throw.
        if (dataCode.length() > 2 && data.getEntityCode() >= 0) {
            //过滤未登录，token失效
            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(data.getEntityCode())) {
                return;
            }
            // This takes the first digit: 200 or 2001 pass as success, 400 or
            // 5000 go to failure.
            final int firstDigit = Integer.parseInt(dataCode.substring(0, 1));
            if (firstDigit == 2) {
                onSuccess(data, data.getEntityCode(), data.getEntityDesc());
            } else {
                onFailure(data.getEntityCode(), data.getEntityDesc());
            }
        } else {
            onFailure(data.getEntityCode(), data.getEntityDesc());
        }
    }

    protected abstract void onSuccess(T data, int code, String desc);

    protected abstract void onFailure(int code, String desc);

}
