/*
 * Connects CertificatesInfoFragment's widget fields to views found by id under a given root, and
 * sends clicks on six of them to the fragment's onViewClicked. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind then sets every widget field on the fragment
 * and every kept view to null. A binding can be unbound only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class CertificatesInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CertificatesInfoFragment target;

  /**
   * Clickable views, kept only so unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvHeadRightTextView;
  private View ivCertificatesView;
  private View stPreviousView;
  private View stNextView;
  private View tvQualificationsDateView;

  /**
   * Every lookup is required: a missing id or a view of another type throws with the field's name,
   * so the fragment's layout must contain all fifteen ids.
   */
  public CertificatesInfoFragment_ViewBinding(CertificatesInfoFragment target,
      View source) {
    this.target = target;

    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", TextView.class);
    // Reused for each clickable view: find it, cast it into the field, keep it, then attach a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that follow an earlier one too closely, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_certificates, "field 'ivCertificates' and method 'onViewClicked'");
    target.ivCertificates = Utils.castView(view, R.id.iv_certificates, "field 'ivCertificates'", ImageView.class);
    ivCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_previous, "field 'stPrevious' and method 'onViewClicked'");
    target.stPrevious = Utils.castView(view, R.id.st_previous, "field 'stPrevious'", SuperTextView.class);
    stPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    stNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolBar field is bound to the view_head id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    target.editPractisingNum = Utils.findRequiredViewAsType(source, R.id.edit_practising_num, "field 'editPractisingNum'", EditText.class);
    target.tvLabelQualificationsDate = Utils.findRequiredViewAsType(source, R.id.tv_label_qualifications_date, "field 'tvLabelQualificationsDate'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qualifications_date, "field 'tvQualificationsDate' and method 'onViewClicked'");
    target.tvQualificationsDate = Utils.castView(view, R.id.tv_qualifications_date, "field 'tvQualificationsDate'", TextView.class);
    tvQualificationsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQualificationsDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_qualifications_date_arrow, "field 'ivQualificationsDateArrow'", ImageView.class);
    // rootView is the parent that the date picker dialog is shown on.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CertificatesInfoFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields so it holds no views after its view is gone; any later use of
    // them fails with a null pointer.
    target.tvCerNumber = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.llInfo = null;
    target.ivCertificates = null;
    target.stPrevious = null;
    target.stNext = null;
    target.toolBar = null;
    target.editPractisingNum = null;
    target.tvLabelQualificationsDate = null;
    target.tvQualificationsDate = null;
    target.ivQualificationsDateArrow = null;
    target.rootView = null;

    // Removing the listeners stops a kept view from calling back into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    ivCertificatesView.setOnClickListener(null);
    ivCertificatesView = null;
    stPreviousView.setOnClickListener(null);
    stPreviousView = null;
    stNextView.setOnClickListener(null);
    stNextView = null;
    tvQualificationsDateView.setOnClickListener(null);
    tvQualificationsDateView = null;
  }
}
