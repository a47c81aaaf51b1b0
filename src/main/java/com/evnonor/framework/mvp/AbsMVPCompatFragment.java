/*
 * Gives support-library fragments the view side of MVP. The presenter is made once per fragment
 * instance and attached again to each new view, so it outlives view recreation, while the bindings
 * live only as long as the view. Because onCreateView attaches the presenter before onViewCreated
 * runs initView and then initData, both hooks may use mPresenter. Fragment's own getActivity and
 * getContext meet those IBaseView methods, and the loading and warning dialogs are left to
 * subclasses.
 */
package com.evnonor.framework.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Support-library Fragment side of MVP. onCreateView inflates {@link #getLayoutResID()}, binds it
 * and attaches the presenter; onViewCreated then runs {@link #initView()} and
 * {@link #initData(Bundle)}. The presenter is detached with the view.
 */
public abstract class AbsMVPCompatFragment<P extends IBasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    private Unbinder mUnbinder;

    protected abstract P createPresenter();

    protected abstract int getLayoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Only a fresh fragment instance builds a presenter; when the view is recreated (for
        // example on return from the back stack) the same presenter is reattached, and a
        // BasePresenterImpl then keeps its model.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Gets the saved state, null on a first creation, instead of an Intent as in
        // AbsMVPActivity; no loadData call is made here.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The presenter lets go of the view (a BasePresenterImpl also disposes its subscriptions)
        // before the views are unbound, but the presenter itself is kept for the next
        // onCreateView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
    }
}
