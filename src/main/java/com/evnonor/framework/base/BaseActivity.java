package com.evnonor.framework.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view from {@link #getLayoutResID()}, binds the views, colours the status bar
 * and registers on EventBus when {@link #useEventBus()} says so.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    protected abstract int getLayoutResID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        configureStatusBar();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Hook for colouring the status bar; called once the content view is set.
     */
    protected void configureStatusBar() {
    }

    /**
     * Return true to have this activity registered on EventBus from onCreate to onDestroy.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Return true to hide the status bar before the content view is set.
     */
    protected boolean isFullScreen() {
        return false;
    }
}
