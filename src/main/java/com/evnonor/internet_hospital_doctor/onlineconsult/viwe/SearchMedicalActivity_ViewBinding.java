/*
 * Binds SearchMedicalActivity's views from a root view and sends clicks on the back button and the
 * two tab containers to onViewClicked through debounced listeners. The constructor looks up each
 * view by id and keeps the three clickable views, so unbind can later null the activity's view
 * fields and detach those listeners. unbind may be called only once.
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

public class SearchMedicalActivity_ViewBinding implements Unbinder {
  private SearchMedicalActivity target;

  private View view2131296619;

  private View view2131296754;

  private View view2131296743;

  public SearchMedicalActivity_ViewBinding(SearchMedicalActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMedicalActivity_ViewBinding(final SearchMedicalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is absent from the layout.
    // The back button is both stored in ivBack and wired to clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach this listener.
    view2131296619 = view;
    // Debouncing drops a repeat click that arrives before the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvEastMedical = Utils.findRequiredViewAsType(source, R.id.tv_east_medical, "field 'tvEastMedical'", TextView.class);
    // The underlines are bound as plain Views because only their visibility is used.
    target.lineEastMedical = Utils.findRequiredView(source, R.id.line_east_medical, "field 'lineEastMedical'");
    target.tvChineseMedical = Utils.findRequiredViewAsType(source, R.id.tv_chinese_medical, "field 'tvChineseMedical'", TextView.class);
    target.lineChineseMedical = Utils.findRequiredView(source, R.id.line_chinese_medical, "field 'lineChineseMedical'");
    // The tab containers have no field; they are looked up only to forward clicks.
    view = Utils.findRequiredView(source, R.id.ll_east_medical, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chinese_medical, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMedicalActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rvSearchResult = null;
    target.tvEastMedical = null;
    target.lineEastMedical = null;
    target.tvChineseMedical = null;
    target.lineChineseMedical = null;

    // Clearing the listeners drops their captured reference to the activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
