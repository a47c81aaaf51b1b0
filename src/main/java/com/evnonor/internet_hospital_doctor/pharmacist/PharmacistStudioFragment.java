package com.evnonor.internet_hospital_doctor.pharmacist;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shehuan.niv.NiceImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.ConsultingPlatformActivity;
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
 *  工作室
 */
public class PharmacistStudioFragment extends MVPCompatFragmentImpl<StudioPresenter> implements StudioContract.View{

    public static PharmacistStudioFragment newInstance() {
        PharmacistStudioFragment fragment = new PharmacistStudioFragment();
        return fragment;
    }

    @Override
    protected StudioPresenter createPresenter() {
        return new StudioPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_pharmacist_work;
    }

    Unbinder unbinder;

    /**
     * Inner class because createView uses the fragment's getLayoutInflater(); the fragment must
     * still be attached when the banner builds pages.
     */
    public class BannerViewHolder implements MZViewHolder<ResCarouselFigures.DataBean>{
        private ImageView mImageView;
        private Context mContext;

        @Override
        public View createView(Context context) {
            mContext = context;
            // Inflating with a null parent means any layout_* attributes on the item's root are
            // not applied.
            View view = getLayoutInflater().inflate(R.layout.layout_banner_item, null, false);
            mImageView = (NiceImageView) view.findViewById(R.id.iv_pic);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ResCarouselFigures.DataBean data) {
            GlideUtils.loadBannerImage(context, data.getPicture_url(), mImageView);
        }
    }
    MZBannerView bannerHome;
    ScrollView slContent;
    LinearLayout llLayoutNotE;
    TextView tvTitle;
    RelativeLayout rlKnowledge;
    ConstraintLayout clOpenPatient;

    public void onViewClicked(View view) {
        // A second guard on top of the binding's DebouncingOnClickListener; quick repeated taps
        // are dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_knowledge: //健康科普
                HealthKnowledgeActivity.launcher(getContext());
                break;
            case R.id.cl_open_patient://开放问诊患者
                PatientManagementActivity.launcher(getContext());
                break;
            case R.id.rl_plat:
                //咨询平台
                ConsultingPlatformActivity.launcher(getContext());
                break;
            case R.id.fl_medication_consultation: //用药咨询
                ((PharmacistMainActivity) getActivity()).switchToMedicationConsultation();

                break;
            case R.id.rl_prescription:
                //切换至任务
                ((PharmacistMainActivity) getActivity()).switchToTask();
                break;
            default:
        }
    }

    @Override
    public void showRequestError(int requestId, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            showToast(errMsg);
        }
    }

    @Override
    public void showCarouselFigures(ResCarouselFigures resCarouselFigures) {
        // A null or empty list leaves the current banner pages and autoplay state as they are.
        if (resCarouselFigures != null && resCarouselFigures.getData() != null && !resCarouselFigures.getData().isEmpty()) {
            // Pauses before replacing pages and restarts afterwards so autoplay runs over the new
            // list.
            bannerHome.pause();
            // Raw List cast to fit setPages' generic signature; each page gets a new
            // BannerViewHolder.
            bannerHome.setPages((List) resCarouselFigures.getData(), () -> new BannerViewHolder());
            bannerHome.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super creates the view; unbind in onDestroyView clears the fields,
        // so they are null between views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume need bannerHome bound; they run only while the view exists.
        bannerHome.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerHome.start();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notice layout is shown only when user info is present, yet initView dereferences
        // getUserInfo() without a check.
        if (UserManager.get().getUserInfo() != null) {
            llLayoutNotE.setVisibility(View.VISIBLE);
        }
    }

    /**
     * view初始化操作
     */
    @Override
    protected void initView() {
        // Autoplay interval in milliseconds.
        bannerHome.setDelayedTime(3000);
        tvTitle.setText(String.format("%s药师诊所", UserManager.get().getUserInfo().getName()));
        //指示器距底部10dp
        bannerHome.setIndicatorRes(R.drawable.shape_banner_no_select_indicator, R.drawable.shape_banner_select_indicator);
        RelativeLayout parent = (RelativeLayout) bannerHome.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        // Changes the existing LayoutParams in place: a 10 dp bottom margin for the indicator
        // container's parent, converted to pixels for the device density.
        params.setMargins(0, 0, 0, DeviceUtil.dip2px(bannerHome.getContext(), 10));
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        mPresenter.getCarouselFigures();
    }
}
