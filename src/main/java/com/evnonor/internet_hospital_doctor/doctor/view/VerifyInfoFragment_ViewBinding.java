/*
 * Binds the verification-info fragment's layout to that fragment: the constructor looks up every
 * view by id inside the given root, stores it in the matching field of the target, and attaches a
 * click listener to eleven of them that forwards the clicked view to the target's single
 * onClick(View) handler. The View fields kept here are those clickable views, held only so unbind
 * can later detach their listeners. unbind must run once, after the constructor, and releases both
 * the target's view fields and those listeners; a second call throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.constraint.ConstraintLayout;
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
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;

public class VerifyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set in the constructor and cleared to null by unbind,
   * which is also how unbind detects a repeated call.
   */
  private VerifyInfoFragment target;

  /**
   * Each of these View fields holds one clickable view found in the constructor, kept as a plain
   * View because unbind only needs it to call setOnClickListener(null); the target's typed field
   * for the same view is cleared separately.
   */
  private View ivBackView;

  private View tvHeadRightTextView;

  private View tvBirthdayView;

  private View rlCityView;

  private View tvHospitalView;

  private View tvPostView;

  private View tvPostCategoryView;

  private View rlDeptView;

  private View rlTitleView;

  private View stNextView;

  private View ivAvatarView;

  /**
   * source must be the root of the inflated layout and must contain every id looked up below; the
   * first missing one aborts binding with an exception, and views bound before that point stay
   * assigned on the target.
   */
  public VerifyInfoFragment_ViewBinding(final VerifyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying the description string if the id
    // is absent, so the text names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout uses an
    // incompatible widget for this id.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view through as p0, so the target's one onClick method has
    // to tell the sources apart by the view itself, for example by its id;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no View field here because there is no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    // The id number field is cast to the custom ContentWithSpaceEditText, so a plain EditText
    // under this id in the layout would make this cast fail at bind time.
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", ContentWithSpaceEditText.class);
    target.tvLabelPractisingScope = Utils.findRequiredViewAsType(source, R.id.tv_label_practising_scope, "field 'tvLabelPractisingScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPractisingScopeArrow = Utils.findRequiredViewAsType(source, R.id.iv_practising_scope_arrow, "field 'ivPractisingScopeArrow'", ImageView.class);
    target.rlPractisingScope = Utils.findRequiredViewAsType(source, R.id.rl_practising_scope, "field 'rlPractisingScope'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    // For city the click goes on the whole rlCity row rather than on tvCity, so a tap anywhere in
    // the row reaches onClick; rlDept and rlTitle work the same way, while hospital, post and post
    // category attach the listener to the text view itself.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_label_org_code, "field 'tvLabelOrgCode'", TextView.class);
    target.edtOrgCode = Utils.findRequiredViewAsType(source, R.id.edt_org_code, "field 'edtOrgCode'", EditText.class);
    target.tvLabelHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_label_hospital_name, "field 'tvLabelHospitalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onClick'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHospitalArrow = Utils.findRequiredViewAsType(source, R.id.iv_hospital_arrow, "field 'ivHospitalArrow'", ImageView.class);
    target.tvLabelOccupation = Utils.findRequiredViewAsType(source, R.id.tv_label_occupation, "field 'tvLabelOccupation'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvLabelPost = Utils.findRequiredViewAsType(source, R.id.tv_label_post, "field 'tvLabelPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPostArrow = Utils.findRequiredViewAsType(source, R.id.iv_post_arrow, "field 'ivPostArrow'", ImageView.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    target.tvLabelPostCategory = Utils.findRequiredViewAsType(source, R.id.tv_label_post_category, "field 'tvLabelPostCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_category, "field 'tvPostCategory' and method 'onClick'");
    target.tvPostCategory = Utils.castView(view, R.id.tv_post_category, "field 'tvPostCategory'", TextView.class);
    tvPostCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPostCategory = Utils.findRequiredViewAsType(source, R.id.iv_post_category, "field 'ivPostCategory'", ImageView.class);
    target.rlPostCategory = Utils.findRequiredViewAsType(source, R.id.rl_post_category, "field 'rlPostCategory'", RelativeLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ivDeptArrow = Utils.findRequiredViewAsType(source, R.id.iv_dept_arrow, "field 'ivDeptArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dept, "field 'rlDept' and method 'onClick'");
    target.rlDept = Utils.castView(view, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    rlDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The general-doctor yes/no buttons and their group are bound without listeners; any reaction
    // to a selection has to be set up by the target itself.
    target.tvLabelGeneralDoctor = Utils.findRequiredViewAsType(source, R.id.tv_label_general_doctor, "field 'tvLabelGeneralDoctor'", TextView.class);
    target.rbGeneralNo = Utils.findRequiredViewAsType(source, R.id.rb_general_no, "field 'rbGeneralNo'", RadioButton.class);
    target.rbGeneralYes = Utils.findRequiredViewAsType(source, R.id.rb_general_yes, "field 'rbGeneralYes'", RadioButton.class);
    target.rgGeneralDoctor = Utils.findRequiredViewAsType(source, R.id.rg_general_doctor, "field 'rgGeneralDoctor'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stNext is typed as the library's SuperTextView; its click also goes through the shared
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onClick'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    stNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView is bound for the target's use only and gets no listener.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // ivAvatar is the last lookup, so it is bound only if every earlier id was found.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up so the fragment no longer refers to views of a layout it
   * has discarded.
   */
  @Override
  public void unbind() {
    VerifyInfoFragment target = this.target;
    // A second unbind fails fast here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the rest of the work, so even if a later step threw, the next call
    // would still be rejected as already cleared.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy; code on
    // the target that runs after unbind and touches these fields will see null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgGender = null;
    target.tvSex = null;
    target.tvIdNumber = null;
    target.editId = null;
    target.tvLabelPractisingScope = null;
    target.tvBirthday = null;
    target.ivPractisingScopeArrow = null;
    target.rlPractisingScope = null;
    target.tvCity = null;
    target.ivCityArrow = null;
    target.rlCity = null;
    target.tvLabelOrgCode = null;
    target.edtOrgCode = null;
    target.tvLabelHospitalName = null;
    target.tvHospital = null;
    target.ivHospitalArrow = null;
    target.tvLabelOccupation = null;
    target.tvOccupation = null;
    target.tvLabelPost = null;
    target.tvPost = null;
    target.ivPostArrow = null;
    target.rlPost = null;
    target.tvLabelPostCategory = null;
    target.tvPostCategory = null;
    target.ivPostCategory = null;
    target.rlPostCategory = null;
    target.tvDept = null;
    target.ivDeptArrow = null;
    target.rlDept = null;
    target.tvLabelGeneralDoctor = null;
    target.rbGeneralNo = null;
    target.rbGeneralYes = null;
    target.rgGeneralDoctor = null;
    target.rlTitle = null;
    target.stNext = null;
    target.rootView = null;
    target.ivAvatar = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the views
    // back to the fragment; the View field is then cleared as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvPostCategoryView.setOnClickListener(null);
    tvPostCategoryView = null;
    rlDeptView.setOnClickListener(null);
    rlDeptView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    stNextView.setOnClickListener(null);
    stNextView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
  }
}
