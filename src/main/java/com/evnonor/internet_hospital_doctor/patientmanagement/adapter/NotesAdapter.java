/*
 * Shows a list of notes, each with a text remark, a creation time and a grid of image URLs, and
 * reports taps and long presses to two optional listeners. The adapter keeps the list object it is
 * given, so setNewData replaces it while addData and removeItem change it in place before
 * notifying the RecyclerView. Each PostViewHolder owns a grid adapter that loads URLs through
 * GlideUtils; bind stores the note and its position, putting the position on the grid as a tag for
 * the image long-press handler. An image tap passes the whole URL list and tapped index, while
 * long presses anywhere on the row pass the note and its bound position.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.ItemImageLongClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.PostViewHolder> {
    private static final String TAG = "NotesAdapter";

    private OnNotesLongClickListener mOnNotesLongClickListener;
    private OnNotesClickListener mOnNotesClickListener;

    private final LayoutInflater mInflater;
    /**
     * Layout style handed to the nine-grid view for every row's images.
     */
    private final int mShowStyle;

    /**
     * The same list object the caller passed in; edits made through addData or removeItem are
     * visible to the caller.
     */
    private List<ResNotesList.PageData> mPostList;

    public interface OnNotesLongClickListener {
        void longClicked(ResNotesList.PageData pageData, int postion);
    }

    public interface OnNotesClickListener {
        void onClicked(List<String> imagesList, int index);
    }

    public NotesAdapter(Context context, List<ResNotesList.PageData> postList, int showStyle) {
        mPostList = postList;
        mInflater = LayoutInflater.from(context);
        this.mShowStyle = showStyle;
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setNewData(List<ResNotesList.PageData> list) {
        this.mPostList = list;
        notifyDataSetChanged();
    }

    public void addData(List<ResNotesList.PageData> list) {
        // Appends to the current list in place, so the list given to the constructor or setNewData
        // must be mutable.
        mPostList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int selectedPosition) {
        // Out-of-range positions are ignored, so a repeated call after the last row is gone does
        // nothing.
        if (selectedPosition < 0 || selectedPosition >= mPostList.size()) {
            return;
        }
        // Example: with five notes, removing index 1 leaves four, then rows 1 to 3 are rebound
        // (count 4 - 1 = 3).
        mPostList.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        // Rows below are rebound, so their long-click callbacks report their new positions.
        notifyItemRangeChanged(selectedPosition, mPostList.size() - selectedPosition);
    }

    public boolean isEmptyList() {
        return mPostList.isEmpty();
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        holder.bind(mPostList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mPostList.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's parameters are resolved against it.
        return new NotesAdapter.PostViewHolder(mInflater.inflate(R.layout.item_notes_layout, parent, false));
    }

    public void setOnNotesLongClickListener(OnNotesLongClickListener onNotesLongClickListener) {
        this.mOnNotesLongClickListener = onNotesLongClickListener;
    }

    public void setOnNotesClickListener(OnNotesClickListener onNotesClickListener) {
        this.mOnNotesClickListener = onNotesClickListener;
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final NineGridImageView<String> mNglContent;
        private final TextView mTvDate;
        private final TextView mTvContent;
        private ResNotesList.PageData mPageData;
        /**
         * One grid adapter per holder; onDisplayImage is called for each URL the grid shows, and
         * generateImageView keeps the library's default image view.
         */
        private final NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                GlideUtils.loadDefaultImage(context, s, imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };


        public PostViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.ll_notes_root_view);
            mTvDate = itemView.findViewById(R.id.tv_notes_date);
            mTvContent = itemView.findViewById(R.id.tv_notes_content);
            mNglContent = itemView.findViewById(R.id.ngl_images);

            // These grid listeners are set once per holder, so they do not capture a note; they
            // rely on the tag and the note stored by the latest bind.
            mNglContent.setAdapter(mAdapter);
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    Log.d(TAG, list.get(index));
                    if (mOnNotesClickListener != null) {
                        mOnNotesClickListener.onClicked(list, index);
                    }
                }
            });
            // ItemView的长按事件监听
            mNglContent.setItemImageLongClickListener(new ItemImageLongClickListener<String>() {
                @Override
                public boolean onItemImageLongClick(Context context, ImageView imageView, int index,
                                                    List<String> list) {
                    Log.d(TAG, list.get(index));
                    // The position is read from the tag set in bind, so it is the row this holder
                    // was last bound to; returning true marks the long press as handled.
                    childLongClick((Integer) mNglContent.getTag());
                    return true;
                }
            });
        }

        /**
         * Reports the note currently held by this holder together with the given position.
         */
        private void childLongClick(int position) {
            if (mOnNotesLongClickListener != null) {
                mOnNotesLongClickListener.longClicked(mPageData, position);
            }
        }

        public void bind(final ResNotesList.PageData post, final int position) {
            // Kept so that image long presses, whose listener was set once in the constructor,
            // report the note now bound rather than an earlier one.
            this.mPageData = post;
            mNglContent.setImagesData(post.getPictures(), mShowStyle);
            // Position read back by the image long-press handler; it is the position at bind time,
            // which removeItem keeps current by rebinding later rows.
            mNglContent.setTag(position);
            mTvContent.setText(post.getRemark());
            mTvDate.setText(post.getCreate_time());
            Log.d("jaeger", "九宫格高度: " + mNglContent.getMeasuredHeight());
            Log.d("jaeger", "item 高度: " + itemView.getMeasuredHeight());
            // These long-press listeners are replaced on every bind and capture this note and
            // position, so a long press on the grid background or elsewhere on the row reports the
            // same values as one on an image.
            mNglContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnNotesLongClickListener != null) {
                        mOnNotesLongClickListener.longClicked(post, position);
                    }
                    return true;
                }
            });
            mRootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnNotesLongClickListener != null) {
                        mOnNotesLongClickListener.longClicked(post, position);
                    }
                    return true;
                }
            });
        }
    }
}
