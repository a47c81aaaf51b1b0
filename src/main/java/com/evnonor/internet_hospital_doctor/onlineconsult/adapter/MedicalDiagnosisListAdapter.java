/*
 * Binds each medical dictionary entry's name into a text row with a delete icon, registers that
 * icon for the adapter's child-click callback, and hides the icon on all rows when showDelete is
 * false.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

public class MedicalDiagnosisListAdapter extends BaseQuickAdapter<ResSearchMedicalDict.DataBean, BaseViewHolder> {

    /**
     * Defaults to true, so delete icons show until a caller turns them off.
     */
    private boolean showDelete = true;

    public void setShowDelete(boolean showDelete) {
        // Rebinds all rows so the new visibility also reaches rows already on screen.
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public MedicalDiagnosisListAdapter() {
        super(R.layout.item_text_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchMedicalDict.DataBean bean) {
        helper.setText(R.id.tv_disease_name,bean.getName());
        helper.addOnClickListener(R.id.iv_delete_disease);

        helper.getView(R.id.iv_delete_disease).setVisibility(showDelete ? View.VISIBLE : View.GONE);

    }
}
