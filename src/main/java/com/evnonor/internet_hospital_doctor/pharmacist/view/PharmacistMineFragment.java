/*
 * Shows the signed-in pharmacist's profile, qualification state and two counters, and sends taps
 * to the audit, order, service, settings and qualification screens. requestData passes the stored
 * doctor id to the presenter's getUserCenterInfo. The presenter answers through showUserInfo or
 * getUserInfoFailure, and both end the pull-to-refresh and switch the state layout. showUserInfo
 * writes the qualification flag, id and status into UserManager. handlerVerify, checkNotVerify and
 * openQualificationInfo read those values back, so gating follows the latest successful load.
 * Loads start in initData, on a pull, on the error view's retry and on every RefreshMineEvent.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PharmacistMineInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationInformationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyEmptyActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistMineContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PharmacistMinePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药师个人中心
 */
public class PharmacistMineFragment extends MVPCompatFragmentImpl<PharmacistMinePresenter> implements PharmacistMineContract.View {


    /**
     * These view fields are filled by PharmacistMineFragment_ViewBinding in onCreateView and set
     * back to null by unbind in onDestroyView, so they hold views only between those two calls.
     */
    TextView tvMineTitle;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvTitleName;

    TextView tvCount;
    TextView tvTotal;
    ImageView ivMyPre;

    RelativeLayout rlSs;

    ImageView ivExit;
    RelativeLayout rlExit;

    TextView tvHospital;
    SmartRefreshLayout smartLayout;
    StateLayout stPhMine;
    /**
     * Holds the binding created in onCreateView so that onDestroyView can release it; its unbind
     * nulls every view field above.
     */
    Unbinder unbinder;
    TextView tvQualificationTips;
    TextView tvVerify;
    ImageView ivQrCode;
    View llyLeft;
    View llyRight;

    public static PharmacistMineFragment newInstance() {
        return new PharmacistMineFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before any data has loaded, so the header first reflects the qualification flag
        // cached in UserManager; showUserInfo runs it again once fresh values are stored.
        handlerVerify();
        smartLayout.setOnRefreshListener(refreshLayout -> requestData());
        stPhMine.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
    }

