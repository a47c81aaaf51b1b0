/*
 * Shows a doctor's profile for completing or editing. It has fixed fields such as name, hospital
 * and title, editable specialty and description text with 200-character counters, a cropped
 * avatar, and a Mandarin/Cantonese language choice. initData reads the launch extras and asks the
 * presenter for the user-center data, which comes back through showUserInfo to fill the views and
 * language flags. Saving validates both texts, then hands the avatar path, texts, joined language
 * string, user type and openMain to the presenter. In edit mode with changes, a back press opens a
 * dialog that offers to save or discard.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ImprovingDataPresenter;

import java.util.ArrayList;
import java.util.List;

public class ImprovingDataActivity extends MVPActivityImpl<ImprovingDataPresenter> implements ImprovingDataContract.View {


    /**
     * Modes held in currentStatus. Only KEY_CREATE and KEY_EDIT_INFO let the avatar picker open,
     * and only KEY_EDIT_INFO lets checkModify report changes.
     */
    public static final int KEY_CREATE = 0x00;
    public static final int KEY_SHOW_INFO = 0x01;
    public static final int KEY_EDIT_INFO = 0x02;
    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private static final int KEY_SELECT_PHOTO = 200;

    private static final String KEY_OPENMAIN = "openMain";
    private static final String KEY_USER_TYPE = "user_type";
    /**
     * Compared with the names in userInfo's language list, so these must match those names
     * exactly.
     */
    private static final String KEY_CANTONESE = "粤语";
    private static final String KEY_MANDARIN = "普通话";
    TextView tvTitle;
    TextView tvHeadRightText;
    ImageView ivBack;
    ImageView ivEdit;
    TextView tvName;
    TextView tvGender;
    TextView tvLanguage;
    TextView tvHospital;
    TextView tvDept;
    TextView tvDoctorTitle;
    TextView tvGoodatCount;
    TextView tvDescCount;
    TextView tvLeftName;
    TextView tvLeftGender;
    TextView tvLeftLan;
    TextView tvLeftHosp;
    TextView tvLeftDept;
    TextView tvLeftTitle;
    LinearLayout llDoctorInfo;
    EditText etGoodAt;
    TextView tvSkilled;
    EditText etDesc;
    TextView tvDesc;
    ImageView ivAvatar;
    ImageView tvCamera;
    TextView tvStandard;
    TextView tvCantonese;
    TextView tvLanguageTxt;
    RelativeLayout rlLan;
    Button btnSaveData;
    private ResUserCenter.DataBean userInfo;
    /**
     * Mandarin starts selected and Cantonese does not; showUserInfo overwrites both from the
     * loaded language list.
     */
    private boolean selectStandard = true;
    private boolean selectCantonese = false;
    /**
     * Local path of a newly picked avatar. It stays null until a picture is picked, and any
     * non-empty value counts as a change in checkModify.
     */
    private String avatarUrl;
    private boolean openMain;
    private int userType;
    //当前状态：KEY_CREATE、KEY_SHOW_INFO 或 KEY_EDIT_INFO
    private int currentStatus = KEY_CREATE;


    /**
     * openMain chooses the screen title and is forwarded to saveUserInfo, as is userType,
     * unchanged.
     */
    public static void launcherShowInfo(Context ctx, int userType, boolean openMain) {
        Intent intent = new Intent(ctx, ImprovingDataActivity.class);
        intent.putExtra(KEY_OPENMAIN, openMain);
        intent.putExtra(KEY_USER_TYPE, userType);
        ctx.startActivity(intent);
    }

    @Override
    protected ImprovingDataPresenter createPresenter() {
        return new ImprovingDataPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        EditTextUtils.setTextStatistics(etDesc, tvDescCount, 200);
        EditTextUtils.setTextStatistics(etGoodAt, tvGoodatCount, 200);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // When the extras are missing, the defaults are user type 1 and openMain true, which
        // selects the improving-data title.
        userType = intent.getIntExtra(KEY_USER_TYPE, 1);
        openMain = intent.getBooleanExtra(KEY_OPENMAIN, true);
        if (openMain) {
            tvTitle.setText(R.string.user_improving_data);
        } else {
            tvTitle.setText("修改资料");
        }
        // The views are filled later, when the presenter calls showUserInfo with the result.
        mPresenter.getUserCenterInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_save_data:
                save();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_edit:
                // Only the mode changes here; no view is shown or enabled. The effect appears in
                // the avatar picker and in checkModify.
                currentStatus = KEY_EDIT_INFO;
                break;
            case R.id.iv_avatar:
            case R.id.tv_camera:
                launcherImagePicker();
                break;
            case R.id.tv_cantonese:
                updateCantonese();
                break;
            case R.id.tv_standard:
                updateMandarin();
                break;
        }
    }

    /**
     * Returns true only in edit mode, after user info has loaded, and when something differs from
     * it. That means a picked avatar, a trimmed specialty or description unlike the stored one, or
     * a language flag unlike the stored is_select. Example: Mandarin is stored as selected and the
     * user turned it off, so selectStandard false != true and the method returns true.
     */
    private boolean checkModify(){
        if (currentStatus == KEY_CREATE){
            return false;
        }
        if (currentStatus == KEY_SHOW_INFO){
            return false;
        }
        if (userInfo == null){
            return false;
        }

        if (!TextUtils.isEmpty(avatarUrl)){
            return true;
        }

        String goodAt = etGoodAt.getText().toString().trim();
        if (!TextUtils.equals(goodAt,userInfo.getBe_adapt_at())){
            return true;
        }
        String desc = etDesc.getText().toString().trim();
        if (!TextUtils.equals(desc,userInfo.getDescription())){
            return true;

        }
        List<ResUserCenter.DataBean.LanguageListBean> languageListBeans = userInfo.getLanguage_list();
        if (languageListBeans == null)
            return false;
        // Entries named neither Mandarin nor Cantonese are ignored.
        for (ResUserCenter.DataBean.LanguageListBean bean : languageListBeans) {
            if (bean.getName().equals(KEY_MANDARIN)) {
                boolean selected = selectStandard != bean.isIs_select();
                if (selected){
                    return true;
                }
            } else if (bean.getName().equals(KEY_CANTONESE)) {
                boolean selected = selectCantonese != bean.isIs_select();
                if (selected){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Keeps at least one language selected. Cantonese may be turned off only while Mandarin is on,
     * and may always be turned on. With Mandarin off and Cantonese on, the condition is false and
     * the tap does nothing.
     */
    private void updateCantonese() {
        if (selectStandard || !selectCantonese) {
            // The background is switched using the old state before the flag flips, because
            // switchBtnBg reads true as currently selected and paints the normal look.
            switchBtnBg(selectCantonese, tvCantonese);
            selectCantonese = !selectCantonese;
        }
    }

    /**
     * Mirrors updateCantonese: Mandarin may be turned off only while Cantonese is on.
     */
    private void updateMandarin() {
        if (!selectStandard || selectCantonese) {
            switchBtnBg(selectStandard, tvStandard);
            selectStandard = !selectStandard;
        }
    }

    private void save() {
        String desc = etDesc.getText().toString().trim();
        String goodAt = etGoodAt.getText().toString().trim();
        // The description is checked first, so when both texts are empty only the description
        // prompt appears.
        if (TextUtils.isEmpty(desc)) {
            showToast(R.string.user_input_desc);
            return;
        }
        if (TextUtils.isEmpty(goodAt)) {
            showToast(R.string.user_input_good_at);
            return;
        }
        // avatarUrl is still null when no new picture was picked, and is passed on as is. The
        // texts are read and trimmed again here, giving the same values as the locals.
        mPresenter.saveUserInfo(avatarUrl, etDesc.getText().toString().trim(), etGoodAt.getText().toString().trim(), getSelectedLanguage(),
                userType, openMain);
    }

    /**
     * isSelected is the state before a toggle: true paints the unselected look and false the
     * highlighted one. That is why showUserInfo passes the negated flag.
     */
    private void switchBtnBg(boolean isSelected, TextView textView) {
        if (isSelected) {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_language_normal_bg));
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        } else {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_language_confirm_bg));
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void launcherImagePicker() {
        if (currentStatus == KEY_CREATE || currentStatus == KEY_EDIT_INFO) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Single selection with cropping, so the result list read in onActivityResult is
            // expected to hold one item.
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            // The crop frame and the output are both 518 by 754 pixels, so the saved image keeps
            // the frame's proportions.
            imagePicker.setFocusWidth(518);
            imagePicker.setOutPutX(518);
            imagePicker.setFocusHeight(754);
            imagePicker.setOutPutY(754);
            imagePicker.setShowCamera(true);
            imagePicker.setImageLoader(new GlideImageLoader());
            Intent intent = new Intent(getActivity(), ImageGridActivity.class);
            startActivityForResult(intent, KEY_SELECT_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_SELECT_PHOTO) {
            if (data != null) {
                // The first item's path becomes the new avatar and is shown at once. If data or
                // the list is null or empty, avatarUrl is left unchanged.
                ArrayList<ImageItem> item = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (item != null && item.size() > 0) {
                    ImageItem imageItem = item.get(0);
                    avatarUrl = imageItem.path;
                    GlideUtils.loadDoctorImage(this, avatarUrl, ivAvatar);
                }
            }
        }
    }

    @Override
    public void updateUserAvatar(String url) {
        GlideUtils.loadDoctorImage(this, url, ivAvatar);
    }


    @Override
    public void showUserInfo(ResUserCenter.DataBean userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            // Once profile data is shown, the camera hint and the edit icon are hidden.
            tvCamera.setVisibility(View.INVISIBLE);
            ivEdit.setVisibility(View.GONE);
            GlideUtils.loadDoctorImage(this, userInfo.getPortrait(), ivAvatar);
            tvName.setText(userInfo.getName());
            tvGender.setText(DefaultConfigManager.getInstance().getGenderTxt(userInfo.getGender()));
            tvLanguage.setText(userInfo.getLanguage());
            tvHospital.setText(userInfo.getHospital_name());
            tvDept.setText(userInfo.getClinical_department());
            tvDoctorTitle.setText(userInfo.getTitle_show());
            etGoodAt.setText(userInfo.getBe_adapt_at());
            etDesc.setText(userInfo.getDescription());
            List<ResUserCenter.DataBean.LanguageListBean> languageListBeans = userInfo.getLanguage_list();
            // A missing or empty list leaves the default language flags in place.
            if (languageListBeans != null && !languageListBeans.isEmpty()) {
                for (ResUserCenter.DataBean.LanguageListBean bean : languageListBeans) {
                    if (bean.getName().equals(KEY_MANDARIN)) {
                        selectStandard = bean.isIs_select();
                        switchBtnBg(!selectStandard, tvStandard);
                    } else if (bean.getName().equals(KEY_CANTONESE)) {
                        selectCantonese = bean.isIs_select();
                        switchBtnBg(!selectCantonese, tvCantonese);
                    }
                }
            }
        }
    }


    /**
     * Joins the selected names with a semicolon only when both are on. Both selected gives the
     * Mandarin string, ";" and the Cantonese string; Mandarin alone gives just its string; neither
     * gives an empty string.
     */
    private String getSelectedLanguage() {
        String language = "";
        if (selectStandard) {
            language += getString(R.string.language_gb);
            if (selectCantonese) {
                language += ";";
            }
        }
        if (selectCantonese) {
            language += getString(R.string.language_yue);
        }
        return language;
    }

    /**
     * The left button discards by finishing without saving. The right button runs save, which can
     * still stop with a prompt if a text is empty, leaving the screen open.
     */
    private void showSaveDialog() {
        new CommonDialogConfirm.Builder()
                .title("保存资料")
                .content("保存修改的资料？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        finish();
                    }

                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        save();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Only edit mode with detected changes gets the dialog; every other case goes back
        // normally.
        if (checkModify()) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResID() {
        // Layout resource that the base class inflates for this screen.
        return R.layout.activity_improving_data;
    }

}
