/*
 * Wires an EConsultationRoomActivity's view fields to the views in its layout and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view by resource
 * id under the given root and assigns it to the activity's field. For the back button, the right
 * header text and the record row, it also installs a debounced listener that forwards every tap to
 * the activity's single onClick. Those three views are kept in fields so that unbind can detach
 * their listeners. unbind must run once, after construction, and clears both the activity's fields
 * and the held views.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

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

public class EConsultationRoomActivity_ViewBinding implements Unbinder {
  private EConsultationRoomActivity target;

  private View view7f090097;

  private View view7f090526;

  private View view7f090443;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * before this runs; otherwise the required lookups fail.
   */
  public EConsultationRoomActivity_ViewBinding(EConsultationRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EConsultationRoomActivity_ViewBinding(final EConsultationRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing or wrongly typed view
    // yields an error that points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090097 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled.
    // Each forwarded call passes the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order and ids here must match the layout; a required view that is absent makes
    // construction fail instead of leaving a null field.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_eroom_orders, "field 'rvOrders'", RecyclerView.class);
    target.refreshLayoutOrders = Utils.findRequiredViewAsType(source, R.id.refreshLayout_orders, "field 'refreshLayoutOrders'", SmartRefreshLayout.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_eroom_layout, "field 'stLayout'", StateLayout.class);
    target.tvBeConfirmHour = Utils.findRequiredViewAsType(source, R.id.tv_be_confirm_hour, "field 'tvBeConfirmHour'", TextView.class);
    target.tvConfirmedHour = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_hour, "field 'tvConfirmedHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_record, "field 'stRecord' and method 'onClick'");
    target.stRecord = Utils.castView(view, R.id.st_record, "field 'stRecord'", SuperTextView.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EConsultationRoomActivity target = this.target;
    // A second unbind is rejected rather than ignored, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.rvOrders = null;
    target.refreshLayoutOrders = null;
    target.stLayout = null;
    target.tvBeConfirmHour = null;
    target.tvConfirmedHour = null;
    target.stRecord = null;

    // The anonymous listeners hold the activity, so removing them from the kept views stops those
    // views from keeping the activity reachable.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
  }
}
