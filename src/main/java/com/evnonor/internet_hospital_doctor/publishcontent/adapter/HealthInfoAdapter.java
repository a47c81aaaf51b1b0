/*
 * Binds one published health content card: cover image, play icon, title, review status badge,
 * summary, author and a line of read, like and comment counts. Each of these views is set on every
 * bind, so a recycled card keeps none of them from its previous item.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class HealthInfoAdapter extends BaseQuickAdapter<ResHealthContentList.PageData, BaseViewHolder> {
    public HealthInfoAdapter() {
        super(R.layout.item_health_content_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHealthContentList.PageData item) {
        ImageView imageView = helper.getView(R.id.iv_content);
        // The context comes from the image view, so the adapter needs none passed in.
        Context context = imageView.getContext();
        // The branch tests and loads the small cover URL.
        if (!TextUtils.isEmpty(item.getCover_sm_img_url())) {
            GlideUtils.loadDefaultImage(context, item.getCover_sm_img_url(), imageView);
        } else {
            // A placeholder is set when there is no cover so a recycled card does not keep the
            // last image.
            imageView.setImageResource(R.mipmap.bg_not_img);
        }
        // Genre 3 shows the play icon; every other genre hides it with GONE, removing its space.
        helper.getView(R.id.iv_player_icon).setVisibility(item.getGenre() == 3 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_content_title, item.getTitle());
        TextView statusView = helper.getView(R.id.tv_status);
        // The badge text comes from the display string, while its colour follows the numeric
        // status below.
        statusView.setText(item.getLicense_status_display());
        // Status 1, 2 and 3 select orange, green and red badges. Other values get the layout's
        // orange badge back, whatever the recycled view had.
        switch (item.getLicense_status()) {
            case 1:
                statusView.setBackgroundResource(R.mipmap.icon_workbench_label_orange);
                break;
            case 2:
                statusView.setBackgroundResource(R.mipmap.icon_workbench_label_green);
                break;
            case 3:
                statusView.setBackgroundResource(R.mipmap.icon_workbench_label_red);
                break;
            default:
                statusView.setBackgroundResource(R.mipmap.icon_workbench_label_orange);
                break;
        }
        helper.setText(R.id.tv_summary, item.getAbstract_ctn());
        helper.setText(R.id.tv_name, item.getAuthor_name());
        // For 12 reads, 3 likes and 0 comments the text is "12人看过  |  3人点赞  |   0个评论", spaces
        // included.
        helper.setText(R.id.tv_read_info,
                item.getRead_count() + "人看过 " +
                        " |  " +
                        item.getLike_count() + "人点赞 " +
                        " | " +
                        "  " + item.getComments_count() + "个评论");
    }
}
