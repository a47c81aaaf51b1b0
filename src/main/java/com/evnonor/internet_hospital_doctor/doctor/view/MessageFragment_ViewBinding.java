/*
 * Fills MessageFragment's five view fields from a given root view and clears them again on unbind.
 * Every lookup is required and typed, so the layout must hold each id with a view of the matching
 * class. No click listeners are set here; the fragment attaches its own in onActivityCreated.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rlSysMsgItemRoot = Utils.findRequiredViewAsType(source, R.id.cl_item_sys_msg, "field 'rlSysMsgItemRoot'", ConstraintLayout.class);
    target.tvSysMsgUnreadDot = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'tvSysMsgUnreadDot'", TextView.class);
    target.tvSysMsgTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvSysMsgTime'", TextView.class);
    target.tvSysMsgContent = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvSysMsgContent'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSysMsgItemRoot = null;
    target.tvSysMsgUnreadDot = null;
    target.tvSysMsgTime = null;
    target.tvSysMsgContent = null;
    target.tvTitleBar = null;
  }
}
