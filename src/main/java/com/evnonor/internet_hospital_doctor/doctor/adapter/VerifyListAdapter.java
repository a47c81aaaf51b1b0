/*
 * Binds each verification record to a row of the item_certificates_record_layout list. convert
 * reads the record's status and submit time, and getStatusText turns the status number into three
 * things: a label, one color shared by the label and a side line, and an icon. Status 1 maps to
 * pending review in yellow, status 2 to passed in green, and status 3 to not passed in red.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;

public class VerifyListAdapter extends BaseQuickAdapter<ResVerifyList.DataBean, BaseViewHolder> {

    public VerifyListAdapter() {
        super(R.layout.item_certificates_record_layout);
    }

    /**
     * BaseQuickAdapter calls this for each bound row. Every visible field is set here, so a
     * recycled row never keeps the previous record's status or time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResVerifyList.DataBean item) {
        TextView tvStatus = helper.getView(R.id.tv_prescription_status);
        View lineStatus = helper.getView(R.id.line_prescription_status);
        ImageView imgStatus = helper.getView(R.id.iv_prescription_status);
        getStatusText(Integer.valueOf(item.getStatus()), tvStatus, lineStatus, imgStatus);
        // Shows the raw submit time after the label "Submission time:", with no formatting
        // applied.
        helper.setText(R.id.tv_status_desc,"提交时间："+item.getSubmit_time());
    }

    /**
     * Each branch sets the text, the text color, the line color and the icon. This way no styling
     * carries over from a reused view.
     */
    private void getStatusText(int status, TextView tvStatus, View lineStatus, ImageView imgStatus) {
        switch (status) {
            case 1:
                tvStatus.setText("待审核");
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_FDBF49));
                lineStatus.setBackgroundColor(lineStatus.getContext().getResources().getColor(R.color.color_FDBF49));
                imgStatus.setImageResource(R.mipmap.icon_prescription_becheck);
                break;
            case 2:
                tvStatus.setText("已通过");
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_00d092));
                lineStatus.setBackgroundColor(lineStatus.getContext().getResources().getColor(R.color.color_00d092));
                imgStatus.setImageResource(R.mipmap.icon_prescription_passed);
                break;
            case 3:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_ff736e));
                lineStatus.setBackgroundColor(lineStatus.getContext().getResources().getColor(R.color.color_ff736e));
                imgStatus.setImageResource(R.mipmap.icon_prescription_notpass);
                break;
            // Any status other than 1, 2 or 3, for example 0 or 4, gets blank text but the same
            // red color and not-passed icon as status 3.
            default:
                tvStatus.setText("");
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_ff736e));
                lineStatus.setBackgroundColor(lineStatus.getContext().getResources().getColor(R.color.color_ff736e));
                imgStatus.setImageResource(R.mipmap.icon_prescription_notpass);
                break;
        }
    }
}
