/*
 * Shows a list of sort modes in which each SortBean carries its label and a selected flag; the
 * selected row shows a check image and the others hide it.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;

public class TimeSortAdapter
        extends BaseQuickAdapter<TimeSortAdapter.SortBean, BaseViewHolder> {

    public TimeSortAdapter() {
        super(R.layout.item_sort_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {

        ImageView ivSelect = helper.getView(R.id.iv_selected);
        if (item.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the image from the layout instead of leaving blank space beside
            // unselected labels.
            ivSelect.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_sort_mode,item.getMode());
    }

    /**
     * Mutable row model read by convert; changing select only updates the check mark after the
     * caller refreshes the adapter.
     */
    public static class SortBean {
        private boolean select;
        private String mode;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
