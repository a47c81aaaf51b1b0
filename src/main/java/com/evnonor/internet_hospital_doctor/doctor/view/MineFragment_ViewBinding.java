/*
 * Binds the four @BindView fields of MineFragment by looking up each id in the given root view and
 * casting it to the declared type. A missing id or wrong type fails with a message naming the
 * field. unbind nulls the fields and detaches the fragment.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.rvMineList = Utils.findRequiredViewAsType(source, R.id.rv_mine_list, "field 'rvMineList'", RecyclerView.class);
    target.refreshLayoutMine = Utils.findRequiredViewAsType(source, R.id.refreshLayout_mine, "field 'refreshLayoutMine'", SmartRefreshLayout.class);
    target.stDoctorMine = Utils.findRequiredViewAsType(source, R.id.st_doctor_mine, "field 'stDoctorMine'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineTitle = null;
    target.rvMineList = null;
    target.refreshLayoutMine = null;
    target.stDoctorMine = null;
  }
}
