/*
 * Shows a bottom sheet with three labelled actions over a tappable root view and reports the
 * user's choice to an IBackAction listener. onCreateView inflates and binds the views. onStart
 * turns the dialog window into a transparent, full-width panel at the bottom of the screen.
 * onDestroyView releases the binding. Clicks reach onViewClicked through listeners that the
 * binding class registers. Exit calls the listener but leaves the dialog open. Save calls the
 * listener and then dismisses. Cancel and the root only dismiss.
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

public class BottomDialogFragment extends DialogFragment {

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
     * The text views are bound only inside onCreateView, so the three title setters work only
     * after the view exists and before onDestroyView clears it.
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
        // Inflating with a null parent drops the layout params on the layout's root, so the width
        // is set on the window in onStart instead.
        frView = inflater.inflate(R.layout.dialog_fr_bottom, null);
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
        // The width is the full display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so the panel spans edge to edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        // Taps that CheckDoubleClick flags as fast repeats are dropped, so save or exit cannot
        // fire twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit:
                if (iBackAction != null) {
                    iBackAction.exit();
                }

                break;
            case R.id.tv_save:
                if (iBackAction != null) {
                    iBackAction.save();
                    // The dismiss call sits inside the null check, so with no listener set a tap
                    // on save leaves the dialog showing.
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
