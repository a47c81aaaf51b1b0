/*
 * Connects SystemMsgListActivity to its layout. It finds recyclerView and refreshLayout by id and
 * assigns them to the activity's fields. Clicks on iv_back reach onClick through a debouncing
 * listener. unbind reverses all of this and may run only once.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  private View ivBackView;

  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the quoted text names the field in the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so rapid taps do not
    // call onBackPressed repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
