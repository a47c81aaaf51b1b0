/*
 * Binds the consulting-platform screen's views onto the activity's fields and routes clicks on the
 * back icon and the two frame layouts to the activity's onViewClicked. The constructor looks up
 * each view by id and assigns it to the activity. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind clears every field and can run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ConsultingPlatformActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared.
   */
  private ConsultingPlatformActivity target;
  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View ivBackView;
  private View flDeptView;
  private View flSortView;

  /**
   * With only an activity, the lookup root is the window's decor view, so the content must already
   * be set on the window.
   */
  public ConsultingPlatformActivity_ViewBinding(ConsultingPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingPlatformActivity_ViewBinding(ConsultingPlatformActivity target, View source) {
    this.target = target;

    // The description text is what ButterKnife puts in its exception if the id is missing from the
    // layout, so a missing view fails here rather than later.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
    // The local view variable is reused for each clickable view; its value is copied into the
    // matching field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.fl_dept, "field 'flDept' and method 'onViewClicked'");
    target.flDept = Utils.castView(view, R.id.fl_dept, "field 'flDept'", FrameLayout.class);
    flDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_sort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.fl_sort, "field 'flSort'", FrameLayout.class);
    flSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDept = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'rvDept'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultingPlatformActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the listener fields, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.ivDept = null;
    target.flDept = null;
    target.ivSort = null;
    target.flSort = null;
    target.rvDept = null;
    target.rvSort = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by views
    // that may outlive it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flDeptView.setOnClickListener(null);
    flDeptView = null;
    flSortView.setOnClickListener(null);
    flSortView = null;
  }
}
