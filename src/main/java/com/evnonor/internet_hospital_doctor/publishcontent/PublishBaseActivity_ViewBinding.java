/*
 * Connects PublishBaseActivity to its inflated layout. The two-argument constructor finds each
 * required view by id, casts it to the field's declared type and assigns it into the activity's
 * package-visible fields, and unbind reverses this. The one-argument form searches from the
 * window's decor view. Only the back icon gets a click handler, which forwards to onViewClicked
 * through a debouncing listener that ignores rapid repeat clicks.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class PublishBaseActivity_ViewBinding implements Unbinder {
  private PublishBaseActivity target;

  private View ivBackView;

  public PublishBaseActivity_ViewBinding(PublishBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishBaseActivity_ViewBinding(final PublishBaseActivity target, View source) {
    this.target = target;

    View view;
    target.slEmpty = Utils.findRequiredViewAsType(source, R.id.sl_empty, "field 'slEmpty'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // findRequiredView throws if the id is absent, so the layout must contain every id looked up
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", StateLayout.class);
  }

  @Override
  public void unbind() {
    PublishBaseActivity target = this.target;
    // A second unbind fails at once because target is cleared first; removing the click listener
    // lets the activity be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slEmpty = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.slContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
