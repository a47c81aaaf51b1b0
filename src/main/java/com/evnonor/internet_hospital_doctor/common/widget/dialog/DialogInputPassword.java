package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;

/**
 * A password-entry dialog that is 80% of the screen width and cannot be dismissed by back or by an
 * outside tap. It focuses the PasswordView shortly after starting and, once every digit is
 * entered, hides the keyboard and passes the password to ActionCallBack. Closing the dialog by any
 * route reports onClose when its view is destroyed.
 */
public class DialogInputPassword extends BaseDialogFragment {


    @BindView(R.id.password_view)
    PasswordView passwordView;
    /**
     * Posted with a delay, so it is a field that onDestroyView can remove if the view goes away
     * first.
     */
    private final Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            passwordView.requestInput();
        }
    };
    ActionCallBack actionCallBack;

    @Override
    protected void initView() {
        super.initView();
        if (mWindow != null) {
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            attributes.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(attributes);
        }
        // Turns off cancellation through all three base-class switches, leaving the close icon or
        // the callback flow as the only way out.
        setCancelable(false);
        setDialogTouchOutsideCancelable(false);
        setDialogCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 200 ms delay lets the dialog window attach before input is requested. The listener
        // is set again on every onStart.
        passwordView.postDelayed(showKeyboardRunnable, 200);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {

                passwordView.clearFocus();
                // Focus is cleared first, then the soft keyboard is toggled away, and only then is
                // the password handed on.
                InputMethodManager inputMeth = (InputMethodManager) getActivity().getSystemService((Context.INPUT_METHOD_SERVICE));
                inputMeth.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                if (actionCallBack != null) {
                    actionCallBack.onInputPassword(passwordView.getPassword());
                }
            }

            @Override
            public void passwordChange() {

            }

            @Override
            public void keyEnterPress(String password, boolean isEnter) {

            }
        });
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_input_password;
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    @Override
    public void onDestroyView() {
        // Runs whenever the view is torn down, including after a successful entry, so onClose
        // follows onInputPassword in that case.
        if (actionCallBack != null) {
            actionCallBack.onClose();
        }
        // Removes a still-pending keyboard request so that it cannot run against a destroyed view.
        passwordView.removeCallbacks(showKeyboardRunnable);
        super.onDestroyView();
    }

    public interface ActionCallBack {
        void onClose();

        /**
         * 拿到密码后进行下一步操作
         */
        void onInputPassword(String data);
    }
}
