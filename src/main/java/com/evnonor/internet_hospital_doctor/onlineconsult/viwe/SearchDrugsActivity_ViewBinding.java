/*
 * Binds SearchDrugsActivity's back button, title, search field and result list by id, and routes
 * back-button clicks to onViewClicked. The back button is looked up once and used both as the
 * ivBack field and as the click source. Required lookups fail at bind time if an id is missing or
 * the view has the wrong type. unbind detaches the click listener, clears every field and throws
 * if called twice.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class SearchDrugsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the bindings as released.
   */
  private SearchDrugsActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view2131296619;

  public SearchDrugsActivity_ViewBinding(SearchDrugsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDrugsActivity_ViewBinding(final SearchDrugsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the already-found view's type, so iv_back is searched only once for both the
    // field and the click.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDrugsActivity target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rvSearchResult = null;

    // Detaching the listener drops its hold on the activity through target.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
