/*
 * Collects a new patient's name, sex, birth date, phone number, group and special-attention switch
 * from a form and passes them to the presenter as a request object. Clicks reach onViewClicked
 * through listeners set by the view binding; that method opens a date picker, starts group
 * selection for a result, closes the screen or submits. The chosen group is kept on tvGroup, with
 * the name as its text and the id as its tag, and addPatient reads both back. The group text then
 * decides which of two request types is sent.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.AddPatientPresenter;

public class AddPatientActivity extends MVPActivityImpl<AddPatientPresenter>
        implements AddPatient.View {

  /**
   * Request code for the group selection screen; onActivityResult only reads results that carry
   * this code.
   */
  private static final int KEY_GROUP_INFO = 0x200;


  ImageView ivBack;
  TextView tvTitle;
  ImageView ivEdit;
  TextView tvHeadRightText;
  EditText etName;
  RadioButton rbMan;
  RadioButton rbWoman;
  RadioGroup rgHistoryOfAllergry;
  TextView tvBirthday;
  EditText tvPhone;
  TextView tvGroup;
  RelativeLayout rlDept;
  SuperTextView stSpecial;
  SuperTextView stSave;
  RelativeLayout rootView;
  /**
   * Set in initView; hideKeyboard checks it for null, so calling it earlier does nothing.
   */
  private InputMethodManager mInputMethodManager;

  public static void launcher(Context context) {
    Intent intent = new Intent(context, AddPatientActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_add_patient;
  }

  @Override
  protected AddPatientPresenter createPresenter() {
    return new AddPatientPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Looks up AddPatientActivity_ViewBinding and fills the view fields and click listeners; every
    // view field stays null until this runs.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    mInputMethodManager = (InputMethodManager) getActivity()
            .getSystemService(INPUT_METHOD_SERVICE);
    tvTitle.setText("新增患者");
  }

  /**
   * Uses the decor view's window token, so it closes the soft keyboard no matter which field has
   * focus.
   */
  private void hideKeyboard() {
    if (mInputMethodManager != null) {
      mInputMethodManager.hideSoftInputFromWindow(
              getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
  }

  /**
   * Created on the first birthday tap and then reused, so its selection listener is registered
   * only once.
   */
  private DialogDatePicker mDialogDatePicker;

  public void onViewClicked(View view) {
    // Rapid repeated taps are dropped here before any dispatch, so one burst of taps cannot, for
    // example, submit the same patient twice.
    if (CheckDoubleClick.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.tv_birthday:
        //选择生日
        hideKeyboard();
        if (mDialogDatePicker == null) {
          mDialogDatePicker = new DialogDatePicker();
          mDialogDatePicker.setOnTimeSelectListener(
                  (date, v) -> tvBirthday.setText(DateUtil.getYMDDate(date.getTime())));
        }

        // rootView is handed to the picker as the view it is shown against.
        mDialogDatePicker.show(this, rootView);
        break;

      case R.id.tv_group:
        //跳转分组页面
        String groupName = tvGroup.getText().toString().trim();
        SelectionGroupingActivity.launcher(this, KEY_GROUP_INFO, groupName);
        break;

      case R.id.st_save:
        addPatient();
        break;
    }
  }

  /**
   * Checks the name, then the birth date, then the phone number. The first failed check shows a
   * toast and nothing is sent.
   */
  private void addPatient() {
    //保存新增的患者信息
    String name = etName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      showToast("请输入患者姓名");
      return;
    }
    // 性别
    int sex = rbMan.isChecked() ? 1 : 2;
    // Holds the birth date text set by the date picker, not an age.
    String age = tvBirthday.getText().toString().trim();
    if (TextUtils.isEmpty(age)) {
      showToast("请选择出生日期");
      return;
    }

    String phoneNum = tvPhone.getText().toString().trim();
    // Only the length is checked: 11 characters passes, while 10 characters or an empty field
    // shows the phone toast. Digits are not verified.
    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
      //判断分组是未分组数据还是有组数据
      String group = tvGroup.getText().toString().trim();
      // An exact match on this text sends ReqPatientInfo2, which carries no group id. Any other
      // text, including an empty one, takes the grouped branch.
      if (TextUtils.equals("未分组", group)) {
        ReqPatientInfo2 patientInfo = new ReqPatientInfo2();
        patientInfo.setName(name);
        patientInfo.setGender(sex);
        patientInfo.setBirth_date(age);
        patientInfo.setPhone_num(phoneNum);
        patientInfo.setIs_attention(stSpecial.getSwitchIsChecked());
        mPresenter.addPatients(patientInfo);
      } else {
        ReqPatientInfo patientInfo = new ReqPatientInfo();
        patientInfo.setName(name);
        patientInfo.setGender(sex);
        patientInfo.setBirth_date(age);
        patientInfo.setPhone_num(phoneNum);
        patientInfo.setIs_attention(stSpecial.getSwitchIsChecked());
        // The id comes from the tag that onActivityResult stored together with the group name.
        patientInfo.setGroup_id((Integer) tvGroup.getTag());
        mPresenter.addPatients(patientInfo);
      }
    } else {
      showToast("请输入手机号码");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
                                  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed selection leaves the group text and tag as they were.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == KEY_GROUP_INFO) {
      String groupName = data.getStringExtra("Group_name");
      // If the result has no id extra, 0 is stored.
      int groupId = data.getIntExtra("Group_id", 0);
      // 显示患者的分组信息
      tvGroup.setText(groupName);
      tvGroup.setTag(groupId);
    }
  }
}
