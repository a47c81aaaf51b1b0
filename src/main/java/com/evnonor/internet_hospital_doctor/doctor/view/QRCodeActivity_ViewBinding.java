/*
 * Connects QRCodeActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the matching field of the activity. The back and save views also get click
 * listeners that forward to onViewClicked. unbind reverses this by clearing every field and
 * detaching both listeners. The two click views are kept in their own fields because unbind needs
 * them after the activity's fields have been set to null.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View ivBackClickView;

  private View stSaveClickView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Binding against the window's decor view lets the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ConstraintLayout.class);
    target.tvLabelScanTip = Utils.findRequiredViewAsType(source, R.id.tv_label_scan_tip, "field 'tvLabelScanTip'", TextView.class);
    // divider is typed as a plain View, so no cast is needed here.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.rlCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'rlCodeContainer'", RelativeLayout.class);
    target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // unbind can run only once per binding. A second call throws, because target is set to null
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.tvLabelScanTip = null;
    target.divider = null;
    target.ivQrCode = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvHospitalName = null;
    target.rlCodeContainer = null;
    target.flCode = null;
    target.stSave = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stSaveClickView.setOnClickListener(null);
    stSaveClickView = null;
  }
}
