/*
 * Hosts a three-step verification form as three fragments in a pager that cannot be swiped, and
 * passes one shared verification record between those fragments and the presenter. initView builds
 * the fragments from the launch flags. initData then asks the presenter for the record by the
 * qualification id extra. showVerifyDetail hands that one record object to all three fragments,
 * which write their fields into it. The fragments call the toX methods to change pages and call
 * saveDraft or submit to send the record, and the presenter replies through submitSucceed,
 * submitError or getVerifyDetailError.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AuthenticationInformationPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息补充
 */
public class AuthenticationInformationActivity extends MVPActivityImpl<AuthenticationInformationContract.Presenter>
        implements AuthenticationInformationContract.View {

    /**
     * Intent extra keys: launcher writes them, and initView and initData read them back.
     */
    private static final String KEY_IS_VIP = "IS_VIP";
    private static final String KEY_QUALIFICATIONID = "QUALIFICATIONID";
    private static final String KEY_REFUSE = "KEY_REFUSE";


    /**
     * Filled in by the view binding class when ButterKnife.bind runs, so it is null until initView
     * has run.
     */
    NoScrollViewPager viewPager;
    private boolean isVip;
    private boolean refuse;
    /**
     * Record returned by getVerifyDetail; the same instance goes to each fragment and is later
     * sent by saveDraft and submit, so edits made in the fragments reach the request. Null until
     * showVerifyDetail runs.
     */
    private ReqDoctorVerifyBean doctorVerifyInfo;

    private VerifyInfoFragment verifyInfoFragment;
    private CertificatesInfoFragment certificatesInfoFragment;
    private PractisingCertFragment practisingCertFragment;
    private String qualificationId;

    /**
     * Starts this screen with the three values as extras; isVip and refuse are later passed on to
     * every fragment.
     */
    public static void launcher(Context mContext, boolean isVip, String qualificationId, boolean refuse) {
        Intent intent = new Intent(mContext, AuthenticationInformationActivity.class);
        intent.putExtra(KEY_IS_VIP, isVip);
        intent.putExtra(KEY_QUALIFICATIONID, qualificationId);
        intent.putExtra(KEY_REFUSE, refuse);
        mContext.startActivity(intent);
    }

    @Override
    protected AuthenticationInformationContract.Presenter createPresenter() {
        return new AuthenticationInformationPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to happen before viewPager is used below.
        ButterKnife.bind(this);
        isVip = getIntent().getBooleanExtra(KEY_IS_VIP, false);
        refuse = getIntent().getBooleanExtra(KEY_REFUSE, false);
        // The isVip flag becomes each fragment's first factory argument.
        certificatesInfoFragment = CertificatesInfoFragment.newInstance(isVip, refuse);
        verifyInfoFragment = VerifyInfoFragment.newInstance(isVip, refuse);
        practisingCertFragment = PractisingCertFragment.newInstance(isVip, refuse);
        // The order of this list fixes the page indexes that toVerifyInfo (0), toCertificates (1)
        // and toPractisingCert (2) rely on.
        List<Fragment> list = new ArrayList<>();
        list.add(verifyInfoFragment);
        list.add(certificatesInfoFragment);
        list.add(practisingCertFragment);

        // The titles only label the pages, and their count matches the three fragments.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list,
                new String[]{"1", "2", "3"});

        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps all three pages alive, so each fragment keeps what was entered while
        // the user moves between steps.
        viewPager.setOffscreenPageLimit(list.size());
        // Pages change only through the toX methods, not by swiping.
        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(true);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Read from the launch intent rather than the intent parameter; it is null if the extra
        // was not set.
        qualificationId = getIntent().getStringExtra(KEY_QUALIFICATIONID);
        mPresenter.getVerifyDetail(qualificationId);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_authentication_information;
    }

    public void toVerifyInfo() {
        viewPager.setCurrentItem(0);
    }

    public void toCertificates() {
        viewPager.setCurrentItem(1);
    }

    public void toPractisingCert() {
        viewPager.setCurrentItem(2);
    }

    /**
     * Saves a draft: with a stored qualification id the existing record is updated with the submit
     * flag false, otherwise a new record is created.
     */
    public void saveDraft() {
        if (!TextUtils.isEmpty(UserManager.getQualificationId())) {
            mPresenter.submitVerifyInfo(doctorVerifyInfo, UserManager.getQualificationId(), false);
        } else {
            mPresenter.createVerifyInfo(doctorVerifyInfo);
        }
    }

    /**
     * Same branch as saveDraft but updates with the flag true, marking a final submit; without a
     * stored id both methods take the same create path.
     */
    public void submit() {
        if (!TextUtils.isEmpty(UserManager.getQualificationId())) {
            mPresenter.submitVerifyInfo(doctorVerifyInfo, UserManager.getQualificationId(), true);
        } else {
            mPresenter.createVerifyInfo(doctorVerifyInfo);
        }
    }

    public void saveAllUserInfo() {
        if (certificatesInfoFragment != null) {
            certificatesInfoFragment.submitInfo("0", false);
        }
    }

    @Override
    public void onBackPressed() {
        // On page 2 a back press shows page 1, on page 1 it shows page 0, and only on page 0 does
        // it close the screen.
        int currentItem = viewPager.getCurrentItem();
        boolean flag = currentItem != 0 ? false : true;
        if (!flag) {
            viewPager.setCurrentItem(currentItem - 1);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void submitError(int code, String msg) {
        // For code 400001 a fixed ID-card-format toast is shown only when the message mentions
        // id_card_number; other messages under that code show nothing, and any other code shows
        // the server message as is.
        if (400001 == code) {
            if (!TextUtils.isEmpty(msg) && msg.contains("id_card_number")) {
                showToast("身份证格式有误，请重新填写");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void submitSucceed(boolean isSubmit) {
        if (isSubmit) {
            showToast("审核资料提交成功");
        } else {
            showToast("保存成功");
        }
        // Lets the mine screen reload before this screen closes, after both a draft save and a
        // submit.
        EventBus.getDefault().post(new RefreshMineEvent());
        getActivity().finish();

    }

    @Override
    public void showVerifyDetail(ReqDoctorVerifyBean doctorVerifyInfo, boolean isCertification) {
        this.doctorVerifyInfo = doctorVerifyInfo;
        // Each fragment stores the record; a fragment whose view is not yet created fills its form
        // later in onActivityCreated.
        verifyInfoFragment.setDetail(doctorVerifyInfo, isCertification);
        certificatesInfoFragment.setDetail(doctorVerifyInfo, isCertification);
        practisingCertFragment.setDetail(doctorVerifyInfo, isCertification);
    }

    @Override
    public void getVerifyDetailError(int code, String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null.
        showToast("" + msg);
    }
}
