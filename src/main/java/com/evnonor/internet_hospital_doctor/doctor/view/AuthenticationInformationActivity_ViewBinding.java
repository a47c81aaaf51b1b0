/*
 * Connects the viewPager field of AuthenticationInformationActivity to the R.id.viewPager view
 * when constructed and clears it on unbind; the one-argument constructor searches the window's
 * decor view.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class AuthenticationInformationActivity_ViewBinding implements Unbinder {
  private AuthenticationInformationActivity target;

  public AuthenticationInformationActivity_ViewBinding(
      AuthenticationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationInformationActivity_ViewBinding(
      AuthenticationInformationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of this type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AuthenticationInformationActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
