/*
 * Binds the views of a Western medicine entry screen onto fields of AddWestMedicineActivity and
 * wires eight clickable views to its handlers through debouncing listeners. Back, add-drugs and
 * save all go to onViewClickedSave: the first two pass the clicked view, while save calls a form
 * that takes no argument. The group, frequency, usage, single-dose and total rows each call a
 * no-argument handler of their own. The constructor keeps a private reference to every clickable
 * view, and unbind uses these to detach listeners after nulling the activity's fields; it may run
 * only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddWestMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets this to null, and that null is what stops a second
   * unbind.
   */
  private AddWestMedicineActivity target;

  /**
   * Each clickable view is saved here as well as in the activity field, so unbind can still detach
   * its listener after the activity field is nulled.
   */
  private View ivBackClickedView;

  private View rlAddDrugsClickedView;

  private View stSaveClickedView;

  private View rlGroupClickedView;

  private View rlFreqClickedView;

  private View rlUsageClickedView;

  private View rlSingleClickedView;

  private View rlTotalClickedView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public AddWestMedicineActivity_ViewBinding(AddWestMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup returns a view of the requested type or throws, naming the field in the
   * message. A layout missing any id fails during construction, and the activity is never left
   * holding a null field.
   */
  public AddWestMedicineActivity_ViewBinding(final AddWestMedicineActivity target, View source) {
    this.target = target;

    View view;
    // Back and add-drugs both pass the clicked view to onViewClickedSave(View), so that handler
    // has to distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClickedSave'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSave(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_drugs, "field 'rlAddDrugs' and method 'onViewClickedSave'");
    target.rlAddDrugs = Utils.castView(view, R.id.rl_add_drugs, "field 'rlAddDrugs'", RelativeLayout.class);
    rlAddDrugsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSave(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.ivDownUse = Utils.findRequiredViewAsType(source, R.id.iv_down_use, "field 'ivDownUse'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivDownCount = Utils.findRequiredViewAsType(source, R.id.iv_down_count, "field 'ivDownCount'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivDownTotal = Utils.findRequiredViewAsType(source, R.id.iv_down_total, "field 'ivDownTotal'", ImageView.class);
    // Save is cast to TextView and, unlike back and add-drugs, calls the no-argument
    // onViewClickedSave, so the clicked view is not passed along.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClickedSave'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", TextView.class);
    stSaveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSave();
      }
    });
    target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
    target.tvFormulation = Utils.findRequiredViewAsType(source, R.id.tv_formulation, "field 'tvFormulation'", TextView.class);
    target.tvSpecificationText = Utils.findRequiredViewAsType(source, R.id.tv_specification_text, "field 'tvSpecificationText'", TextView.class);
    target.tvGroupText = Utils.findRequiredViewAsType(source, R.id.tv_group_text, "field 'tvGroupText'", TextView.class);
    // The group, frequency, usage, single-dose and total rows each call their own no-argument
    // handler, so those handlers do not inspect the view.
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'rlGroup' and method 'onViewClickedGroup'");
    target.rlGroup = Utils.castView(view, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    rlGroupClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freq, "field 'rlFreq' and method 'onViewClickedFreq'");
    target.rlFreq = Utils.castView(view, R.id.rl_freq, "field 'rlFreq'", RelativeLayout.class);
    rlFreqClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedFreq();
      }
    });
    target.tvFreqText = Utils.findRequiredViewAsType(source, R.id.tv_freq_text, "field 'tvFreqText'", TextView.class);
    target.tvUsageText = Utils.findRequiredViewAsType(source, R.id.tv_usage_text, "field 'tvUsageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_usage, "field 'rlUsage' and method 'onViewClickedUsage'");
    target.rlUsage = Utils.castView(view, R.id.rl_usage, "field 'rlUsage'", RelativeLayout.class);
    rlUsageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUsage();
      }
    });
    // The single-dose row binds a label, an edit field, an arrow and a unit text separately; only
    // the enclosing rlSingle row is clickable.
    target.tvCountSingle = Utils.findRequiredViewAsType(source, R.id.tv_count_single, "field 'tvCountSingle'", TextView.class);
    target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", EditText.class);
    target.ivDownSingle = Utils.findRequiredViewAsType(source, R.id.iv_down_single, "field 'ivDownSingle'", ImageView.class);
    target.tvSingleUnit = Utils.findRequiredViewAsType(source, R.id.tv_single_unit, "field 'tvSingleUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClickedSingle'");
    target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    rlSingleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSingle();
      }
    });
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onViewClickedTotal'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    rlTotalClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTotal();
      }
    });
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    // viewSingle is looked up without a cast, so any view type at that id is accepted.
    target.viewSingle = Utils.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
    target.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'tvTotalUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the reset, so its fields can still be cleared below.
    AddWestMedicineActivity target = this.target;
    // Calling unbind twice throws here, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 bound fields are nulled so the activity no longer holds its views. Activity code that
    // reads them after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rlAddDrugs = null;
    target.tvGroup = null;
    target.ivDown = null;
    target.tvType = null;
    target.tvSpecification = null;
    target.tvUse = null;
    target.ivDownUse = null;
    target.tvCount = null;
    target.ivDownCount = null;
    target.tvDay = null;
    target.tvTotal = null;
    target.ivDownTotal = null;
    target.stSave = null;
    target.tvDrugsName = null;
    target.tvFormulation = null;
    target.tvSpecificationText = null;
    target.tvGroupText = null;
    target.rlGroup = null;
    target.rlFreq = null;
    target.tvFreqText = null;
    target.tvUsageText = null;
    target.rlUsage = null;
    target.tvCountSingle = null;
    target.etSingle = null;
    target.ivDownSingle = null;
    target.tvSingleUnit = null;
    target.rlSingle = null;
    target.tvTotalText = null;
    target.rlTotal = null;
    target.etDay = null;
    target.viewSingle = null;
    target.tvTotalUnit = null;

    // Listeners are detached through the saved views, since the activity fields are already null.
    // This keeps later clicks from reaching the activity's handlers.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    rlAddDrugsClickedView.setOnClickListener(null);
    rlAddDrugsClickedView = null;
    stSaveClickedView.setOnClickListener(null);
    stSaveClickedView = null;
    rlGroupClickedView.setOnClickListener(null);
    rlGroupClickedView = null;
    rlFreqClickedView.setOnClickListener(null);
    rlFreqClickedView = null;
    rlUsageClickedView.setOnClickListener(null);
    rlUsageClickedView = null;
    rlSingleClickedView.setOnClickListener(null);
    rlSingleClickedView = null;
    rlTotalClickedView.setOnClickListener(null);
    rlTotalClickedView = null;
  }
}
