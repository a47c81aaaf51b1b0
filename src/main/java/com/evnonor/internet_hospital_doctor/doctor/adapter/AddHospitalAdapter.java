/*
 * Binds hospital names from a list response into rows of item_add_hospital_layout, in one of two
 * modes. When a search key is set, each name goes with the key to ShaderTextViewUtils.findSearch,
 * which gets the blue accent colour for marking matches. Otherwise the plain name is shown, and
 * only the row whose name equals the current hospital turns blue. Both setters only store a field
 * and do not notify, so the caller must refresh the list before a change shows.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.util.ShaderTextViewUtils;

public class AddHospitalAdapter
        extends BaseQuickAdapter<ResHospitalList.DataBean, BaseViewHolder> {

    /**
     * Search key; null or empty selects the plain-list branch in convert.
     */
    private String mKey;
    /**
     * Name of the current hospital, compared against each row's name in the plain-list branch.
     */
    private String mHospital;

    public AddHospitalAdapter() {
        super(R.layout.item_add_hospital_layout);
    }

    public void showSearchKey(String key) {
        this.mKey = key;
    }

    public void setCurrentHospital(String curr) {
        this.mHospital = curr;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHospitalList.DataBean item) {

        TextView tvHospitalName = helper.getView(R.id.tv_hospital_name);

        // In search mode the text colour is reset to the plain colour, so a recycled row does not
        // keep the colour its previous bind set.
        if (!TextUtils.isEmpty(mKey)) {
            tvHospitalName.setTextColor(
                    tvHospitalName.getContext().getResources().getColor(R.color.color_575757));
            CharSequence ssb = ShaderTextViewUtils.findSearch(
                    tvHospitalName.getContext().getResources().getColor(R.color.color_1773FC),
                    item.getName(), mKey);
            tvHospitalName.setText(ssb);
        } else {
            tvHospitalName.setText(item.getName());

            int selectTextColor = tvHospitalName.getContext().getResources().getColor(R.color.color_575757);
            tvHospitalName.setTextColor(selectTextColor);

            // The match is exact and case-sensitive; with no current hospital set, every row keeps
            // the grey colour set just above.
            if (!TextUtils.isEmpty(mHospital) && item.getName().equals(mHospital)) {
                int color = tvHospitalName.getContext().getResources().getColor(R.color.color_1773FC);
                tvHospitalName.setTextColor(color);
            }
        }
    }
}
