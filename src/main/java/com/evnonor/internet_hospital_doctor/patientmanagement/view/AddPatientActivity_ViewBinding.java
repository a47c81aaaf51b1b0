/*
 * Connects AddPatientActivity to its layout. It finds each view by id inside a source view, checks
 * its type and assigns it to the activity's field. It also attaches debounced click listeners to
 * four views, and each of them forwards the clicked view to onViewClicked(View). It keeps
 * references to those four views so unbind can detach their listeners and clear every field. After
 * unbind the instance can't be used again.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class AddPatientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already cleared.
   */
  private AddPatientActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners afterwards.
   */
  private View ivBackView;
  private View tvBirthdayView;
  private View tvGroupView;
  private View stSaveView;

  /**
   * Searches the whole window by using the decor view as the root.
   */
  public AddPatientActivity_ViewBinding(AddPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPatientActivity_ViewBinding(final AddPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with the field name in its message if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // This radio group is only assigned and gets no listener.
    target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText despite its prefix, which is why addPatient reads it as free text.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDept = Utils.findRequiredViewAsType(source, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    target.stSpecial = Utils.findRequiredViewAsType(source, R.id.st_special, "field 'stSpecial'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date picker uses this layout as the view it is shown against.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  /**
   * Each binding can be cleared only once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AddPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails at the check above even
    // if clearing the fields fails partway.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgHistoryOfAllergry = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvGroup = null;
    target.rlDept = null;
    target.stSpecial = null;
    target.stSave = null;
    target.rootView = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // on to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
