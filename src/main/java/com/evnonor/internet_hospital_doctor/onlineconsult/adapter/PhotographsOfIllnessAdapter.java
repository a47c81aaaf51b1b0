/*
 * Binds a grid of illness photos. Each item is an image address string, loaded into the row's
 * image view through GlideUtils with its default image handling, and the image and row background
 * are restyled on every bind.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class PhotographsOfIllnessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotographsOfIllnessAdapter() {
        super(R.layout.item_grid_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.iv_illness_photo);
        Context cxt = photo.getContext();
        // CENTER_CROP fills the cell and trims the overflow, so photos of any aspect ratio give
        // tiles of equal size.
        photo.setScaleType(ScaleType.CENTER_CROP);
        // The background is reset on every bind, so a recycled row shows no color behind the
        // photo.
        helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        GlideUtils.loadDefaultImage(cxt, item, photo);

    }
}
