/*
 * Form page for the qualification certificate step, holding the certificate number, the date
 * obtained and an uploaded certificate photo. The host activity gives it the shared verification
 * record through setDetail; fillTable copies the record into the widgets, and collectInfo copies
 * widget values back into the same record before the host saves or moves on. A picked photo goes
 * from the image picker result to the presenter, and its upload answer sets imgUrl through
 * updateCerImg or uploadError. Clicks on the bound views all arrive in onViewClicked, which
 * chooses between changing pages, saving a draft and leaving.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.CertificatesInfoPresenter;

import java.util.ArrayList;

/**
 * 资格证信息
 */
public class CertificatesInfoFragment extends MVPCompatFragmentImpl<CertificatesInfoContract.Presenter>
        implements CertificatesInfoContract.View {

    /**
     * Request code checked in onActivityResult to pick out the image picker's result.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    ViewGroup rootView;
    ImageView ivBack;
    ImageView ivCertificates;
    SuperTextView stPrevious;
    SuperTextView stNext;
    TextView tvCerNumber;
    ConstraintLayout toolBar;
    EditText editPractisingNum;
    RemindTextView tvLabelQualificationsDate;
    TextView tvQualificationsDate;
    ImageView ivQualificationsDateArrow;

    private static final String ARG_PARAM_CREATE = "param_create";
    private static final String ARG_PARAM_REFUSE = "param_refuse";
    ImageView ivEdit;
    TextView tvHeadRightText;
    TextView tvTitle;
    private String mParam1;
    private String mParam2;
    /**
     * Set from the first factory argument; the host passes its isVip flag here.
     */
    private boolean isCreate;
    /**
     * When true, the skip button closes the screen without saving a draft.
     */
    private boolean refuse;
    /**
     * Server address of the uploaded certificate image; collectInfo writes this into the record,
     * not the local file path.
     */
    private String imgUrl;
    private boolean uploadImgSucceed = false;

    private DialogDatePicker mDialogDatePicker;
    LinearLayout llInfo;
    private boolean isCertification;

    /**
     * Shared record from the host; null until setDetail runs, and while it is null collectInfo
     * refuses every step.
     */
    private ReqDoctorVerifyBean mEntity;

    public CertificatesInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param create 是否创建
     * @return A new instance of fragment CertificatesInfoFragment.
     */
    public static CertificatesInfoFragment newInstance(boolean create, boolean refuse) {
        // The flags go through the arguments bundle so onCreate can read them back when the
        // fragment is recreated.
        CertificatesInfoFragment fragment = new CertificatesInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, create);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
            refuse = getArguments().getBoolean(ARG_PARAM_REFUSE, false);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_certificates_info;
    }

    @Override
    protected CertificatesInfoContract.Presenter createPresenter() {
        return new CertificatesInfoPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("资格证信息");
        tvHeadRightText.setText("暂时略过");
        tvHeadRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void lazyLoadData() {
    }

    public void onViewClicked(View view) {
        // Hides the keyboard for any tap except one on a text field.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }

        switch (view.getId()) {
            case R.id.iv_back:
            // The back arrow and the previous button both return the host to page 0.
            case R.id.st_previous:
                ((AuthenticationInformationActivity) getActivity()).toVerifyInfo();
                break;
            case R.id.iv_certificates:
                launcherImagePicker();
                break;
            case R.id.st_next:
                // Moves to page 2 only after the number, date and image pass validation.
                if (collectInfo(true)) {
                    ((AuthenticationInformationActivity) getActivity()).toPractisingCert();
                }
                break;
            case R.id.tv_head_right_text:
                // Skip button: if qualification is already set, or in the refuse case, the screen
                // closes without saving; otherwise the fields are copied without validation and
                // the host saves a draft.
                if (UserManager.isIsQualification()) {
                    getActivity().finish();
                    return;
                }
                if (refuse) {
                    getActivity().finish();
                    return;
                }
                if (collectInfo(false)) {
                    ((AuthenticationInformationActivity) getActivity()).saveDraft();
                }
                break;
            case R.id.tv_qualifications_date:
                // The dialog and its listener are created once and reused; the picked date is
                // written as year-month-day text.
                if (mDialogDatePicker == null) {
                    mDialogDatePicker = new DialogDatePicker();
                    mDialogDatePicker.setOnTimeSelectListener((date, v) -> {
                        tvQualificationsDate.setText(DateUtil.getYMDDate(date.getTime()));
                    });
                }
                mDialogDatePicker.show(getActivity(), rootView);
                break;
        }
    }

    /**
     * Returns false when there is no record. With isSubmit true the number, date and image must
     * each be non-empty, checked in that order, and the first empty one shows a toast and stops
     * before anything is written. With isSubmit false empty values are accepted and written, so a
     * draft can clear fields. Example: number "123", empty date, submit gives the date toast and
     * false, and the record is unchanged.
     */
    private boolean collectInfo(boolean isSubmit) {
        if (mEntity == null) {
            return false;
        }
        String number = editPractisingNum.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(number)) {
            showToast("请输入资格证书编号");
            return false;
        }
        String date = tvQualificationsDate.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(date)) {
            showToast("请选择资格获得时间");
            return false;
        }
        if (isSubmit && TextUtils.isEmpty(imgUrl)) {
            showToast("请上传资格证书图片");
            return false;
        }
        mEntity.setMedical_qualification_certificate_num(number);
        mEntity.setQualification_date(date);
        mEntity.setQualification_url(imgUrl);
        return true;
    }

    private void launcherImagePicker() {
        // The crop box and output use the full screen width, with width divided by 1.4 as height;
        // a 1080-pixel-wide screen gives 1080 by 771, since the cast truncates.
        int displayWidth = DensityUtils.getDisplayWidth(getActivity());
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared singleton, so these settings replace any set earlier elsewhere.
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

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and is ignored.
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images!=null && images.size() > 0) {
                // Only the first image is uploaded, and the flag stays false until the presenter
                // reports the result.
                uploadImgSucceed = false;
                String imgPath = images.get(0).path;
                mPresenter.uploadCerImgFile(imgPath);
            }
        }
    }

    @Override
    public void updateCerImg(String imgUrl) {
        uploadImgSucceed = true;
        this.imgUrl = imgUrl;
        // The add-image icon is shown as placeholder while the image loads.
        GlideUtils.loadRoundImage(getContext(), imgUrl, ivCertificates, R.mipmap.icon_img_add);
    }

    @Override
    public void uploadError() {
        uploadImgSucceed = false;
        // Clearing the address makes a later submit fail the image check.
        imgUrl = "";
        ivCertificates.setImageResource(R.mipmap.icon_img_add);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fillTable();
    }

    private void fillTable() {
        // Copies the number and date even when they are empty, but sets the image only when the
        // record has an address, which then also counts as a finished upload.
        if (mEntity != null){
            editPractisingNum.setText(mEntity.getMedical_qualification_certificate_num());
            tvQualificationsDate.setText(mEntity.getQualification_date());
            if (!TextUtils.isEmpty(mEntity.getQualification_url())) {
                uploadImgSucceed = true;
                this.imgUrl = mEntity.getQualification_url();
                GlideUtils.loadRoundImage(getContext(), mEntity.getQualification_url(), ivCertificates,
                        R.mipmap.icon_img_add);
            }
        }
    }

    public void setDetail(ReqDoctorVerifyBean detail, boolean isCertification) {
        this.mEntity = detail;
        this.isCertification = isCertification;
        // Refills at once only when isVisible is true; a fragment whose view is not yet created is
        // filled by onActivityCreated instead.
        if (this.isVisible()) {
            fillTable();
        }
    }

    private void submitAddData(boolean isReceived, ReqDoctorVerifyBean body) {
    }

    public void submitInfo(String qId, boolean isCommit) {
    }

}
