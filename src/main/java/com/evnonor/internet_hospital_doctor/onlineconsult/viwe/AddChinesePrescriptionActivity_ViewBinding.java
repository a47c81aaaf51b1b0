/*
 * Binds the views of a Chinese prescription screen onto fields of AddChinesePrescriptionActivity,
 * and sends clicks on seven of those views to the activity's single onViewClicked handler. The
 * constructor looks up each required id under a root view and casts it into the matching activity
 * field. For each clickable id it also keeps a private reference so the listener can be removed
 * later. unbind reverses this: it nulls every bound field, detaches the seven listeners, and may
 * be called only once per binding.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class AddChinesePrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddChinesePrescriptionActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, so unbind can still reach
   * it to remove its listener after the activity field has been nulled.
   */
  private View rlUsageClickedView;

  private View rlFreqClickedView;

  private View tvAddDictClickedView;

  private View ivBackClickedView;

  private View btnSendRecordClickedView;

  private View sbSaveClickedView;

  private View sbSendClickedView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public AddChinesePrescriptionActivity_ViewBinding(AddChinesePrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup returns a view of the given type or throws, and the quoted description
   * names the field in the error. A layout missing any of these ids therefore fails here, not
   * later as a null field in the activity.
   */
  public AddChinesePrescriptionActivity_ViewBinding(final AddChinesePrescriptionActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the field and attaching its
    // listener.
    View view;
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'tvDose'", RemindTextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvUsageText = Utils.findRequiredViewAsType(source, R.id.tv_usage_text, "field 'tvUsageText'", TextView.class);
    target.ivDownUse = Utils.findRequiredViewAsType(source, R.id.iv_down_use, "field 'ivDownUse'", ImageView.class);
    // Clickable views are first found untyped, so one reference can be cast into the field, saved
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_usage, "field 'rlUsage' and method 'onViewClicked'");
    target.rlUsage = Utils.castView(view, R.id.rl_usage, "field 'rlUsage'", RelativeLayout.class);
    rlUsageClickedView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view on.
    // onViewClicked has to tell the seven click sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFreqText = Utils.findRequiredViewAsType(source, R.id.tv_freq_text, "field 'tvFreqText'", TextView.class);
    target.ivDownCount = Utils.findRequiredViewAsType(source, R.id.iv_down_count, "field 'ivDownCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freq, "field 'rlFreq' and method 'onViewClicked'");
    target.rlFreq = Utils.castView(view, R.id.rl_freq, "field 'rlFreq'", RelativeLayout.class);
    rlFreqClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvTotalDoseLeft = Utils.findRequiredViewAsType(source, R.id.tv_total_dose_left, "field 'tvTotalDoseLeft'", TextView.class);
    target.tvDoseTotal = Utils.findRequiredViewAsType(source, R.id.tv_dose_total, "field 'tvDoseTotal'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", NestedScrollView.class);
    target.llUsageInfo = Utils.findRequiredViewAsType(source, R.id.ll_usage_info, "field 'llUsageInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dict, "field 'tvAddDict' and method 'onViewClicked'");
    target.tvAddDict = Utils.castView(view, R.id.tv_add_dict, "field 'tvAddDict'", SuperTextView.class);
    tvAddDictClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
    // The btn_add id is stored in the field named btnSendRecord, and the cast and the error text
    // use the same pairing.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSendRecord' and method 'onViewClicked'");
    target.btnSendRecord = Utils.castView(view, R.id.btn_add, "field 'btnSendRecord'", SuperTextView.class);
    btnSendRecordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
    // Both bottom actions are cast to TextView and routed to the same onViewClicked handler as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    sbSaveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
    target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
    sbSendClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be nulled after this.target
    // has been reset.
    AddChinesePrescriptionActivity target = this.target;
    // A second call finds target null and throws, so a binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. Activity code that reads
    // these fields after unbind gets null.
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvDose = null;
    target.tvUse = null;
    target.tvUsageText = null;
    target.ivDownUse = null;
    target.rlUsage = null;
    target.tvCount = null;
    target.tvFreqText = null;
    target.ivDownCount = null;
    target.rlFreq = null;
    target.tvDay = null;
    target.etDay = null;
    target.tvTotalDoseLeft = null;
    target.tvDoseTotal = null;
    target.sl = null;
    target.llUsageInfo = null;
    target.tvAddDict = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvPrescriptionList = null;
    target.etChiefComplaint = null;
    target.tvChiefComplaint = null;
    target.btnSendRecord = null;
    target.llSup = null;
    target.foot = null;
    target.sbSave = null;
    target.sbSend = null;
    target.llBottomLayout = null;
    target.tvTips = null;
    target.rvDisease = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // After this, clicks on these views no longer reach the activity.
    rlUsageClickedView.setOnClickListener(null);
    rlUsageClickedView = null;
    rlFreqClickedView.setOnClickListener(null);
    rlFreqClickedView = null;
    tvAddDictClickedView.setOnClickListener(null);
    tvAddDictClickedView = null;
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    btnSendRecordClickedView.setOnClickListener(null);
    btnSendRecordClickedView = null;
    sbSaveClickedView.setOnClickListener(null);
    sbSaveClickedView = null;
    sbSendClickedView.setOnClickListener(null);
    sbSendClickedView = null;
  }
}
