/*
 * Bottom-sheet dialog offering two choices reported through ISelectAction: the save row calls
 * openCamera and the exit row calls openMedia. Views are bound in onCreateView and unbound in
 * onDestroyView, and onStart turns the window into a full-width sheet anchored to the bottom, with
 * a transparent background and the BottomSelectDialog animation.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

public class SelectMediaDialogFragment extends DialogFragment {

  TextView tvSave;
  TextView tvExit;
  TextView tvCancel;
  RelativeLayout rlRoot;
  Unbinder unbinder;
  private View frView;
  private Window window;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // This must run before the content view is added, because window features cannot be requested
    // afterwards.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    frView = inflater.inflate(R.layout.dialog_select_media_bottom, null);
    unbinder = ButterKnife.bind(this, frView);
    return frView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Done in onStart because the dialog's window exists by then; the width is set to the screen's
    // full pixel width.
    window = getDialog().getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setWindowAnimations(R.style.BottomSelectDialog);
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM;
    params.width = getResources().getDisplayMetrics().widthPixels;
    window.setAttributes(params);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private ISelectAction iBackAction;

  public void onViewClicked(View view) {
    // CheckDoubleClick drops fast second taps, on top of the binder's debouncing.
    if (CheckDoubleClick.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.rl_root:
      case R.id.tv_cancel:
        //取消
        dismiss();
        break;
      case R.id.tv_save:
        // With no listener set, save and exit taps do nothing and the dialog stays open; only
        // cancel and the root area dismiss it then.
        if (iBackAction != null) {
          iBackAction.openCamera();
          dismiss();
        }
        break;
      case R.id.tv_exit:
        if (iBackAction != null) {
          iBackAction.openMedia();
          dismiss();
        }
        break;
    }
  }

  public void setBackAction(ISelectAction iBackAction) {
    this.iBackAction = iBackAction;
  }

  public interface ISelectAction {
    void openCamera();

    void openMedia();
  }
}
