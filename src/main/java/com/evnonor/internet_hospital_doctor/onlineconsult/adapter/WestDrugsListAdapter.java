/*
 * Renders one editable drug row of a Western prescription: name, group, dosage form,
 * specification, total amount and usage, plus edit and delete buttons.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean;

public class WestDrugsListAdapter extends BaseQuickAdapter<DrugsBean, BaseViewHolder> {

    public WestDrugsListAdapter() {
        super(R.layout.item_drugs_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsBean item) {
        // The name is trimmed of leading and trailing whitespace before display.
        helper.setText(R.id.tv_name, item.getName().trim());
        String groupId = item.group_id;
        // Group id "0" means ungrouped and shows as 无分组; any other id is shown as it is, e.g. "3".
        helper.setText(R.id.tv_group, "" + ("0".equals(item.group_id) ? "无分组" : groupId));
        helper.setText(R.id.tv_dose, item.getDosage_form());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_count, item.getDose_total() + item.getAll_unit());
        helper.setText(R.id.tv_usage, item.getUsage_format());
        // Taps on the edit and delete icons go to the adapter's item-child click listener, which
        // the screen using this adapter sets up.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);

    }
}
