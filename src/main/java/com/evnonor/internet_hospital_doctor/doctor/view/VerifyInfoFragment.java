/*
 * Collects a doctor's basic verification details (name, ID number, birthday, gender, city,
 * hospital, institution code, title, title category, department and portrait) and writes them into
 * a ReqDoctorVerifyBean received through setDetail. fillTable copies that bean into the views,
 * either once the activity exists or at once if the fragment is visible, and then asks the
 * presenter for department and title lists. setDepartments, showTitleInfo and updateCerImg are the
 * View callbacks that build the pickers and record the uploaded portrait URL. On submit or skip,
 * checkData validates the form, copies values back into the bean and passes control to
 * AuthenticationInformationActivity to continue or save a draft.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ValidateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.VerifyInfoPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ====Description:认证信息
 */
public class VerifyInfoFragment extends MVPCompatFragmentImpl<VerifyInfoPresenter> implements VerifyInfoContract.View {

  RelativeLayout rootView;
  ImageView ivAvatar, ivPostArrow, ivPostCategory, ivCityArrow, ivHospitalArrow, ivDeptArrow,
      ivPractisingScopeArrow, ivBack, ivEdit;
  EditText edtOrgCode, etName;
  ContentWithSpaceEditText editId;
  RelativeLayout rlPostCategory, rlPractisingScope, rlTitle, rlCity, rlPost, rlDept;
  ConstraintLayout toolBar;
  SuperTextView stNext;
  RadioGroup rgGeneralDoctor, rgGender;
  RadioButton rbGeneralYes, rbGeneralNo, rbMan, rbWoman;
  TextView tvPostCategory, tvOccupation, tvCity, tvTitle, tvBirthday,
      tvHospital, tvLabelHospitalName, tvLabelPractisingScope, tvIdNumber,
      tvLabelPostCategory, tvLabelGeneralDoctor, tvLabelOccupation,
      tvSex, tvLabelPost, tvDept, tvHeadRightText, tvPost, tvLabelOrgCode;
  private DialogOptionPicker mDialogPostSelect, mDialogPickerDepartments;
  private DialogOptionPicker mDialogPostCategorySelect;
  private DialogDatePicker mDialogDatePicker;
  private List<ResDeptInfo.DataBean> departmentList;
  private List<TitleListBean> resTitlesInfo;
  /**
   * Id of the chosen hospital. checkData treats null and 0 alike as no hospital. It is set from
   * the bean in fillTable or from the hospital-picker result in onActivityResult.
   */
  private Integer hospitalId;
  private String mProvince, mCity;
  /**
   * isCertification makes fillTable show name, ID and gender as read-only. mRefuse lets the skip
   * button simply close the screen.
   */
  private boolean isCertification, mRefuse;
  private ReqDoctorVerifyInfo tempDoctorInfo;
  private static final int KEY_SELECT_PHOTO = 200;
  private ResDeptInfo.DataBean mDeptBean;
  /**
   * URL of the uploaded portrait, not a local file path. checkData will not go on, even for a
   * draft, while it is empty.
   */
  private String imgUrl;
  /**
   * Bean being edited. fillTable and the picker callbacks read it and checkData writes it back, so
   * it must be set through setDetail before those run.
   */
  private ReqDoctorVerifyBean mEntity;
  private DialogRegionPicker mDialogRegionPicker;
  private static final String ARG_PARAM_CREATE = "param_create";
  private static final String ARG_PARAM_REFUSE = "param_refuse";
  private boolean isCreate;

