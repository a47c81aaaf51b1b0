/*
 * Shows a bottom sheet, inflated from dialog_fr_bottom2, with three labelled actions over a
 * tappable root and reports the choice to an IBackAction listener. onCreateView inflates and binds
 * the views. onStart makes the dialog window a transparent, full-width panel pinned to the bottom.
 * onDestroyView releases the binding. Unlike BottomDialogFragment, exit always dismisses the
 * dialog after notifying any listener. Save dismisses only when a listener is set. Cancel and the
 * root only dismiss.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

public class BottomDialogFragment2 extends DialogFragment {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    public interface IBackAction {
        void save();

        void exit();
    }

    /**
     * The title setters touch views that exist only between onCreateView and onDestroyView, so
     * call them while the view is alive.
     */
    public void setTitle(String title) {
        tvSave.setText(title);
    }

    public void setTitle2(String title2) {
        tvExit.setText(title2);
    }

    public void setTitle3(String title3) {
        tvCancel.setText(title3);
    }

    private IBackAction iBackAction;
    private Window window;
    private View frView;
    Unbinder unbinder;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {

        getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Inflating with a null parent discards the root layout params; the window width is set in
        // onStart instead.
        frView = inflater.inflate(R.layout.dialog_fr_bottom2, null);
        unbinder = ButterKnife.bind(this, frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomSelectDialog);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = android.view.Gravity.BOTTOM;
        // The width is the display width in pixels, for example 720 on a 720-pixel-wide screen, so
        // the sheet fills the screen horizontally.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        // Fast repeat taps reported by CheckDoubleClick are ignored, which keeps save or exit from
        // running twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit:
                if (iBackAction != null) {
                    iBackAction.exit();
                }
                // This dismiss sits outside the null check, so exit closes the sheet even with no
                // listener attached.
                dismiss();
                break;
            case R.id.tv_save:
                if (iBackAction != null) {
                    iBackAction.save();
                    dismiss();
                }

                break;
            case R.id.rl_root:
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    public void setBackAction(IBackAction iBackAction) {

        this.iBackAction = iBackAction;
    }
}
