/*
 * Shows the doctor's studio tab: an auto-scrolling banner of carousel figures and five shortcut
 * entries that each open another screen. initView finds the banner, sets the title from the
 * current user and registers this fragment as the click listener of every entry; initData then
 * asks the presenter for the figures, which come back through showCarouselFigures or
 * showRequestError. Banner playback follows the fragment lifecycle, paused in onPause and
 * restarted in onResume, so initView must have run before either callback.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.ConsultingPlatformActivity;
import com.evnonor.internet_hospital_doctor.common.global.DoctorSchedulingActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.StudioPresenter;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.List;

/**
 * 医生工作室 (tab 1): banner plus shortcuts, like PharmacistStudioFragment.
 */
public class StudioFragment extends MVPCompatFragmentImpl<StudioPresenter> implements StudioContract.View, View.OnClickListener {

    /**
     * Assigned in initView and used by the lifecycle callbacks and showCarouselFigures; all of
     * them assume the view exists.
     */
    private MZBannerView bannerHome;

    public static StudioFragment newInstance() {
        return new StudioFragment();
    }

    @Override
    protected StudioPresenter createPresenter() {
        return new StudioPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_studio;
    }

    /**
     * One banner page: the picture of a carousel figure.
     */
    public static class BannerViewHolder implements MZViewHolder<ResCarouselFigures.DataBean> {
        /**
         * Created once per holder in createView and reused by every onBind of that holder.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void onBind(Context context, int position, ResCarouselFigures.DataBean data) {
            // Each bind reloads the page's picture URL into the same ImageView.
            GlideUtils.loadBannerImage(context, data.getPicture_url(), mImageView);
        }
    }

    @Override
    protected void initView() {
        View root = getView();
        bannerHome = root.findViewById(R.id.banner_home);
        // 3000 ms between automatic page turns.
        bannerHome.setDelayedTime(3000);
        bannerHome.setIndicatorRes(R.drawable.shape_banner_no_select_indicator, R.drawable.shape_banner_select_indicator);
        // With no stored user info the name is empty and the title reads just "医生诊所".
        String name = UserManager.get().getUserInfo() == null ? "" : UserManager.get().getUserInfo().getName();
        ((TextView) root.findViewById(R.id.tv_title)).setText(String.format("%s医生诊所", name));
        // All five entries share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.rl_e_room, R.id.rl_scheduling, R.id.cl_open_patient, R.id.rl_knowledge, R.id.rl_plat}) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        mPresenter.getCarouselFigures();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onClick(View view) {
        // A second tap within the double-click window is ignored before any screen opens.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_e_room: //e诊室
                EConsultationRoomActivity.launcher(getContext());
                break;
            case R.id.rl_scheduling: //排班
                DoctorSchedulingActivity.launcher(getContext());
                break;
            case R.id.cl_open_patient: //患者管理
                PatientManagementActivity.launcher(getContext());
                break;
            case R.id.rl_knowledge: //健康科普
                HealthKnowledgeActivity.launcher(getContext());
                break;
            case R.id.rl_plat: //咨询平台
                ConsultingPlatformActivity.launcher(getContext());
                break;
            // Ids other than the five entries do nothing.
            default:
        }
    }

    @Override
    public void showCarouselFigures(ResCarouselFigures response) {
        // A null or empty list leaves the banner as it was, so earlier pages keep showing.
        if (response.getData() != null && !response.getData().isEmpty()) {
            // Autoplay is paused while the pages are replaced and restarted afterwards with the
            // new set.
            bannerHome.pause();
            // Every page gets a fresh BannerViewHolder from the supplier.
            bannerHome.setPages((List) response.getData(), () -> new BannerViewHolder());
            bannerHome.start();
        }
    }

    @Override
    public void showRequestError(int code, String msg) {
        // The error code is ignored; an empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerHome.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerHome.start();
    }
}
