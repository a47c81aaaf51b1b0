/*
 * Stand-in for the NineGridImageView library: lays out up to nine images in a grid of square cells,
 * three per row, with a small gap. The adapter makes the ImageViews and shows each item; taps and
 * long presses report the image's index and the whole list.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private final int gap;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<T> imagesData = new ArrayList<>();
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> itemImageClickListener;
    private ItemImageLongClickListener<T> itemImageLongClickListener;
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        this.itemImageClickListener = listener;
    }

    public void setItemImageLongClickListener(ItemImageLongClickListener<T> listener) {
        this.itemImageLongClickListener = listener;
    }

    /** Shows the first nine items; showStyle is accepted for compatibility, the grid is always 3 wide. */
    public void setImagesData(List<T> lists, int showStyle) {
        removeAllViews();
        imagesData = new ArrayList<>();
        if (lists == null || lists.isEmpty() || adapter == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        imagesData.addAll(lists.subList(0, Math.min(MAX_SIZE, lists.size())));
        for (int i = 0; i < imagesData.size(); i++) {
            ImageView imageView = imageView(i);
            addView(imageView, generateDefaultLayoutParams());
            adapter.onDisplayImage(getContext(), imageView, imagesData.get(i));
        }
        requestLayout();
    }

    private ImageView imageView(final int index) {
        while (imageViews.size() <= index) {
            final ImageView imageView = adapter.generateImageView(getContext());
            final int position = imageViews.size();
            imageView.setOnClickListener(v -> {
                if (itemImageClickListener != null) {
                    itemImageClickListener.onItemImageClick(getContext(), imageView, position, imagesData);
                }
            });
            imageView.setOnLongClickListener(v -> itemImageLongClickListener != null
                    && itemImageLongClickListener.onItemImageLongClick(getContext(), imageView, position, imagesData));
            imageViews.add(imageView);
        }
        return imageViews.get(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            cellSize = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = cellSize * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom();
            int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
