/*
 * Finds each of ReservationActivity's view fields by id under a root view and routes clicks on
 * iv_back and ll_type to its onViewClicked. Every lookup is required, so a missing id or a wrong
 * view type fails at bind time and names the field in its message. The two clickable views are
 * kept in fields so unbind can remove their listeners. unbind also nulls every bound field and may
 * run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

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

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private ReservationActivity target;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view2131296619;

  /**
   * Holds the ll_type view so unbind can detach its listener.
   */
  private View view2131296786;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvReservation = Utils.findRequiredViewAsType(source, R.id.rv_reservation, "field 'rvReservation'", RecyclerView.class);
    target.stReservation = Utils.findRequiredViewAsType(source, R.id.st_reservation, "field 'stReservation'", StateLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.linePop = Utils.findRequiredView(source, R.id.line_pop, "field 'linePop'");
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296619 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvReservation = null;
    target.stReservation = null;
    target.srLayout = null;
    target.linePop = null;
    target.tvReservationType = null;
    target.ivType = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
