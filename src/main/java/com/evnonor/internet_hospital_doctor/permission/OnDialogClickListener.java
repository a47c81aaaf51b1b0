/*
 * Callbacks for a dialog's confirm and cancel buttons, used by the permission dialogs.
 */
package com.evnonor.internet_hospital_doctor.permission;

public interface OnDialogClickListener {
    void onPositive();
    void onCancel();
}
