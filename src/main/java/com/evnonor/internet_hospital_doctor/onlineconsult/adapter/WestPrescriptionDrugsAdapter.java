/*
 * Displays a Western prescription as a mixed list of group header rows and drug rows. Each entry's
 * view type picks both the layout registered in the constructor and the branch taken in convert.
 * Rows appear in the order of the supplied list, so the grouping on screen follows that order.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean;

import java.util.List;

public class WestPrescriptionDrugsAdapter extends BaseMultiItemQuickAdapter<DrugsBean, BaseViewHolder> {

    public static final int KEY_GROUP = 1;
    public static final int KEY_DRUGS = 2;

    /**
     * Format for a group header; group id 3 gives [组号3].
     */
    private final String groupText = "[组号%s]";

    public WestPrescriptionDrugsAdapter(List<DrugsBean> data) {
        super(data);
        addItemType(KEY_GROUP, R.layout.item_grout_layout);
        addItemType(KEY_DRUGS, R.layout.item_presription_drugs_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugsBean item) {
        // The value is the row's view type, KEY_GROUP or KEY_DRUGS, not a count.
        int groupCount = holder.getItemViewType();
        switch (groupCount) {
            case KEY_DRUGS:
                // groupIndex comes before the name, e.g. 2 and Aspirin give "2. Aspirin".
                holder.setText(R.id.tv_drugs_name, item.groupIndex + ". " + item.getName());
                holder.setText(R.id.tv_specifications, item.getSpecifications() + "     共" + item.getDose_total() + item.getAll_unit());
                holder.setText(R.id.tv_usage, "用法： " + item.getUsage_format());

                break;
            case KEY_GROUP:
                // Group id "0" marks entries with no group.
                if ("0".equals(item.group_id))
                    holder.setText(R.id.tv_group, "[未分组]");
                else {
                    holder.setText(R.id.tv_group,
                            String.format(groupText, item.group_id));

                }
                break;
            // Any other view type leaves the row's views unchanged.
            default:
                break;
        }
    }
}
