/*
 * Binds one saved article row for the collections list and, in select mode, reveals its checkbox
 * by shifting the row content sideways. Selection state and the checkbox callback live in
 * CollectionsBaseAdapter; binding only reads isInSelectMode and isSelect.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class CollectionsArticleAdapter extends CollectionsBaseAdapter {
    /**
     * Content offset in pixels for select mode; 0 means not yet measured, and once set it is
     * reused for every row.
     */
    private int hScrollBy = 0;

    public CollectionsArticleAdapter(Context context) {
        super(context, R.layout.item_collection_article, null);
    }

    /**
     * The checkbox listener is reset on each bind so it reports this holder's current position to
     * onItemChildClick.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResHealthContentList.PageData item) {

        ((CheckBox) helper.itemView.findViewById(R.id.cb_select))
                .setOnCheckedChangeListener((buttonView, isChecked) -> onItemChildClick(this, buttonView, helper.getAdapterPosition()));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author_name, item.getAuthor_name())
                .setText(R.id.tv_content, item.getAbstract_ctn());

        helper.setText(R.id.tv_counts, item.getUpdate_time());

        if (!TextUtils.isEmpty(item.getCover_sm_img_url())) {
            GlideUtils.loadRoundImage(context, item.getCover_sm_img_url(), helper.itemView.findViewById(R.id.iv_pic), R.mipmap.bg_not_img);
        } else {
            helper.itemView.<ImageView>findViewById(R.id.iv_pic).setImageResource(R.mipmap.bg_not_img);
        }
        helper.setVisible(R.id.iv_player_icon, item.getGenre() != Mapping.MediaType.TYPE_PICTURE.getType());
        if (isInSelectMode()) {
            helper.setVisible(R.id.cb_select, true);
            View cbSelect = helper.itemView.findViewById(R.id.cb_select);
            View ctlContent = helper.itemView.findViewById(R.id.ctl_content);
            if (hScrollBy == 0) {
                // An all-zero spec is unspecified, giving the natural size before layout; e.g. a
                // 48 px checkbox plus 45 px from dip2px for 15 caches 93.
                cbSelect.measure(0, 0);
                int width = cbSelect.getMeasuredWidth() + DeviceUtil.dip2px(context, 15);
                hScrollBy = width;
            }
            // A negative scroll x draws the content that far to the right; the else branch resets
            // it to 0 because recycled rows keep their scroll.
            ctlContent.scrollTo(-hScrollBy, 0);
            helper.setChecked(R.id.cb_select, isSelect(item));
        } else {
            helper.setVisible(R.id.cb_select, false);
            helper.itemView.findViewById(R.id.ctl_content).scrollTo(0, 0);
        }
    }

}
