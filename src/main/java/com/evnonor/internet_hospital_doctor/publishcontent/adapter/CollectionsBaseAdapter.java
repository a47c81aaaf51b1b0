/*
 * Shared base for the collections lists: it keeps a select mode flag and a set of selected uids,
 * and swaps the row click handler between opening a draft and toggling a row's checkbox.
 * switchToSelectMode, switchToNormalMode and replaceData each clear the selection, so it never
 * carries across a mode change or new data. Each change to the set is reported to
 * OnItemSelectListener as a count, and subclasses read the state through isInSelectMode and
 * isSelect while binding.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionsBaseAdapter extends BaseQuickAdapter<ResHealthContentList.PageData, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private boolean selectMode = false;
    /**
     * Keyed by uid rather than position, so selections survive scrolling and rebinds.
     */
    private final Set<String> selectItemIds = new HashSet<>();
    private OnItemSelectListener onItemSelectListener;
    /**
     * Held for subclasses, which use it for image loading and size conversion.
     */
    protected Context context;

    private OnDraftClickListener onDraftClickListener;

    public void setOnDraftClickListener(OnDraftClickListener onDraftClickListener) {
        this.onDraftClickListener = onDraftClickListener;
    }


    public boolean isSelectMode() {
        return selectMode;
    }

    public CollectionsBaseAdapter(Context context, int layoutResId, List<ResHealthContentList.PageData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void switchToSelectMode() {
        selectItemIds.clear();
        selectMode = true;
        // From here row taps toggle the checkbox instead of reaching onItemClick.
        super.setOnItemClickListener(mDeleteClickListener);
        if (getData() != null) {
            // Rebinds every row so convert shows or hides the checkboxes.
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void switchToNormalMode() {
        selectItemIds.clear();
        selectMode = false;
        super.setOnItemClickListener(this);
        if (getData() != null) {
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Works as a toggle: when the set size equals the row count it clears, otherwise it adds every
     * uid. With 5 rows, 5 selected becomes 0 and 3 selected becomes 5, and the listener then gets
     * that count.
     */
    public void selectAll() {
        if (getData() != null && selectItemIds.size() == getData().size()) {
            selectItemIds.clear();
        } else if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                ResHealthContentList.PageData pageData = getData().get(i);
                selectItemIds.add(pageData.getUid());
            }
        }

        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
        notifyDataSetChanged();
    }

    protected boolean isInSelectMode() {
        return selectMode;
    }

    protected boolean isSelect(ResHealthContentList.PageData item) {
        return selectItemIds.contains(item.getUid());
    }

    public List<String> getSelectItemIds() {
        // Returns a fixed-size snapshot in hash-set order, not row order; later selection changes
        // do not show in it.
        return Arrays.asList(selectItemIds.toArray(new String[0]));
    }


    /**
     * Used in select mode: flips the tapped row's checkbox, then records the new state through
     * onItemChildClick.
     */
    private final BaseQuickAdapter.OnItemClickListener mDeleteClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CheckBox cb = view.findViewById(R.id.cb_select);
            cb.setChecked(!cb.isChecked());
            onItemChildClick(adapter, cb, position);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResHealthContentList.PageData pageData = (ResHealthContentList.PageData) adapter.getData().get(position);
        if (onDraftClickListener != null) {
            onDraftClickListener.draftClick(pageData);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view must be the row's CheckBox, and position indexes the adapter's data list.
        // Adding or removing a uid that is already in that state leaves the set and the reported
        // count unchanged.
        ResHealthContentList.PageData pageData = (ResHealthContentList.PageData) adapter.getData().get(position);
        CheckBox checkBox = (CheckBox) view;
        if (checkBox.isChecked()) {
            selectItemIds.add(pageData.getUid());
        } else {
            selectItemIds.remove(pageData.getUid());
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
    }

    /**
     * New data always leaves select mode with an empty selection, and row taps go back to the
     * draft callback.
     */
    @Override
    public void replaceData(Collection<? extends ResHealthContentList.PageData> newData) {
        selectMode = false;
        super.setOnItemClickListener(this);

        selectItemIds.clear();
        super.replaceData(newData);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onSelect(int count);
    }

    public interface OnDraftClickListener {
        void draftClick(ResHealthContentList.PageData pageData);
    }
}
