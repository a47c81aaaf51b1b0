/*
 * Fills each row of item_mine_service with a MineItem's display name and icon.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;

public class MineItemAdapter
        extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    public MineItemAdapter() {
        super(R.layout.item_mine_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItem item) {

        helper.setText(R.id.tv_item_name,item.itemName);
        ImageView ivIcon = helper.getView(R.id.iv_mine_icon);
        // resId must be a drawable resource id; it is set on the icon directly.
        ivIcon.setImageResource(item.resId);

    }
}
