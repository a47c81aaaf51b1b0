/*
 * Binds a ModifySignPassActivity's layout to the activity: it fills four view fields and sends
 * back-button clicks to target.onViewClicked, and unbind undoes both. Each required lookup throws
 * if its id is missing under source, so the layout must contain every id used here. Create the
 * binding once per activity and call unbind at most once, because a second call finds target null
 * and throws.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

public class ModifySignPassActivity_ViewBinding implements Unbinder {
  private ModifySignPassActivity target;

  /**
   * Holds the back view only so that unbind can remove the click listener set on it.
   */
  private View view7f080484;

  public ModifySignPassActivity_ViewBinding(ModifySignPassActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySignPassActivity_ViewBinding(final ModifySignPassActivity target, View source) {
    this.target = target;

    View view;
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
    target.tvErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_err_info, "field 'tvErrInfo'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080484 = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifySignPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above
    // rather than touch the views again.
    this.target = null;

    target.passwordView = null;
    target.tvErrInfo = null;
    target.tvTip = null;
    target.tvAction = null;

    // Detaching the listener drops the view's reference to the activity as well.
    view7f080484.setOnClickListener(null);
    view7f080484 = null;
  }
}
