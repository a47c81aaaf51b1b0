/*
 * Takes the views of the activity's layout and puts them in the fields of an
 * ImprovingDataActivity. Each id is looked up in a source view and cast to the field's type, and
 * the lookup fails with an exception if the id is missing or the view has another type. Seven
 * clickable views get a debounced listener that sends every tap to the single target.onViewClicked
 * method, which has to tell the views apart by the one it receives. The class keeps those seven
 * views so that unbind can later null every bound field, detach the listeners and drop the target,
 * and it allows unbind to be called only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ImprovingDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings were already
   * released, so unbind uses this field as its guard.
   */
  private ImprovingDataActivity target;

  /**
   * This field and the six View fields below keep the clickable views only so that unbind can
   * detach their listeners. Views with no click handler go straight into the activity's fields and
   * are not kept here.
   */
  private View ivBackView;

  private View ivAvatarView;

  private View btnSaveDataView;

  private View tvStandardView;

  private View tvCantoneseView;

  private View tvCameraView;

  private View ivEditView;

  public ImprovingDataActivity_ViewBinding(ImprovingDataActivity target) {
    // Uses the window's decor view as the source, so each id is searched for across the whole
    // window content. The layout must already be attached when this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImprovingDataActivity_ViewBinding(final ImprovingDataActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the raw view can be kept in ivBackView and
    // given a listener. The description string is the text of the exception if the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops quick repeat taps and passes the tapped view to the activity's
    // shared onViewClicked. The same pattern is repeated for the other six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call and keep no reference
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
    target.etGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'etGoodAt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_data, "field 'btnSaveData' and method 'onViewClicked'");
    target.btnSaveData = Utils.castView(view, R.id.btn_save_data, "field 'btnSaveData'", Button.class);
    btnSaveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    tvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cantonese, "field 'tvCantonese' and method 'onViewClicked'");
    target.tvCantonese = Utils.castView(view, R.id.tv_cantonese, "field 'tvCantonese'", TextView.class);
    tvCantoneseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    // The view with id tv_camera is bound as an ImageView, so the layout must declare an image
    // view under that id or the cast fails.
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", ImageView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftGender = Utils.findRequiredViewAsType(source, R.id.tv_left_gender, "field 'tvLeftGender'", TextView.class);
    target.tvLeftLan = Utils.findRequiredViewAsType(source, R.id.tv_left_lan, "field 'tvLeftLan'", TextView.class);
    target.tvLeftHosp = Utils.findRequiredViewAsType(source, R.id.tv_left_hosp, "field 'tvLeftHosp'", TextView.class);
    target.tvLeftDept = Utils.findRequiredViewAsType(source, R.id.tv_left_dept, "field 'tvLeftDept'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.llDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ll_doctor_info, "field 'llDoctorInfo'", LinearLayout.class);
    target.rlLan = Utils.findRequiredViewAsType(source, R.id.rl_lan, "field 'rlLan'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvLanguageTxt = Utils.findRequiredViewAsType(source, R.id.tv_language_txt, "field 'tvLanguageTxt'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvGoodatCount = Utils.findRequiredViewAsType(source, R.id.tv_goodat_count, "field 'tvGoodatCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled after the guard. A second call to unbind finds null and throws.
    ImprovingDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to its view tree. Any code in
    // the activity that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvLanguage = null;
    target.tvDesc = null;
    target.etDesc = null;
    target.tvSkilled = null;
    target.etGoodAt = null;
    target.btnSaveData = null;
    target.tvStandard = null;
    target.tvCantonese = null;
    target.tvCamera = null;
    target.tvLeftName = null;
    target.tvLeftGender = null;
    target.tvLeftLan = null;
    target.tvLeftHosp = null;
    target.tvLeftDept = null;
    target.tvLeftTitle = null;
    target.llDoctorInfo = null;
    target.rlLan = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.tvLanguageTxt = null;
    target.tvDoctorTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvDescCount = null;
    target.tvGoodatCount = null;

    // Each anonymous listener holds target, so its listener is removed here. Otherwise a view that
    // lives longer than the activity would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnSaveDataView.setOnClickListener(null);
    btnSaveDataView = null;
    tvStandardView.setOnClickListener(null);
    tvStandardView = null;
    tvCantoneseView.setOnClickListener(null);
    tvCantoneseView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
