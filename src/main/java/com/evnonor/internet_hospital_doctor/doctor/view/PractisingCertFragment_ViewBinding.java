/*
 * Connects PractisingCertFragment's view fields to views found by id in a given root view, and
 * sends clicks on eight of them to the fragment's onViewClicked. The constructor looks up every
 * view, checks its type and assigns it to the fragment field. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind reverses all of this: it
 * clears the fragment's fields, detaches those listeners and forgets the target, so the binding
 * can be undone only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class PractisingCertFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been undone.
   */
  private PractisingCertFragment target;

  /**
   * The fields from here on keep the clickable views so unbind can detach their listeners after
   * the fragment's own fields are cleared.
   */
  private View mIvBackView;

  private View mTvHeadRightTextView;

  private View mTvAwardDateView;

  private View mTvPractisingScopeView;

  private View mTvJoinWorkDateView;

  private View mIvCertificatesView;

  private View mStPreviousView;

  private View mStSubmitView;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated into source. A missing
   * id or a view of the wrong type makes the Butterknife Utils lookup throw, with the field
   * description in its message.
   */
  @UiThread
  public PractisingCertFragment_ViewBinding(final PractisingCertFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it into the field, remember
    // it, and attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops a click that follows another before it has been handled, so
    // a fast double tap cannot open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and type-checked in a single call, with no listener and no
    // extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    mTvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", TextView.class);
    target.editPractisingNum = Utils.findRequiredViewAsType(source, R.id.edit_practising_num, "field 'editPractisingNum'", EditText.class);
    target.tvLabelAwardDate = Utils.findRequiredViewAsType(source, R.id.tv_label_award_date, "field 'tvLabelAwardDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_award_date, "field 'tvAwardDate' and method 'onViewClicked'");
    target.tvAwardDate = Utils.castView(view, R.id.tv_award_date, "field 'tvAwardDate'", TextView.class);
    mTvAwardDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAwardDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_award_date_arrow, "field 'ivAwardDateArrow'", ImageView.class);
    target.rlAwardDate = Utils.findRequiredViewAsType(source, R.id.rl_award_date, "field 'rlAwardDate'", RelativeLayout.class);
    target.tvPractisingCity = Utils.findRequiredViewAsType(source, R.id.tv_practising_city, "field 'tvPractisingCity'", TextView.class);
    target.edtPractisingCity = Utils.findRequiredViewAsType(source, R.id.edt_practising_city, "field 'edtPractisingCity'", EditText.class);
    target.tvLabelPractisingScope = Utils.findRequiredViewAsType(source, R.id.tv_label_practising_scope, "field 'tvLabelPractisingScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_practising_scope, "field 'tvPractisingScope' and method 'onViewClicked'");
    target.tvPractisingScope = Utils.castView(view, R.id.tv_practising_scope, "field 'tvPractisingScope'", TextView.class);
    mTvPractisingScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPractisingScopeArrow = Utils.findRequiredViewAsType(source, R.id.iv_practising_scope_arrow, "field 'ivPractisingScopeArrow'", ImageView.class);
    target.rlPractisingScope = Utils.findRequiredViewAsType(source, R.id.rl_practising_scope, "field 'rlPractisingScope'", RelativeLayout.class);
    target.tvLabelJoinWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_label_join_work_date, "field 'tvLabelJoinWorkDate'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_work_date, "field 'tvJoinWorkDate' and method 'onViewClicked'");
    target.tvJoinWorkDate = Utils.castView(view, R.id.tv_join_work_date, "field 'tvJoinWorkDate'", TextView.class);
    mTvJoinWorkDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJoinWorkDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_join_work_date_arrow, "field 'ivJoinWorkDateArrow'", ImageView.class);
    target.rlJoinWorkDate = Utils.findRequiredViewAsType(source, R.id.rl_join_work_date, "field 'rlJoinWorkDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_certificates, "field 'ivCertificates' and method 'onViewClicked'");
    target.ivCertificates = Utils.castView(view, R.id.iv_certificates, "field 'ivCertificates'", ImageView.class);
    mIvCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_previous, "field 'stPrevious' and method 'onViewClicked'");
    target.stPrevious = Utils.castView(view, R.id.st_previous, "field 'stPrevious'", SuperTextView.class);
    mStPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_submit, "field 'stSubmit' and method 'onViewClicked'");
    target.stSubmit = Utils.castView(view, R.id.st_submit, "field 'stSubmit'", SuperTextView.class);
    mStSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // rootView is the anchor the fragment passes when showing its date pickers.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PractisingCertFragment target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the fragment even if a later
    // step fails.
    this.target = null;

    // Every bound field is set to null, so any later access through the fragment fails at once
    // instead of reaching an old view.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.tvCerNumber = null;
    target.editPractisingNum = null;
    target.tvLabelAwardDate = null;
    target.tvAwardDate = null;
    target.ivAwardDateArrow = null;
    target.rlAwardDate = null;
    target.tvPractisingCity = null;
    target.edtPractisingCity = null;
    target.tvLabelPractisingScope = null;
    target.tvPractisingScope = null;
    target.ivPractisingScopeArrow = null;
    target.rlPractisingScope = null;
    target.tvLabelJoinWorkDate = null;
    target.tvJoinWorkDate = null;
    target.ivJoinWorkDateArrow = null;
    target.rlJoinWorkDate = null;
    target.ivCertificates = null;
    target.stPrevious = null;
    target.stSubmit = null;
    target.llBottomLayout = null;
    target.rootView = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped.
    // This stops the views from keeping the fragment reachable.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvHeadRightTextView.setOnClickListener(null);
    mTvHeadRightTextView = null;
    mTvAwardDateView.setOnClickListener(null);
    mTvAwardDateView = null;
    mTvPractisingScopeView.setOnClickListener(null);
    mTvPractisingScopeView = null;
    mTvJoinWorkDateView.setOnClickListener(null);
    mTvJoinWorkDateView = null;
    mIvCertificatesView.setOnClickListener(null);
    mIvCertificatesView = null;
    mStPreviousView.setOnClickListener(null);
    mStPreviousView = null;
    mStSubmitView.setOnClickListener(null);
    mStSubmitView = null;
  }
}
