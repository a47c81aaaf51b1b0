/*
 * Assigns the loading ImageView in DialogLoading's layout to its ivLoadingView field and clears it
 * again on unbind. Unbinding a second time throws an IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class DialogLoading_ViewBinding implements Unbinder {
  private DialogLoading target;

  public DialogLoading_ViewBinding(DialogLoading target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id or with a non-ImageView there fails here
    // rather than later.
    target.ivLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading_view, "field 'ivLoadingView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingView = null;
  }
}
