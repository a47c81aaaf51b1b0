/*
 * Fills one reservation row per PageData: type, patient name and age, formatted reservation time,
 * price, creation time, the patient portrait and a gender icon. Every patient field is read from
 * the nested patient info object, and the time goes through processReservationTime before
 * DateFormatUtils formats it.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList.PageData;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class ReservationListAdapter extends BaseQuickAdapter<PageData, BaseViewHolder> {

    public ReservationListAdapter() {
        super(R.layout.item_reservation_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageData item) {
        // setText returns the holder, so the calls chain; the price gets a yuan sign in front,
        // e.g. a price of 50 shows as ¥50.
        helper
                .setText(R.id.tv_order_type, item.getReservation_type_show())
                .setText(R.id.tv_list_name, item.getPatient_info().getPatient_name())
                .setText(R.id.tv_list_age, item.getPatient_info().getAge())
                .setText(R.id.tv_reservation_date, DateFormatUtils.dealDefaultDate(item.processReservationTime()))
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_list_date, item.getCreate_time());

        ImageView mPortrait = helper.getView(R.id.iv_list_avatar);
        // The gender value is passed along with the portrait address to the image helper.
        GlideUtils.loadPatientImage(mPortrait.getContext(), item.getPatient_info().getPortrait(), mPortrait, item.getPatient_info().getGender());

        ImageView mGender = helper.getView(R.id.iv_list_gender);
        setGender(mGender, item.getPatient_info().getGender());

    }

    /**
     * Only gender code 2 selects the female icon; every other value, including 0 or any unknown
     * code, shows the male icon.
     */
    private void setGender(ImageView iv, int gender) {
        if (2 == gender) {
            iv.setImageResource(R.mipmap.icon_home_woman_red);
        } else {
            iv.setImageResource(R.mipmap.icon_home_man_bule);
        }
    }
}
