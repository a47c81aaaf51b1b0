/*
 * Connects KnowledgeSubmitFragment to its layout: the header views, the column list and the submit
 * button are each assigned from a lookup by id. Clicks on the back icon, the header's right text
 * and the submit button all go to onViewClicked. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class KnowledgeSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a second call.
   */
  private KnowledgeSubmitFragment target;

  private View ivBackView;

  private View tvHeadRightTextView;

  /**
   * The submit view is kept here so that its listener can still be removed after the fragment's
   * field has been nulled.
   */
  private View stSubmitContentView;

  /**
   * Any required id that is missing from the source view, or any view of the wrong type, makes the
   * constructor throw with the description text.
   */
  @UiThread
  public KnowledgeSubmitFragment_ViewBinding(final KnowledgeSubmitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    target.rvPublishList = Utils.findRequiredViewAsType(source, R.id.rv_publish_list, "field 'rvPublishList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_submit_content, "field 'stSubmitContent' and method 'onViewClicked'");
    target.stSubmitContent = Utils.castView(view, R.id.st_submit_content, "field 'stSubmitContent'", SuperTextView.class);
    stSubmitContentView = view;
    // The debouncing listener routes submit-button clicks to the same onViewClicked switch as the
    // two header views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSubmitFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the destroyed views, including the
    // RecyclerView and its adapter.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvSelectTitle = null;
    target.rvPublishList = null;
    target.stSubmitContent = null;

    // Removing the listeners drops the references the views hold back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    stSubmitContentView.setOnClickListener(null);
    stSubmitContentView = null;
  }
}
