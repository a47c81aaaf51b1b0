/*
 * Lists patient groups by name in a draggable adapter, so rows can be reordered once dragging is
 * enabled on it. The caller supplies the row layout, which must hold the name text and delete
 * icon; clicks on either reach the base adapter's child-click listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import java.util.List;

public class GroupItemDragAdapter extends BaseItemDraggableAdapter<ResGroups.DataBean, BaseViewHolder> {
    public GroupItemDragAdapter(int layoutResId, List<ResGroups.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResGroups.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_group_name);
    }
}
