/*
 * Turns BaseApiEntity responses from an RxJava stream into onSuccess or onFailure by the first
 * digit of their code. Errors become onFailure with a code, and codes claimed by
 * HttpLogoutObserver produce no callback at all. A presenter, when given, receives the Disposable.
 * A view, when given, has its loading dialog hidden on completion or error but not on onNext.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpSubscriber<T extends BaseApiEntity> implements Observer<T> {

    private BasePresenterImpl basePresenter;
    private IBaseView baseView;

    public HttpSubscriber() {
        super();
    }

    public HttpSubscriber(IBaseView baseView, BasePresenterImpl basePresenter) {
        super();
        this.basePresenter = basePresenter;
        this.baseView = baseView;
    }

    public HttpSubscriber(IBaseView baseView) {
        super();
        this.baseView = baseView;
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
        // CustomException and unrecognised errors both use code -2, carrying the exception message
        // or a fixed network-error text respectively.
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
        // Codes shorter than three characters, such as 99 or -1, fail without the logout check. A
        // longer negative code like -200 reaches the digit test, where Character.digit returns -1
        // for '-', so it also fails.
        if (dataCode.length() > 2) {
            //过滤未登录，token失效
            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(data.getCode())) {
                return;
            }
            final int firstDigit = Character.digit(dataCode.charAt(0), 10);
            if (firstDigit == 2) {
                onSuccess(data, data.getCode(), data.getDesc());
            } else {
                onFailure(data.getCode(), data.getDesc());
            }
        } else {
            onFailure(data.getCode(), data.getDesc());
        }
    }

    protected abstract void onSuccess(T data, int code, String msg);

    protected abstract void onFailure(int code, String msg);

}
