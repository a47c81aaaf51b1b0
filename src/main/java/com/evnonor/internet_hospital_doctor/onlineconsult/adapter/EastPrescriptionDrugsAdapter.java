/*
 * Binds simple prescription entries into two row types chosen by each item's type: 1 is a
 * name-and-count line and 2 is a description line.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;

import java.util.List;

public class EastPrescriptionDrugsAdapter extends BaseMultiItemQuickAdapter<EastSimpleBean, BaseViewHolder> {

    public EastPrescriptionDrugsAdapter(List<EastSimpleBean> data) {
        super(data);

        // These two registrations decide which layout each item type gets; an item of any other
        // type has no layout registered here.
        addItemType(1, R.layout.item_east_pres_drugs_layout);
        addItemType(2, R.layout.item_east_pres_drugs_desc_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, EastSimpleBean simpleBean) {


        // Branches on the holder's view type, which the base adapter takes from the item type, so
        // each branch only looks up views that exist in its layout; any other type binds nothing.
        switch (holder.getItemViewType()) {

            case 1:
                holder.setText(R.id.tv_left_txt,simpleBean.getName());
                holder.setText(R.id.tv_count_txt,simpleBean.getCount());
                break;
            case 2:
                holder.setText(R.id.tv_desc,simpleBean.getDesc());
                break;
        }


    }

}
