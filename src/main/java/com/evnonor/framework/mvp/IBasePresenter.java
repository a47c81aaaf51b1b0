package com.evnonor.framework.mvp;

import android.content.Intent;

/**
 * A presenter is attached to its view when the view is created and detached when it goes away.
 */
public interface IBasePresenter {

    /**
     * The attached view, or null once detached.
     */
    IBaseView getView();

    void attachView(IBaseView view);

    /**
     * Drops the view and cancels every running subscription.
     */
    void detachView();

    /**
     * Called by an activity with its Intent once its views and data are set up.
     */
    void loadData(Intent intent);
}