    /**
     * Sets the tip and QR code from the stored flag. An unverified user has tvVerify hidden; hiding
     * the tip for a qualified user happens in showUserInfo.
     */
    private void handlerVerify() {
        if (!UserManager.isIsQualification()) {
            tvQualificationTips.setVisibility(View.VISIBLE);
            tvVerify.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
        } else {
            tvVerify.setVisibility(View.VISIBLE);
            ivQrCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected PharmacistMinePresenter createPresenter() {
        return new PharmacistMinePresenter();
    }

    /**
     * First load of the screen; later loads come from the refresh listeners and RefreshMineEvent,
     * all through requestData.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void showUserInfo(PharmacistMineInfo pharmacistMineInfo) {
        // Both calls come before the null check, so even a null result stops the spinner and
        // replaces any error view with the content.
        smartLayout.finishRefresh();
        stPhMine.showContentView();

        if (pharmacistMineInfo != null) {
            ResUserCenter resUserCenter = pharmacistMineInfo.getResUserCenter();

            if (resUserCenter.getData() != null) {
                ResUserCenter.DataBean dataBean = resUserCenter.getData();
                GlideUtils.loadDoctorImage(getContext(), dataBean.getPortrait(), ivAvatar);
                // String concatenation turns any value into text, so a null name is shown as the
                // word null rather than throwing.
                tvName.setText("" + dataBean.getName());
                tvTitleName.setText("" + dataBean.getTitle_show());
                // Hospital and department are joined with one space, e.g. "A" and "B" give "A B".
                tvHospital.setText(dataBean.getHospital_name() + " " + dataBean.getClinical_department());

                // The success event is posted on every load that reports a qualified user, not
                // only the first one.
                if (dataBean.isIs_qualification()) {
                    tvQualificationTips.setVisibility(View.GONE);
                    tvVerify.setVisibility(View.VISIBLE);
                    // 认证成功
                    EventBus.getDefault().post(new VerifySucceedEvent());
                }
                // These stored values are what handlerVerify, checkNotVerify and
                // openQualificationInfo read later. The status is kept as a string, so a numeric 0
                // becomes "0", which openQualificationInfo compares against.
                UserManager.setIsQualification(dataBean.isIs_qualification());
                UserManager.setQualificationId(dataBean.getQualification_id());
                UserManager.setQualification_status("" + dataBean.getQualification_status());
            }

            // The counters come from a separate part of the result; when it or its data is null,
            // the previous counter text stays on screen.
            ResPharmacistInfo resPharmacistInfo = pharmacistMineInfo.getResPharmacistInfo();
            if (resPharmacistInfo != null) {
                ResPharmacistInfo.DataBean dataBean = resPharmacistInfo.getData();
                if (dataBean != null) {
                    tvCount.setText("" + dataBean.getNum_of_precriptions());
                    tvTotal.setText("" + dataBean.getNum_of_drugadvise());
                }

            }
        }
        // Called after UserManager has been updated, so the tip and QR code follow the new flag;
        // it also runs when the whole result was null.
        handlerVerify();
    }

    /**
     * Single entry point for every load; the result always arrives through showUserInfo or
     * getUserInfoFailure.
     */
    private void requestData() {
        mPresenter.getUserCenterInfo(UserManager.get().getDoctorId());
    }

    @Override
    public void logoutFailure(String msg) {
        showToast("退出登录失败," + msg);
    }

    /**
     * Opens the login screen and finishes the hosting activity, so Back does not return to this
     * screen.
     */
    @Override
    public void logoutSuccess() {
        LoginActivity.launcher(getContext());
        getActivity().finish();
    }

    /**
     * Ends the refresh and shows the no-network view, whose retry calls requestData. A toast
     * appears only when a throwable was given.
     */
    @Override
    public void getUserInfoFailure(Throwable throwable) {
        smartLayout.finishRefresh();
        stPhMine.showNoNetworkView();
        if (null != throwable) {
            showToast(throwable.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after the base class has inflated the view, because the lookup
        // searches that view for every id.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_pharmacist_mine;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * All bound clicks arrive here with the tapped view. A fast double click is dropped before the
     * id switch.
     */
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Ids are grouped: the tip and the user-info header share one action, and each left/right
        // tile shares its target with a list row.
        switch (view.getId()) {
            case R.id.tv_qualification_tips:
            case R.id.ll_user_info:
                openQualificationInfo();
                break;
            case R.id.iv_qr_code:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.lly_left:
            case R.id.rl_audit:
                // Audit, order and service screens are gated by checkNotVerify, which returns
                // early after showing the dialog. The QR code and settings screens are not gated.
                if (checkNotVerify()) {
                    return;
                }
                PharmacistOrderActivity.launcher(getContext());
                break;
            case R.id.lly_right:
            case R.id.rl_order:
                if (checkNotVerify()) {
                    return;
                }
                ConsultationOrderActivity.launcher(getContext());
                break;
            case R.id.rl_exit:
                DoctorSettingsActivity.launcher(getContext());
                break;
            case R.id.rl_server:
                if (checkNotVerify()) {
                    return;
                }
                PharmacistServerActivity.launcher(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, after showing the dialog, when the cached flag says unqualified; callers stop
     * on true.
     */
    private boolean checkNotVerify() {
        if (!UserManager.isIsQualification()) {
            showNoQualificationDialog();
            return true;
        }
        return false;
    }

    /**
     * Picks the screen from the cached values. Qualified with an empty id opens
     * VerifyEmptyActivity, and qualified with an id opens the detail view.
     */
    private void openQualificationInfo() {
        //判断是是否认证成功
        if (UserManager.isIsQualification()) {
            if (TextUtils.isEmpty(UserManager.getQualificationId())) {
                VerifyEmptyActivity.launcher(getContext());
            } else {
                VerifyDetailActivity.launcher(getContext(), UserManager.getQualificationId(), true);
            }
        } else {
            // When unqualified, status "0" opens the editable information form, and any other
            // status opens the detail view. Writing "0".equals also handles a null status without
            // throwing.
            if ("0".equals(UserManager.getQualification_status())) {
                AuthenticationInformationActivity.launcher(getContext(), false, UserManager.getQualificationId(), false);
            } else {
                VerifyDetailActivity.launcher(getContext(), UserManager.getQualificationId(), true);
            }
        }
    }

    /**
     * Tagged with DialogConfirm's simple name in the fragment manager. Its only button is the
     * positive one.
     */
    private void showNoQualificationDialog() {
        //当未认证完成
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("你的个人资料尚未通过审核，请尽快完成身份认证。")
                .positiveMenuText("确定")
                .build()
                .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent refreshMineEvent) {
        requestData();
    }
}
