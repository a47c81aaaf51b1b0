/*
 * Binds ConsultationHistoricalPrescriptionActivity's views by resource id and wires the back icon
 * to its onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root view. unbind nulls every bound field and detaches the click
 * listener, and it throws if called a second time.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ConsultationHistoricalPrescriptionActivity_ViewBinding implements Unbinder {
  private ConsultationHistoricalPrescriptionActivity target;

  private View ivBackView;

  /**
   * Uses the whole window as the search root, so every id below must exist in the activity's
   * layout.
   */
  @UiThread
  public ConsultationHistoricalPrescriptionActivity_ViewBinding(
      ConsultationHistoricalPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationHistoricalPrescriptionActivity_ViewBinding(
      final ConsultationHistoricalPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, naming both the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can still detach the listener after target.ivBack has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on back
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stConcern = Utils.findRequiredViewAsType(source, R.id.st_concern, "field 'stConcern'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationHistoricalPrescriptionActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.stConcern = null;
    target.srLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
