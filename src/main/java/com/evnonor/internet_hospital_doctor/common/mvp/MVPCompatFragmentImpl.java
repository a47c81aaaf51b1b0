/*
 * Base fragment for MVP screens that adds a single loading dialog, optional EventBus registration
 * tied to the fragment's life, and a lazy load. lazyLoadData runs once both the view exists and
 * the fragment is visible, triggered by whichever of onViewCreated and setUserVisibleHint comes
 * last.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPCompatFragment;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

import org.greenrobot.eventbus.EventBus;

public abstract class MVPCompatFragmentImpl<P extends IBasePresenter> extends AbsMVPCompatFragment<P> {
    private static final String TAG = "MVPCompatFragmentImpl";

    private DialogLoading mDialogLoading;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before lazyLoad so a fragment already marked visible loads now.
        isViewCreat = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check keeps a second onCreateView on the same instance, as when its
        // view is rebuilt, from registering twice, which EventBus rejects.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than with the view keeps events arriving while the
        // view is torn down and rebuilt.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否使用EventBus，如果重写方法返回true，则会自动注册当前对象
     */
    protected boolean useEventBus() {
        return false;
    }


    /***
     * 显示正在加载中的Dialog
     */
    @Override
    public void showLoadingTextDialog(int strId, long timeoutInMs) {
        showLoadingTextDialog(strId, timeoutInMs, false, null);
    }

    /***
     * 显示正在加载中的Dialog
     */
    @Override
    public void showLoadingTextDialog(int strId, long timeoutInMs, boolean outsideQuitable, BaseDialogFragment.BaseDialogCallback callback) {
        // A dialog still shown is dismissed before mDialogLoading is replaced, as in MVPActivityImpl.
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(strId, timeoutInMs, outsideQuitable);
        if (timeoutInMs > 0) {
            mDialogLoading.setDialogCallback(callback);
        }
        // getFragmentManager is the manager this fragment is attached to, so the dialog is added
        // beside this fragment rather than in its child manager.
        mDialogLoading.show(getFragmentManager(), mDialogLoading.getClass().getSimpleName());
    }

    /***
     * 隐藏正在加载中的Dialog
     */
    @Override
    public void hideLoadingTextDialog() {
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            mDialogLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showWarningDialog(int code) {

    }


    private boolean isUIVisible;//是否对用户可见
    /**
     * Set in onViewCreated and cleared after a load; together with isUIVisible it gates lazyLoad.
     */
    private boolean isViewCreat;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // lazyLoad runs only if the view already exists; if visibility comes first, the load
            // runs from onViewCreated once the view exists.
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    public void lazyLoad() {
        if (!isUIVisible || !isViewCreat) {
            return;
        }
        lazyLoadData();
        //数据加载完毕,恢复标记,防止重复加载数据
        isUIVisible = false;
        isViewCreat = false;
    }

    protected abstract void lazyLoadData();
}
