/*
 * Connects SpecialConcernActivity's view fields to the views in its layout and wires the back
 * button's click to onViewClicked. The constructor looks up each view by id and casts it to the
 * declared type, failing with the quoted field name if a view is missing. unbind reverses this by
 * nulling the fields and the click listener, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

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

public class SpecialConcernActivity_ViewBinding implements Unbinder {
  private SpecialConcernActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener later.
   */
  private View view2131296619;

  @UiThread
  public SpecialConcernActivity_ViewBinding(SpecialConcernActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialConcernActivity_ViewBinding(final SpecialConcernActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing iv_back produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap calls
    // onViewClicked only once.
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
  public void unbind() {
    SpecialConcernActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.stConcern = null;
    target.srLayout = null;

    // Removing the listener releases the activity reference that the anonymous click class
    // captured.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
