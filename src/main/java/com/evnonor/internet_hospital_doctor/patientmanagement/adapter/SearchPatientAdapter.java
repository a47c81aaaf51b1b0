/*
 * Binds patient search results: avatar, name, gender icon, age, source group and a label for
 * patients not yet registered. When a key has been set through showSearchKey, the name goes
 * through ShaderTextViewUtils.findSearch with the blue colour so the key can be highlighted;
 * otherwise the plain name is shown. Taps on the unregister label go to the base adapter's
 * child-click listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.ShaderTextViewUtils;

public class SearchPatientAdapter extends BaseQuickAdapter<ResSearchPatient.DataBean, BaseViewHolder> {
    private String mKey;

    public SearchPatientAdapter() {
        super(R.layout.item_search_user_layout);
    }

    /**
     * Only stores the key and triggers no rebind, so it must be set before the results are
     * supplied; otherwise it applies only to rows bound later.
     */
    public void showSearchKey(String key) {
        this.mKey = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchPatient.DataBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadPatientImage(iv_avatar.getContext(), item.getPatient_partrait(), iv_avatar, item.getPatient_gender());

        TextView tv_list_name = helper.getView(R.id.tv_list_name);
        // A null or empty key shows the name unchanged.
        if (!TextUtils.isEmpty(mKey)) {
            tv_list_name.setText(ShaderTextViewUtils.findSearch(tv_list_name.getContext().getResources().getColor(R.color.color_1773FC), item.getPatient_name(), mKey));
        } else {
            tv_list_name.setText(item.getPatient_name());
        }
        setGender((ImageView) helper.getView(R.id.iv_list_gender), item.getPatient_gender());
        helper.setText(R.id.tv_list_age, item.getPatient_age());
        helper.setText(R.id.tv_group, "来自分组: " + item.getGroup_name());

        TextView textView = helper.getView(R.id.tv_unregister);
        // The label has three states: hidden when registered, grey and disabled after an SMS was
        // sent, otherwise blue and enabled. Both flags are set every time because rows are
        // recycled.
        if (item.isIs_registered()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (item.isIs_send_sms()) {
                textView.setEnabled(false);
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_adb3be));
            } else {
                textView.setEnabled(true);
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_1773FC));
            }
        }
        helper.setGone(R.id.iv_like, item.isIs_attention());
        helper.addOnClickListener(R.id.tv_unregister);
    }

    /**
     * 根据性别设置相应的图标
     */
    private void setGender(ImageView imageView, int gender) {
        int res;
        // 2 gives the female icon; any other value, including 0, gives the male icon.
        switch (gender) {
            case 2:
                res = R.mipmap.icon_home_woman_red;
                break;
            case 1:
            default:
                res = R.mipmap.icon_home_man_bule;
                break;
        }
        imageView.setImageResource(res);
    }
}
