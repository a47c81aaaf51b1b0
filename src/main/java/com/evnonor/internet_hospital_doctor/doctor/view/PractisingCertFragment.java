/*
 * Collects a medical worker's practising-certificate details (certificate number, issue date,
 * practising place, scope, start-of-work date and a certificate photo) into a ReqDoctorVerifyBean
 * held by the host AuthenticationInformationActivity, and hands draft saving, navigation and
 * submission back to that activity. The host passes the bean in through setDetail. fillTable
 * copies it into the form and asks the presenter for the scope list. The presenter's answer
 * arrives in setScopeList, which builds the scope picker. Taps go through onViewClicked: dates
 * come from date pickers built on first use, and the photo goes through the image picker, then a
 * presenter upload, then updateCerImg or uploadError. collectInfo validates the form and writes it
 * back into the bean before a draft save or a confirmed submit.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PractisingCertPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *   执业信息
 */
public class PractisingCertFragment extends MVPCompatFragmentImpl<PractisingCertContract.Presenter>
        implements PractisingCertContract.View {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM_CREATE = "param_create";
    private static final String ARG_PARAM_REFUSE = "param_refuse";
    private boolean isCreate;
    /**
     * When true, the skip button in the header just closes the activity instead of saving a draft.
     */
    private boolean mRefuse;
    // ================View================
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.view_head)
    ConstraintLayout toolBar;

    @BindView(R.id.tv_cer_number)
    TextView tvCerNumber;
    @BindView(R.id.edit_practising_num)
    EditText editPractisingNum;
    @BindView(R.id.tv_label_award_date)
    TextView tvLabelAwardDate;
    @BindView(R.id.tv_award_date)
    TextView tvAwardDate;
    @BindView(R.id.iv_award_date_arrow)
    ImageView ivAwardDateArrow;
    @BindView(R.id.rl_award_date)
    RelativeLayout rlAwardDate;
    @BindView(R.id.tv_practising_city)
    TextView tvPractisingCity;
    @BindView(R.id.edt_practising_city)
    EditText edtPractisingCity;
    @BindView(R.id.tv_label_practising_scope)
    TextView tvLabelPractisingScope;
    @BindView(R.id.tv_practising_scope)
    TextView tvPractisingScope;
    @BindView(R.id.iv_practising_scope_arrow)
    ImageView ivPractisingScopeArrow;
    @BindView(R.id.rl_practising_scope)
    RelativeLayout rlPractisingScope;
    @BindView(R.id.tv_label_join_work_date)
    RemindTextView tvLabelJoinWorkDate;
    @BindView(R.id.tv_join_work_date)
    TextView tvJoinWorkDate;
    @BindView(R.id.iv_join_work_date_arrow)
    ImageView ivJoinWorkDateArrow;
    @BindView(R.id.rl_join_work_date)
    RelativeLayout rlJoinWorkDate;
    @BindView(R.id.iv_certificates)
    ImageView ivCertificates;

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Built on the first tap of the award-date field and reused afterwards, so the listener is
     * attached only once.
     */
    private DialogDatePicker mDialogAwardDatePicker;
    /**
     * Bean shared with the host activity: fillTable reads it and collectInfo writes into it.
     * collectInfo and the profession checks dereference it, so setDetail must run before either.
     */
    private ReqDoctorVerifyBean mEntity;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    private DialogDatePicker mDialogAttendWorkDatePicker;
    /**
     * Stays null until setScopeList runs. A new picker replaces it on every scope-list response.
     */
    private DialogOptionPicker mDialogScopePicker;
    /**
     * Indexed by the scope picker's selected position to turn a selection into a range id.
     */
    private List<ResPractisingScopeListBean.DataBean> scopeList;
    /**
     * URL of the uploaded or previously saved certificate image. It is set to an empty string
     * after a failed upload, which fails the submit check.
     */
    private String imgUrl;
    private boolean uploadImgSucceed = false;
    /**
     * Request code that matches the image picker's result in onActivityResult.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    @BindView(R.id.st_previous)
    SuperTextView  stPrevious;
    @BindView(R.id.st_submit)
    SuperTextView stSubmit;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PractisingCertFragment.
     */
    public static PractisingCertFragment newInstance(boolean isCreate, boolean refuse) {
        // Both flags travel in the arguments Bundle, so they are restored by onCreate when the
        // system recreates the fragment.
        PractisingCertFragment fragment = new PractisingCertFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, isCreate);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both flags keep their default of false.
        if (getArguments() != null) {
            isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
            mRefuse = getArguments().getBoolean(ARG_PARAM_REFUSE, false);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_practising_cert;
    }

    @Override
    protected PractisingCertContract.Presenter createPresenter() {
        return new PractisingCertPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("执业证信息");
        tvHeadRightText.setText("暂时略过");
        // The header's right-hand text acts as the skip button handled in onViewClicked.
        tvHeadRightText.setVisibility(View.VISIBLE);
    }

    private boolean isCertification;

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Only the right-hand button leads to submitInfo. The negative button just closes the dialog
     * so the user can keep editing.
     */
    private void showSubmitDialog() {
        new CommonDialogConfirm.Builder().title("提交审核").content("提交前请确认您各项资料准确无误")
                .negativeMenuText("继续完善").positiveMenuText("确认提交")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(@NonNull View view) {
                        super.buttonRight(view);
                        submitInfo();
                    }
                }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Casts the host activity without checking, so this fragment must be attached to
     * AuthenticationInformationActivity.
     */
    public void submitInfo() {
        ((AuthenticationInformationActivity)getActivity()).submit();
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.tv_award_date, R.id.st_previous, R.id.st_submit, R.id.tv_join_work_date, R.id.tv_practising_scope, R.id.iv_certificates})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any picker or dialog opens, so it does not cover them.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.iv_certificates:
                launcherImagePicker();
                break;
            case R.id.tv_head_right_text:
                // 判断资格审核是否通过
                if (UserManager.isIsQualification()) {
                    getActivity().finish();
                    return;
                }
                if (mRefuse){//审核驳回的
                    getActivity().finish();
                    return;
                }
                // With isSubmit false, every check in collectInfo is skipped, so this only copies
                // the form into the bean and then saves it as a draft.
                if (collectInfo(false)) {
                    ((AuthenticationInformationActivity)getActivity()).saveDraft();
                }
                break;
            case R.id.iv_back:
            // Back arrow and previous button both return the host to its certificates step rather
            // than closing the screen.
            case R.id.st_previous:
                ((AuthenticationInformationActivity)getActivity()).toCertificates();
                break;
            case R.id.st_submit:
                // Submission is confirmed in a dialog only after every required field passes
                // validation.
                if (collectInfo(true)){
                    showSubmitDialog();
                }
                break;
            case R.id.tv_award_date:
                if (mDialogAwardDatePicker == null) {
                    mDialogAwardDatePicker = new DialogDatePicker();
                    mDialogAwardDatePicker.setOnTimeSelectListener((date, v) -> {
                        // Shows the picked date through DateUtil.getYMDDate. collectInfo later
                        // reads this label text back as the stored date.
                        tvAwardDate.setText(DateUtil.getYMDDate(date.getTime()));
                    });
                }
                mDialogAwardDatePicker.show(getActivity(), rootView);
                break;
            case R.id.tv_join_work_date:
                if (mDialogAttendWorkDatePicker == null) {
                    mDialogAttendWorkDatePicker = new DialogDatePicker();
                    mDialogAttendWorkDatePicker.setOnTimeSelectListener((date, v) -> {
                        tvJoinWorkDate.setText(DateUtil.getYMDDate(date.getTime()));
                    });
                }
                mDialogAttendWorkDatePicker.show(getActivity(), rootView);
                break;
            case R.id.tv_practising_scope:
                // mDialogScopePicker exists only after setScopeList has run, so a tap on the scope
                // field before the list arrives does nothing.
                if (mDialogScopePicker != null)
                    mDialogScopePicker.show(getChildFragmentManager(), "mDialogScopePicker");
                break;
            default:
                break;
        }
    }

    /**
     * 填写信息
     *
     * @param isSubmit 是否是提交
     * @return 是否填写无误
     */
    private boolean collectInfo(boolean isSubmit) {
        // Fields are checked in screen order and the first empty one shows its toast and stops the
        // check. Certificate number, award date and place are required for doctors and nurses,
        // scope only for doctors, and work start date and image for every profession. For example,
        // a nurse with an empty scope passes, while a doctor with an empty scope fails.
        boolean isDoctorOrNurse = isDoctorOrNurse();
        boolean isDoctor = isDoctor();
        String cerNum = editPractisingNum.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(cerNum) && isDoctorOrNurse) {
            showToast("请输入执业证书编号");
            return false;
        }
        String awardDate = tvAwardDate.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(awardDate) && isDoctorOrNurse) {
            showToast("请选择发证日期");
            return false;
        }
        String address = edtPractisingCity.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(address) && isDoctorOrNurse) {
            showToast("请输入执业地点");
            return false;
        }

        String scope = tvPractisingScope.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(scope) && isDoctor) {
            showToast("请选择执业范围");
            return false;
        }
        String startWorkDate = tvJoinWorkDate.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(startWorkDate)) {
            showToast("请选择参加工作日期");
            return false;
        }

        if (isSubmit && TextUtils.isEmpty(imgUrl)) {
            showToast("请上传执业证书图片");
            return false;
        }
        // A doctor whose picker was never built, or has nothing selected, is rejected without a
        // toast, even when the scope label holds text.
        if (isSubmit && (mDialogScopePicker == null ||
                mDialogScopePicker.getSelectedItem() == -1) && isDoctor) {
            // 执业范围未填写
            return false;
        }

        // Reached only after validation passes. For a draft save this is reached every time, so
        // partly filled forms are still stored.
        mEntity.setStart_work_date(startWorkDate);
        mEntity.setPracticing_place(address);
        // Index 2 in the picker stores scopeList.get(2).getId(). With no picker or no selection,
        // the range id is cleared to null.
        if (mDialogScopePicker != null && mDialogScopePicker.getSelectedItem() >= 0)
            mEntity.setPracticing_range_id(scopeList.get(mDialogScopePicker.getSelectedItem())
                    .getId());
        else
            mEntity.setPracticing_range_id(null);
        mEntity.setLicence_certificate_num(cerNum);
        // An empty date is stored as null rather than as an empty string.
        if (TextUtils.isEmpty(awardDate)) {
            mEntity.setPracticing_certificate_date(null);
        } else {
            mEntity.setPracticing_certificate_date(awardDate);
        }
        mEntity.setLicence_or_badge_url(imgUrl);
        // Marks the bean as a submission (1) or a draft (0).
        mEntity.setIs_submit(isSubmit ? 1 : 0);
        return true;
    }


    private boolean isDoctorOrNurse() {
        // Compares the bean's profession code with the Mapping codes. Any other profession skips
        // the doctor/nurse-only checks in collectInfo.
        return mEntity.getProfession() == Mapping.Profession.DOCTOR.getCode() ||
                mEntity.getProfession() == Mapping.Profession.NURSE.getCode();
    }

    private boolean isDoctor() {
        return mEntity.getProfession() == Mapping.Profession.DOCTOR.getCode();
    }

    /**
     * 选择图片
     */
    private void launcherImagePicker() {
        // The crop box and output are full display width by width divided by 1.4. For example,
        // 1080 px gives 1080 by 771, after the int cast truncates 771.4.
        int displayWidth = DensityUtils.getDisplayWidth(getActivity());
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setFocusWidth(displayWidth);
        imagePicker.setOutPutX(displayWidth);
        imagePicker.setFocusHeight((int) (displayWidth / 1.4));
        imagePicker.setOutPutY((int) (displayWidth / 1.4));
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, KEY_SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_SELECT_PHOTO) {
            if (data == null) return;
            // The picker is in single mode, so only the first returned item is uploaded. A
            // cancelled pick returns null data and is ignored.
            ArrayList<ImageItem> adds = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (adds != null && adds.size() > 0) {
                // Cleared before the upload starts; updateCerImg or uploadError then sets the
                // final state.
                uploadImgSucceed = false;
                mPresenter.uploadCerImgFile(adds.get(0).path);
            }
        }
    }

    @Override
    public void updateCerImg(String path) {
        // Called by the presenter after a successful upload with the stored image path, which
        // becomes the value submitted in the bean.
        uploadImgSucceed = true;
        imgUrl = path;
        GlideUtils.loadRoundImage(getContext(), path, ivCertificates, R.mipmap.icon_img_add);
    }

    @Override
    public void setScopeList(ResPractisingScopeListBean body) {
        // Preselects the entry whose id equals the bean's saved range id and shows its name. For
        // example, a saved id matching the third item gives selected 2. With no saved id, no match
        // or no bean, the selection stays at -1 and the label is left untouched.
        scopeList = body.getData();
        mDialogScopePicker = new DialogOptionPicker();
        List<CharSequence> data = new ArrayList<>();
        int selected = -1;
        if (mEntity != null && scopeList != null) {
            for (int i = 0; i < scopeList.size(); i++) {
                ResPractisingScopeListBean.DataBean bean = scopeList.get(i);
                if (mEntity.getPracticing_range_id() != null &&
                        bean.getId() == mEntity.getPracticing_range_id()) {
                    tvPractisingScope.setText(bean.getName());
                    selected = i;
                }
                data.add(bean.getName());
            }
        }
        mDialogScopePicker.setData(data);
        mDialogScopePicker.setTitle("选择执业范围");
        mDialogScopePicker.setSelectedItem(selected);
        mDialogScopePicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> items, int selected) {
                // Only updates the label; collectInfo reads the picker's selected index, not this
                // text.
                tvPractisingScope.setText(items.get(selected));
            }

            @Override
            public void onNothingSelected() {
                mDialogScopePicker.dismiss();
            }
        });
    }

    @Override
    public void uploadError() {
        uploadImgSucceed = false;
        // Clearing the URL makes the submit check fail until an upload succeeds, and the thumbnail
        // returns to the add-image placeholder.
        imgUrl = "";
        ivCertificates.setImageResource(R.mipmap.icon_img_add);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the form once the views and host exist, covering the case where setDetail ran
        // before the fragment was shown.
        fillTable();
    }

    private void fillTable() {
        // Nothing to show until setDetail has supplied the bean.
        if (mEntity == null) return;
        editPractisingNum.setText(mEntity.getLicence_certificate_num());
        tvAwardDate.setText(mEntity.getPracticing_certificate_date());
        edtPractisingCity.setText(mEntity.getPracticing_place());
        tvJoinWorkDate.setText(mEntity.getStart_work_date());


        if (!TextUtils.isEmpty(mEntity.getLicence_or_badge_url())) {
            uploadImgSucceed = true;
            imgUrl = mEntity.getLicence_or_badge_url();
            GlideUtils.loadRoundImage(getContext(), mEntity.getLicence_or_badge_url(), ivCertificates, R.mipmap.icon_img_add);
        }
        // The scope list is requested on every fill, so a later setScopeList call rebuilds the
        // picker and reselects from the current bean.
        mPresenter.getScopeList();
    }

    public void setDetail(ReqDoctorVerifyBean data, boolean isCertification) {
        mEntity = data;
        this.isCertification = isCertification;
        // Refills immediately only while visible. Otherwise the form relies on the fillTable call
        // made in onActivityCreated.
        if (isVisible()) fillTable();
    }
}
