/*
 * Binds VerifyListActivity's header, list, footer, refresh and state views by id and makes the
 * back button call the activity's no-argument onClick. unbind clears those fields, removes that
 * one listener, and throws if called a second time.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;

public class VerifyListActivity_ViewBinding implements Unbinder {
  private VerifyListActivity target;

  private View ivBackView;

  /**
   * Activity form: searches the whole window through its decor view, so the content view must
   * already be set or the first lookup throws.
   */
  public VerifyListActivity_ViewBinding(VerifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyListActivity_ViewBinding(final VerifyListActivity target, View source) {
    this.target = target;

    View view;
    // Only ivBack gets a listener, so ivBackView is the only view kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // tvHeadRightText is bound without a listener here, unlike in the fragment binding.
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.rvVerifyList = Utils.findRequiredViewAsType(source, R.id.rv_verify_list, "field 'rvVerifyList'", RecyclerView.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stVerifyList = Utils.findRequiredViewAsType(source, R.id.st_verify_list, "field 'stVerifyList'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VerifyListActivity target = this.target;
    // A repeated unbind throws instead of clearing twice; target is nulled first so that check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.rvVerifyList = null;
    target.cfFooter = null;
    target.srLayout = null;
    target.stVerifyList = null;

    // Removing the listener drops its captured reference to the activity, so the back button no
    // longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
