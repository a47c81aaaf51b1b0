/*
 * Binds each medical dictionary entry's name into a text row with a delete icon, registers that
 * icon for the adapter's child-click callback, and shows or hides the icon for every row according
 * to one flag.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

public class DiseaseListAdapter extends BaseQuickAdapter<ResSearchMedicalDict.DataBean, BaseViewHolder> {

    /**
     * Starts true, so every row shows its delete icon until setShowDelete(false) is called.
     */
    private boolean showDelete = true;

    public void setShowDelete(boolean showDelete) {
        // Stores the flag and rebinds all rows so rows already on screen pick up the new
        // visibility.
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public DiseaseListAdapter() {
        super(R.layout.item_text_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchMedicalDict.DataBean bean) {
        helper.setText(R.id.tv_disease_name,bean.getName());
        helper.addOnClickListener(R.id.iv_delete_disease);

        helper.getView(R.id.iv_delete_disease).setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }
}
