/*
 * Plain RecyclerView adapter for editing a day's time slots: each row shows a start time, an end
 * time, an editable slot count and a delete icon. Taps on the times or the icon go to
 * ItemViewClickListener with the row position and the tapped view's id. Count edits are debounced
 * and sent to IEditTextChange with the row index, so the adapter itself never writes back into the
 * TimeSlot objects. Every list change calls notifyDataSetChanged, which rebinds all rows and
 * refreshes the positions captured in the click listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IncreaseTimeAdapter
        extends RecyclerView.Adapter<IncreaseTimeAdapter.ItemHolder> {
    private ItemViewClickListener itemViewClickListener;
    private IEditTextChange iEditTextChange;
    private List<ResWeekDetail.TimeSlot> list = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Position of the row whose count field last gained focus, or -1; used on attach to give focus
     * back to that row when it returns to the screen.
     */
    int etFocusPos = -1;

    public IncreaseTimeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setViewClick(ItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setEditTextChangeListener(IEditTextChange iEditTextChangeListener) {
        this.iEditTextChange = iEditTextChangeListener;
    }

    public List<ResWeekDetail.TimeSlot> getData() {
        return list;
    }

    /**
     * Out-of-range positions are ignored: with three slots, pos 3 or -1 returns without change.
     */
    public void remove(int pos) {
        if (pos < 0 || pos > (list.size() - 1))
            return;
        list.remove(pos);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ResWeekDetail.TimeSlot> list) {
        // Keeps the caller's list object instead of copying it, so later remove, clear or add
        // calls also change that list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(ResWeekDetail.TimeSlot timeSlot) {
        list.add(timeSlot);
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView tv_start_time;
        private final TextView tv_end_time;
        private final EditText editText;
        private final ImageView ivDelete;
        /**
         * Position of the current bind, set by onBindViewHolder and read by the text subscription,
         * so a reused holder reports the row it now shows.
         */
        private int index;

        public void setPos(int pos) {
            index = pos;
        }

        public ItemHolder(View view) {
            super(view);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            editText = view.findViewById(R.id.et_num);
            ivDelete = view.findViewById(R.id.iv_delete_time);
            // Subscribed once per holder, so the stream outlives individual binds. debounce emits
            // only after 500 ms without a change. skip(1) then drops the first debounced event;
            // RxTextView emits the current text on subscription, and that emission reaches skip
            // first unless another change follows within 500 ms. The text is read from the view
            // and trimmed, not taken from the event.
            RxTextView.textChangeEvents(editText)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        if (iEditTextChange != null) {
                            String string = editText.getText().toString().trim();
                            iEditTextChange.onChange(index, string);
                        }
                    });
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_add_workder_time, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public synchronized void onBindViewHolder(ItemHolder holder, final int position) {
        ResWeekDetail.TimeSlot item = list.get(position);
        holder.setPos(position);

        holder.tv_start_time.setText(item.getStart());
        holder.tv_end_time.setText(item.getEnd());

        if (item.isIs_update()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }

        // Slots not marked updatable are read-only: the count field and both time views are
        // disabled, and the delete icon above is hidden.
        holder.editText.setEnabled(item.isIs_update());
        holder.tv_start_time.setEnabled(item.isIs_update());
        holder.tv_end_time.setEnabled(item.isIs_update());

        holder.ivDelete.setOnClickListener(v -> {
            if (itemViewClickListener != null)
                itemViewClickListener.onViewClick(position, holder.ivDelete.getId());
        });

        holder.tv_start_time.setOnClickListener(v -> {
            if (itemViewClickListener != null)
                itemViewClickListener.onViewClick(position, holder.tv_start_time.getId());
        });

        holder.tv_end_time.setOnClickListener(v -> {
            if (itemViewClickListener != null)
                itemViewClickListener.onViewClick(position, holder.tv_end_time.getId());
        });

        // A programmatic setText also emits on the holder's text-change stream, just as typing
        // does.
        holder.editText.setText(item.getSource_num());
        holder.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etFocusPos = position;
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewDetachedFromWindow(ItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.tv_end_time.clearFocus();
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Gives focus back to the count field of the row that last had it when that row is
        // attached again after scrolling.
        if (etFocusPos == holder.getAdapterPosition()) {
            holder.editText.requestFocus();
        }
    }

    /**
     * Receives the row index and the trimmed text of that row's count field.
     */
    public interface IEditTextChange {
        void onChange(int idx, String noSource);
    }

    /**
     * id is the view id of the tapped child (start time, end time or delete icon), letting one
     * listener tell them apart.
     */
    public interface ItemViewClickListener {
        void onViewClick(int idx, int id);
    }
}
