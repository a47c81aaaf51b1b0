package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evnonor.framework.base.BaseActivity;

/**
 * Activity side of MVP. onCreate runs, in order: content view, view binding, status bar, EventBus,
 * presenter creation and attach, {@link #initView()}, {@link #initData(Intent)} and finally
 * {@link IBasePresenter#loadData(Intent)}. onDestroy detaches the presenter.
 */
public abstract class AbsMVPActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {

    /**
     * Set once any activity of this kind has been created in the current process.
     */
    private static boolean sStartedInProcess;

    protected P mPresenter;

    protected abstract P createPresenter();

    /**
     * Called when the activity is restored from saved state in a process that has not started any
     * activity itself, that is, after the system killed and restored the app.
     */
    protected abstract void abnormalStart();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean restoredAfterKill = savedInstanceState != null && !sStartedInProcess;
        sStartedInProcess = true;
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        initView();
        initData(getIntent());
        mPresenter.loadData(getIntent());
        if (restoredAfterKill) {
            abnormalStart();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected void initView() {
    }

    /**
     * Called with the activity's Intent after {@link #initView()}; may be called again by the
     * activity itself.
     */
    protected void initData(Intent intent) {
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
    }
}
