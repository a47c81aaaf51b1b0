/*
 * Binds GuideActivity's logo, welcome text, login and register buttons and download hint to their
 * layout views. Taps on the two buttons are routed through debounced listeners to the activity's
 * onClick. The two button views are held so that unbind can detach their listeners after clearing
 * the activity's fields; unbind may be called only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view7f09041b;

  private View view7f09041c;

  /**
   * Searches from the decor view, so setContentView must already have run on the activity.
   */
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.tv_welcome_txt, "field 'tvWelcomeTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onClick'");
    target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
    view7f09041b = view;
    // Both buttons share one handler; onClick tells them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_register, "field 'stRegister' and method 'onClick'");
    target.stRegister = Utils.castView(view, R.id.st_register, "field 'stRegister'", SuperTextView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDownloadPa = Utils.findRequiredViewAsType(source, R.id.tv_download_pa, "field 'tvDownloadPa'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Throws on a repeated call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvWelcomeTxt = null;
    target.stLogin = null;
    target.stRegister = null;
    target.tvDownloadPa = null;

    // Detaching the listeners drops the references these anonymous listeners hold to the activity.
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
  }
}
