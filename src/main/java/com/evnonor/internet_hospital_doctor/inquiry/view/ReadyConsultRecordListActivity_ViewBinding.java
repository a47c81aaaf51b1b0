/*
 * Connects ReadyConsultRecordListActivity's list, refresh layout and state layout fields to their
 * views, and routes back-button clicks through a debouncing listener to onViewClicked. The back
 * button view is kept so unbind can detach its listener. unbind also clears the fields and throws
 * if called a second time.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ReadyConsultRecordListActivity_ViewBinding implements Unbinder {
  private ReadyConsultRecordListActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View view2131296619;

  @UiThread
  public ReadyConsultRecordListActivity_ViewBinding(ReadyConsultRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyConsultRecordListActivity_ViewBinding(final ReadyConsultRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails while binding rather
    // than on first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296619 = view;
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
    ReadyConsultRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.stateLayout = null;

    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
