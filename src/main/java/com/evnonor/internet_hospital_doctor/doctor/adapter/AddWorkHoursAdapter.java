/*
 * Shows editable work-hour rows: start and end times as clickable text, a count field and a delete
 * icon. Clicks on the two times and the icon go through BaseQuickAdapter's child-click mechanism
 * to whoever listens on the adapter, while typed counts are written straight into the bound
 * HoursBean. Each EditText keeps its current TextWatcher in a view tag, so a recycled row can
 * detach the watcher that still points at its previous item.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.HoursBean;

public class AddWorkHoursAdapter
        extends BaseQuickAdapter<HoursBean, BaseViewHolder> {

    private static final String TAG = "AddWorkHoursAdapter";

    public AddWorkHoursAdapter() {
        super(R.layout.item_add_workder_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoursBean item) {

        helper.addOnClickListener(R.id.tv_start_time);
        helper.addOnClickListener(R.id.tv_end_time);
        helper.addOnClickListener(R.id.iv_delete_time);

        helper.setText(R.id.tv_start_time, item.getStartTime());
        helper.setText(R.id.tv_end_time, item.getEndTime());

        EditText editText = helper.getView(R.id.et_num);

        // drop the watcher left over from a previous bind of this recycled view
        Object oldWatcher = editText.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // Runs after the old watcher is removed and before the new one is added, so filling in the
        // stored count triggers neither watcher.
        editText.setText(item.getExtNum());

        View ivDeleteTime = helper.getView(R.id.iv_delete_time);

        // INVISIBLE rather than GONE keeps the icon's layout space, so the row layout does not
        // shift between rows with and without delete.
        if (item.showDelete) {
            ivDeleteTime.setVisibility(View.VISIBLE);
        } else {
            ivDeleteTime.setVisibility(View.INVISIBLE);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.i(TAG, "afterTextChanged 1 pos : " + helper.getPosition());
                Log.i(TAG, "afterTextChanged 1: " + s);

                // Only edits made while the field has focus, that is, typed by the user, are
                // written back into item.extNum.
                if (editText.isFocused()) {
                    item.extNum = s.toString();
                    Log.i(TAG, "afterTextChanged 2: " + item.extNum);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_num, watcher);
    }
}
