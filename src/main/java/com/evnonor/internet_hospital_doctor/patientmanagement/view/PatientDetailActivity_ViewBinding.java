/*
 * Binds the views of PatientDetailActivity's layout into its fields and sends clicks on five of
 * them to its onViewClicked. The constructor looks up each view under a source view, casts it to
 * the field's type and stores it in the activity. Each click-bound view is also kept in a private
 * field so unbind can later detach its listener. unbind then clears the activity's fields and
 * those listeners, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PatientDetailActivity target;

  /**
   * The views that got click listeners are kept only so unbind can remove those listeners again.
   */
  private View view7f09016b;

  private View view7f0903e9;

  private View view7f0903d3;

  private View view7f09036f;

  private View view7f09036b;

  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not found.
    // A layout missing any of these ids therefore fails at bind time, not later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09016b = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // finished and been re-enabled on the main thread. All five listeners forward the clicked
    // view, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both requires the view and casts it. It throws IllegalStateException
    // with the field description if the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_group, "field 'tvChooseGroup' and method 'onViewClicked'");
    target.tvChooseGroup = Utils.castView(view, R.id.tv_choose_group, "field 'tvChooseGroup'", TextView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHospitalArrow = Utils.findRequiredViewAsType(source, R.id.iv_hospital_arrow, "field 'ivHospitalArrow'", ImageView.class);
    target.stSpecial = Utils.findRequiredViewAsType(source, R.id.st_special, "field 'stSpecial'", SuperTextView.class);
    target.tvTempRecord = Utils.findRequiredViewAsType(source, R.id.tv_temp_record, "field 'tvTempRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_notes, "field 'tvAddNotes' and method 'onViewClicked'");
    target.tvAddNotes = Utils.castView(view, R.id.tv_add_notes, "field 'tvAddNotes'", TextView.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotNotes = Utils.findRequiredViewAsType(source, R.id.tv_not_notes, "field 'tvNotNotes'", TextView.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", StateLayout.class);
    target.stSave = Utils.findRequiredViewAsType(source, R.id.st_save, "field 'stSave'", SuperTextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    // st_media and st_history_prescription only get click listeners and no activity field.
    // view7f09036f and view7f09036b are the only references to them kept here.
    view = Utils.findRequiredView(source, R.id.st_media, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_history_prescription, "method 'onViewClicked'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released so that any later call is caught, while
    // the rest of the method works through the local copy.
    this.target = null;

    // After unbinding, every one of these activity fields is null, so code in the activity that
    // still touches them will hit null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.imageView = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvChooseGroup = null;
    target.ivHospitalArrow = null;
    target.stSpecial = null;
    target.tvTempRecord = null;
    target.tvAddNotes = null;
    target.tvNotNotes = null;
    target.rvNotes = null;
    target.stLayout = null;
    target.stSave = null;
    target.srLayout = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners hold the
    // activity as target, so a listener left attached would keep the activity reachable from the
    // view.
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
