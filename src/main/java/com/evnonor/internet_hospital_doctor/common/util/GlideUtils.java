/*
 * Loads images into views with Glide, each loader choosing its own placeholder, error image and
 * transforms. Every loader center-crops first, and all but the banner then apply
 * GlideRoundTransform with 10 or 50. The placeholder shows during loading and the error image on
 * failure. loadDoctorImage picks its placeholder from the signed-in user's profession, falling
 * back to the stored user type. setGender chooses a static icon with no network load.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;

public class GlideUtils {
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // Transforms run in array order, so the bitmap is cropped to the view before it is
        // rounded.
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,10)})
                .placeholder(R.mipmap.bg_home_avtarone)
                .error(R.mipmap.bg_home_avtarone)
                .into(imageView);
    }
    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,10)})
                .placeholder(R.drawable.shape_round_cover_bg)
                .error(R.drawable.shape_round_cover_bg)
                .into(imageView);
    }
    /**
     * Crop only, with no rounding; the banner-shaped drawable is used as both placeholder and
     * error image.
     */
    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context)})
                .placeholder(R.drawable.shape_banner_round_cover_bg)
                .error(R.drawable.shape_banner_round_cover_bg)
                .into(imageView);
    }

    /**
     * The caller's image is used only as the placeholder; failures still show bg_home_avtarone.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView,int defaultImage) {
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,10)})
                .placeholder(defaultImage)
                .error(R.mipmap.bg_home_avtarone)
                .into(imageView);
    }
    public static void loadDoctorImage(Context context, String url, ImageView imageView) {
        int defaultImage;

        int type;
        // Profession is read from user info when it is present; otherwise getUserType supplies the
        // value.
        if(UserManager.get().getUserInfo()!=null){
            type = UserManager.get().getUserInfo().getProfession();
        }else{
            type = UserManager.get().getUserType();
        }

        switch (type) {
            // Value 1 gets the doctor picture; 2 and any other value get the pharmacist picture.
            case 1:
                defaultImage = R.mipmap.pic_doctor;
                break;
            case 2:
            default:
                defaultImage = R.mipmap.pic_pharmacist;
                break;
        }
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,50)})
                .placeholder(defaultImage)
                .error(R.mipmap.bg_home_avtarone)
                .into(imageView);
    }

    /**
     * The defaultImage argument is ignored; the call goes to the three-argument overload with its
     * fixed patient placeholder.
     */
    @Deprecated
    public static void loadPatientImage(Context context, String url, ImageView imageView, int defaultImage) {
        loadPatientImage(context, url, imageView);
    }
    public static void loadPatientImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,50)})
                .placeholder(R.mipmap.ic_patient_default)
                .error(R.mipmap.bg_home_avtarone)
                .into(imageView);
    }

    public static void setGender(ImageView iv, int gender) {
        int resId;
        switch (gender) {
            // Value 2 shows the female icon; 1 and every other value show the male icon.
            case 2:
                resId = R.mipmap.icon_home_woman_red;
                break;
            case 1:
            default:
                resId = R.mipmap.icon_home_man_bule;
        }
        iv.setImageResource(resId);
    }
}
