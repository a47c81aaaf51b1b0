/*
 * Shows picked photos in a grid followed by one add tile while fewer than maxPhotoItem photos are
 * present. The list passed in is held, not copied, so removeData shrinks the caller's list too.
 * Cell taps go to OnItemClickListener with the position and an isAdd flag, and delete taps with
 * the position.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ImageItem> data;
    private final Context mContext;

    private OnItemClickListener onItemClickListener;

    public void setMaxPhotoItem(int maxPhotoItem) {
        this.maxPhotoItem = maxPhotoItem;
    }

    /**
     * Upper bound on photos; setMaxPhotoItem does not notify, so set it before binding or call
     * setData afterwards.
     */
    private int maxPhotoItem = 9;


    public PhotosAdapter(Context context, List<ImageItem> street) {
        mContext = context;
        data = street;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_photo, null, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_photo);
        View frameLayout = holder.itemView.findViewById(R.id.fl_add);
        // Positions past the list are the add tile; getItemCount yields at most one.
        if (position >= data.size()) {
            // setGone with false hides the delete button on the add tile.
            holder.setGone(R.id.iv_delete, false);
            frameLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.shape_photo_add_bg);
        } else {
            frameLayout.setVisibility(View.GONE);
            ImageItem imageItem = data.get(position);
            holder.setGone(R.id.iv_delete, true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            GlideUtils.loadDefaultImage(mContext, imageItem.path, imageView);
        }
        // Listeners attach only if one was set before this bind; rows bound earlier get them on
        // their next rebind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isAdd is true only for the trailing add tile, since that tile exists only
                    // below the limit, at position data.size().
                    onItemClickListener.onItemClick(position, data.size() < maxPhotoItem && position == data.size());
                }
            });
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With the default limit 9, 4 photos give 5 cells with the add tile at position 4, while 9
        // photos give 9 cells and no add tile.
        return data.size() >= maxPhotoItem ? data.size() : data.size() + 1;
    }


    public List<ImageItem> getData() {
        return data;
    }

    public void setData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        data.remove(position);
        // A full refresh rebinds every row so the positions captured by the click listeners match
        // the shortened list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isAdd);

        void onDeleteClick(int position);
    }
}