  /**
   * Packs both flags into the argument bundle so they survive fragment recreation. onCreate reads
   * them back with false as the default.
   */
  public static VerifyInfoFragment newInstance(boolean isCreate, boolean mRefuse) {
    VerifyInfoFragment fragment = new VerifyInfoFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_PARAM_CREATE, isCreate);
    args.putBoolean(ARG_PARAM_REFUSE, mRefuse);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
      mRefuse = getArguments().getBoolean(ARG_PARAM_REFUSE, false);
    }
  }

  @Override
  protected void initView() {
    super.initView();
    tvTitle.setText("基本信息");
    tvHeadRightText.setText("暂时略过");
    tvHeadRightText.setVisibility(View.VISIBLE);
    mDialogPostSelect = new DialogOptionPicker();
    mDialogPostCategorySelect = new DialogOptionPicker();
    // The category picker lists DoctorTitleCategory names in enum order, so a selected index
    // equals the enum ordinal. checkData relies on this when it maps the index back through
    // values().
    List<CharSequence> data = new ArrayList<>();
    Mapping.DoctorTitleCategory[] categorys = Mapping.DoctorTitleCategory.values();
    for (Mapping.DoctorTitleCategory category : categorys) {
      data.add(category.getName());
    }
    mDialogPostCategorySelect.setData(data);
    mDialogPostCategorySelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
      @Override
      public void onSelected(List<CharSequence> data, int position) {
        tvPostCategory.setText(data.get(position));
      }

      @Override
      public void onNothingSelected() {
        mDialogPostCategorySelect.dismiss();
      }
    });
    editId.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Fills the birthday from an 18-character ID number once it passes
        // ValidateUtil.cardCodeVerify, after stripping the spaces the field inserts. Characters at
        // indexes 6 to 13 hold the date, so a number with 19900115 there gives 1990-01-15. Values
        // containing '*' are never parsed, just as checkData keeps such values out of the request.
        String idCard = editId.getText().toString();
        idCard = idCard.replace(" ", "");
        if (TextUtils.isEmpty(idCard)) {
          return;
        }
        if (idCard.length() != 18) {
          return;
        }
        if (idCard.contains("*")) {
          return;
        }
        if (ValidateUtil.cardCodeVerify(idCard)) {
          String year = idCard.substring(6, 10);
          String month = idCard.substring(10, 12);
          String day = idCard.substring(12, 14);
          tvBirthday.setText(year + "-" + month + "-" + day);
        }
      }
    });
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_verify_info;
  }

  @Override
  protected void lazyLoadData() {

  }

  @Override
  protected VerifyInfoPresenter createPresenter() {
    return new VerifyInfoPresenter();
  }

  /**
   * Single click handler for the form's rows and buttons, dispatched by view id.
   */
  public void onClick(View v) {
    // Drops taps that come too soon after the previous one, before any dialog or activity is
    // opened.
    if (CheckDoubleClick.isFastDoubleClick()) {
      return;
    }
    // Tapping an EditText keeps the keyboard open; tapping any other view hides it first.
    if (!(v instanceof EditText)) {
      ImeUtil.hideSoftKeyboard(getActivity(), v);
    }
    switch (v.getId()) {
      case R.id.iv_avatar:
        launcherImagePicker();
        break;
      case R.id.iv_back:
        getActivity().finish();
        break;
      case R.id.rl_city:
        // The region picker is created on first use and reused after that. Its listener calls
        // resetHospital before updating mCity, so it can compare the old city against the new one.
        if (mDialogRegionPicker == null) {
          mDialogRegionPicker = new DialogRegionPicker();
          mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {
            resetHospital(city);
            mProvince = province;
            mCity = city;
            tvCity.setText(resetCityStr(province, city));
          });
        }
        mDialogRegionPicker.showPickerView(getActivity(), rootView);
        break;
      case R.id.rl_dept:
        // Does nothing until setDepartments has built the department picker from a non-empty list.
        if (mDialogPickerDepartments != null) {
          mDialogPickerDepartments.show(getChildFragmentManager(), "dept");
        }
        break;
      case R.id.tv_birthday:
        if (mDialogDatePicker == null) {
          mDialogDatePicker = new DialogDatePicker();
          mDialogDatePicker.setOnTimeSelectListener((Date date, View v1) -> {
            tvBirthday.setText(DateUtil.getYMDDate(date.getTime()));
          });
        }
        mDialogDatePicker.show(getActivity(), rootView);
        break;
      case R.id.tv_hospital:
        // A city must be chosen before a hospital, and the city is passed to the hospital screen.
        // onActivityResult reads the picked hospital's name and id.
        if (TextUtils.isEmpty(mCity)) {
          showToast("请选择医院所在城市");
          return;
        }
        AddHospitalActivity.launcher(getActivity(), this, tvHospital.getText().toString().trim(),
            mCity);
        break;
      case R.id.tv_head_right_text:
        // For an already qualified user or a refused application, the skip action only closes the
        // screen. Otherwise it saves a draft through checkData(false).
        if (UserManager.isIsQualification()) {
          getActivity().finish();
          return;
        }
        if (mRefuse) {
          getActivity().finish();
          return;
        }
        checkData(false);
        break;
      case R.id.tv_post:
        mDialogPostSelect.show(getChildFragmentManager(), "mDialogPostSelect");
        break;
      case R.id.tv_post_category:
        mDialogPostCategorySelect.show(getChildFragmentManager(), "mDialogPostCategorySelect");
        break;
      case R.id.st_next:
        checkData(true);
        break;
      default:
        break;
    }
  }

  /**
   * Sets up the shared ImagePicker singleton for one image, cropped to 518 by 754, with a camera
   * option. The result returns under KEY_SELECT_PHOTO.
   */
  private void launcherImagePicker() {
    DensityUtils.getDisplayWidth(getActivity());
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setMultiMode(false);
    imagePicker.setCrop(true);
    imagePicker.setFocusWidth(518);
    imagePicker.setOutPutX(518);
    imagePicker.setFocusHeight(754);
    imagePicker.setOutPutY(754);
    imagePicker.setShowCamera(true);
    imagePicker.setImageLoader(new GlideImageLoader());
    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
    startActivityForResult(intent, KEY_SELECT_PHOTO);
  }

  /**
   * Builds the city label. If province and city are equal only one is shown: A/A gives A, A/B
   * gives AB, and a null city gives an empty string.
   */
  private String resetCityStr(String province, String city) {
    if (province != null && province.equals(city)) {
      return province;
    }
    if (city != null) {
      return province + city;
    }
    return "";
  }

  /**
   * Clears the hospital name when the newly picked city differs from the current mCity. Nothing
   * happens on the first pick, while mCity is still empty.
   */
  private void resetHospital(String city) {
    if (TextUtils.isEmpty(mCity)) {
      return;
    }
    if (!TextUtils.equals(mCity, city)) {
      tvHospital.setText("");
    }
  }

  /**
   * isJump true means submit: every field is required, and each failure shows a prompt and stops.
   * isJump false means save a draft: an empty institution code or hospital becomes null, and the
   * other fields go unchecked.
   */
  private void checkData(boolean isJump) {
    String name = etName.getText().toString().trim();
    if (isJump && TextUtils.isEmpty(name)) {
      showToast("请输入名字");
      return;
    }
    String idCard = editId.getText().toString().trim();
    idCard = idCard.replace(" ", "");
    if (isJump && TextUtils.isEmpty(idCard)) {
      showToast("请输入身份证号");
      return;
    }
    // ID numbers containing '*' skip validation; any other number must pass
    // ValidateUtil.verifyCardCode.
    if (isJump && !idCard.contains("*")) {
      if (!ValidateUtil.verifyCardCode(idCard)) {
        showToast("请输入正确的身份证号");
        return;
      }
    }
    String birthday = tvBirthday.getText().toString();
    if (isJump && TextUtils.isEmpty(birthday)) {
      showToast("请选择出生日期");
      return;
    }
    if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
      if (isJump) {
        showToast("请选择城市");
        return;
      }
    }

    String orgCode = edtOrgCode.getText().toString().trim();
    if (TextUtils.isEmpty(orgCode)) {
      if (isJump) {
        showToast("请输入主要执业医疗机构代码");
        return;
      } else {
        orgCode = null;
      }
    }
    String hospital = tvHospital.getText().toString().trim();
    if (isJump) {
      if (TextUtils.isEmpty(hospital) || hospitalId == null || hospitalId == 0) {
        showToast("请选择主要执业医院名称");
        return;
      }
    } else {
      if (TextUtils.isEmpty(hospital) || hospitalId == null || hospitalId == 0) {
        hospital = null;
      }
    }
    String title = tvPost.getText().toString();
    if (isJump) {
      // Needs both the text and a selected index, because the index is what is later mapped to a
      // title value.
      if (TextUtils.isEmpty(title) || mDialogPostSelect.getSelectedItem() == -1) {
        showToast("请选择专业技术职务");
        return;
      }
    }
    String titleCategory = tvPostCategory.getText().toString();
    if (isJump) {
      if (TextUtils.isEmpty(titleCategory) || mDialogPostCategorySelect.getSelectedItem() == -1) {
        showToast("请选择专业技术职务类别");
        return;
      }
    }
    String dept = tvDept.getText().toString().trim();
    if (isJump) {
      if (TextUtils.isEmpty(dept)) {
        showToast("请选择所属科室");
        return;
      }
    }
    // Applies in both modes, so neither submit nor draft saving goes ahead without an uploaded
    // portrait.
    if (TextUtils.isEmpty(imgUrl)) {
      showToast("请上传证件照");
      return;
    }
    mEntity.setProvince(mProvince);
    mEntity.setCity(mCity);
    if (!TextUtils.isEmpty(birthday)) {
      mEntity.setBirth_date(birthday);
    }
    // Picker indexes line up with departmentList because setDepartments built the picker from that
    // list in the same order. No selection sends a null department.
    if (mDialogPickerDepartments != null && mDialogPickerDepartments.getSelectedItem() >= 0) {
      mEntity.setClinical_department_id(departmentList.get(mDialogPickerDepartments.getSelectedItem()).id + "");
    } else {
      mEntity.setClinical_department_id(null);
    }
    // Gender is written only while the radio group is in use. In the certified case tvSex is
    // visible and the bean keeps its existing gender.
    if (tvSex.getVisibility() != View.VISIBLE) {
      mEntity.setGender((rbMan.isChecked() ? Mapping.GENDER_TYPE.GENDER_MAN : Mapping.GENDER_TYPE.GENDER_WOMEN).getCode());
    }
    mEntity.setHospital_name(hospital);
    mEntity.setMain_institution_id(hospitalId);
    mEntity.setMain_institution_code(orgCode);
    // A value containing '*' is not written back as the ID number; null goes in its place.
    if (!idCard.contains("*")) {
      mEntity.setId_card_number(idCard);
    } else {
      mEntity.setId_card_number(null);
    }
    if (mDialogPostSelect.getSelectedItem() >= 0) {
      // Index into resTitlesInfo, the list showTitleInfo used to build this picker's data in the
      // same order.
      mEntity.setTitle(resTitlesInfo.get(mDialogPostSelect.getSelectedItem()).title_type + "");
    } else {
      mEntity.setTitle(null);
    }
    if (mDialogPostCategorySelect.getSelectedItem() >= 0) {
      mEntity.setTitle_type(Mapping.DoctorTitleCategory.values()[mDialogPostCategorySelect.getSelectedItem()].getCode());
    } else {
      mEntity.setTitle_type(null);
    }
    mEntity.setName(name);
    mEntity.setIs_general_practitioner(rbGeneralYes.isChecked());
    mEntity.setPortrait(imgUrl);
    // Control passes to the host activity, which must be an AuthenticationInformationActivity or
    // the cast fails. For a draft, the ID number is cleared from the bean before saveDraft runs.
    if (isJump) {
      ((AuthenticationInformationActivity) getActivity()).toCertificates();
    } else {
      mEntity.setId_card_number(null);
      ((AuthenticationInformationActivity) getActivity()).saveDraft();
    }
  }

  @Override
  public void setDepartments(ResDeptInfo.Data data) {
    // An empty list shows an error toast and leaves mDialogPickerDepartments as it was, so the
    // department row stays inert if the picker was never built.
    departmentList = data.department_list;
    if (departmentList.isEmpty()) {
      showToast("科室列表获取失败");
      return;
    }
    List<CharSequence> departments = new ArrayList<>();
    for (int i = 0; i < departmentList.size(); i++) {
      ResDeptInfo.DataBean dataBean = departmentList.get(i);
      // While the names are listed, the department whose id equals the bean's stored id (parsed
      // from its string form) is shown in tvDept, and that text becomes the picker's default.
      if (mEntity != null && !TextUtils.isEmpty(mEntity.getClinical_department_id())) {
        if (Integer.parseInt(mEntity.getClinical_department_id()) == dataBean.id) {
          tvDept.setText(dataBean.name);
        }
      }
      departments.add(dataBean.name);
    }
    mDialogPickerDepartments = new DialogOptionPicker();
    mDialogPickerDepartments.setData(departments);
    mDialogPickerDepartments.setTitle("选择科室");
    mDialogPickerDepartments.setDefaultValue(tvDept.getText().toString());
    mDialogPickerDepartments.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
      @Override
      public void onSelected(List<CharSequence> data, int position) {
        tvDept.setText(data.get(position));
        mDeptBean = departmentList.get(position);
      }

      @Override
      public void onNothingSelected() {
        mDialogPickerDepartments.dismiss();
      }
    });
  }

  @Override
  public void getDepartmentsError(int code, String msg) {

  }

  @Override
  public void showTitleInfo(List<TitleListBean> titles) {
    resTitlesInfo = titles;
    List<CharSequence> data = new ArrayList<>();
    // Builds the title picker and preselects the entry whose title_type string equals the bean's
    // title in string form: a title of 3 matches title_type "3". If several match, the last one
    // wins. Requires mEntity to be non-null.
    int currentPosition = -1;
    for (int i = 0; i < titles.size(); i++) {
      TitleListBean titlesBean = titles.get(i);
      data.add(titlesBean.title_name);
      if (mEntity.getTitle() != null) {
        if (titlesBean.title_type.equals(mEntity.getTitle() + "")) {
          currentPosition = i;
        }
      }
    }
    mDialogPostSelect.setData(data);
    if (currentPosition >= 0) {
      mDialogPostSelect.setSelectedItem(currentPosition);
      tvPost.setText(titles.get(currentPosition).title_name);
    }
    mDialogPostSelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
      @Override
      public void onSelected(List<CharSequence> data, int position) {
        tvPost.setText(data.get(position));
      }

      @Override
      public void onNothingSelected() {
        // Unlike the other pickers, this one dismisses even if the fragment's state has already
        // been saved.
        mDialogPostSelect.dismissAllowingStateLoss();
      }
    });
  }

  @Override
  public void uploadError() {

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Fills the views once the host activity exists, which covers a setDetail call made before the
    // fragment was visible.
    fillTable();
  }

  /**
   * Copies the bean into the views and does nothing while no bean is set. In the certified case
   * the name and ID are read-only and the stored ID is shown. Otherwise the ID field starts empty
   * and must be entered again.
   */
  private void fillTable() {
    if (mEntity != null) {
      etName.setText(mEntity.getName() == null ? "" : mEntity.getName());
      etName.setEnabled(!isCertification);
      if (isCertification) {
        rgGender.setVisibility(View.GONE);
        tvSex.setVisibility(View.VISIBLE);
        tvSex.setText(DefaultConfigManager.getInstance().getGenderTxt(mEntity.getGender()));
      } else {
        tvSex.setVisibility(View.GONE);
        rgGender.setVisibility(View.VISIBLE);
        // Gender code 1 checks the male button, any other non-null code checks the female one, and
        // null defaults to male.
        Integer sex = mEntity.getGender();
        if (sex != null) {
          if (sex == 1) {
            rbMan.setChecked(true);
          } else {
            rbWoman.setChecked(true);
          }
        } else {
          rbMan.setChecked(true);
        }
      }
      mProvince = mEntity.getProvince();
      mCity = mEntity.getCity();
      tvCity.setText(resetCityStr(mProvince, mCity));
      if (mEntity.getMain_institution_id() != null) {
        hospitalId = mEntity.getMain_institution_id();
        tvHospital.setText(mEntity.getHospital_name() + "");
      }
      tvOccupation.setText(Mapping.Profession.findByCode(mEntity.getProfession()).getName());
      if (isCertification) {
        editId.setEnabled(false);
        editId.setText(mEntity.getId_card_number());
      } else {
        editId.setEnabled(true);
        editId.setText("");
      }
      tvBirthday.setText(mEntity.getBirth_date());
      edtOrgCode.setText(mEntity.getMain_institution_code());
      imgUrl = mEntity.getPortrait();
      if (!TextUtils.isEmpty(imgUrl)) {
        Glide.with(getContext()).load(imgUrl).into(ivAvatar);
      }
      // A title type of null or 0 leaves the category unset.
      if (mEntity.getTitle_type() != null && mEntity.getTitle_type() != 0) {
        String title_category = Mapping.DoctorTitleCategory.findByCode(mEntity.getTitle_type()).getName();
        tvPostCategory.setText(title_category);
        mDialogPostCategorySelect.setDefaultValue(title_category);
      }
      // A null general-practitioner flag selects No.
      RadioButton btn = (mEntity.getIs_general_practitioner() != null &&
          mEntity.getIs_general_practitioner()) ? rbGeneralYes : rbGeneralNo;
      rgGeneralDoctor.check(btn.getId());
      // Department and title lists are requested each time the table is filled, and getProfession
      // must be non-null here. setDepartments and showTitleInfo match the bean's stored values
      // once the lists arrive.
      mPresenter.getDepartments();
      mPresenter.getTitleList(mEntity.getProfession().toString());
    }
  }

  /**
   * Stores the bean and the certification flag. If the fragment is already visible the views are
   * filled now; otherwise onActivityCreated does it.
   */
  public void setDetail(ReqDoctorVerifyBean entity, boolean isCertification) {
    mEntity = entity;
    this.isCertification = isCertification;
    if (isVisible()) {
      fillTable();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100 carries the picked hospital's name and id. A missing id becomes 0, which
    // checkData treats as no hospital.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      String name = data.getStringExtra("result_hospital_name");
      hospitalId = data.getIntExtra("result_hospital_id", 0);
      tvHospital.setText(name);
    } else if (requestCode == KEY_SELECT_PHOTO && data != null) {
      ArrayList<ImageItem> item = (ArrayList<ImageItem>) data.getSerializableExtra(
          "extra_result_items");
      if (item != null && item.size() > 0) {
        String path = item.get(0).path;
        mPresenter.uploadCerImgFile(path);
      }
    }
  }

  @Override
  public void updateCerImg(String ImgUrl) {
    imgUrl = ImgUrl;
    Glide.with(getContext()).load(imgUrl).into(ivAvatar);
  }
}
