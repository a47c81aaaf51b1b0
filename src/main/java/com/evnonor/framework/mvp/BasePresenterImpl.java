package com.evnonor.framework.mvp;

import android.content.Intent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached, the model, and the subscriptions that end with the view.
 */
public abstract class BasePresenterImpl<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {

    protected M mModel;
    private V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Builds the model; called once, when the view is first attached.
     */
    protected abstract M createModel();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        mView = (V) view;
        if (mModel == null) {
            mModel = createModel();
        }
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
    }

    @Override
    public void detachView() {
        mView = null;
        mDisposables.dispose();
    }

    @Override
    public V getView() {
        return mView;
    }

    /**
     * Keeps d until the view is detached, then disposes it. Null is ignored.
     */
    public void addSubscription(Disposable d) {
        if (d != null) {
            mDisposables.add(d);
        }
    }

    @Override
    public void loadData(Intent intent) {
    }
}
