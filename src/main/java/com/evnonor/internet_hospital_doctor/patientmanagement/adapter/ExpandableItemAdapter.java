/*
 * Binds a two-level patient list: group header rows (type 0, GroupItem) are followed by their
 * patient rows (type 1, PatientItem) once expanded. The base adapter picks each row's layout from
 * the entity's item type registered in the constructor, then calls convert to fill it. Tapping a
 * header calls the library's expand or collapse, which inserts or removes that group's patients in
 * the data list. Tapping a patient row hands the PatientItem to the listener set through
 * setChildOnClickListener, while taps on the unregister label go to the base adapter's child-click
 * listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    /**
     * Type 0 rows use the group-name layout and type 1 rows the patient layout; the casts in
     * convert rely on each GroupItem reporting type 0 and each PatientItem type 1.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_group_name);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_patient);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_LEVEL_0:
                final GroupItem lv0 = (GroupItem) item;
                // The arrow points down for an expanded group and right for a collapsed one, and
                // the count is the number of patients held in that group.
                helper.setText(R.id.tv_group_name, lv0.title)
                        .setImageResource(R.id.iv_arrow, lv0.isExpanded() ? R.mipmap.icon_management_triangledown : R.mipmap.icon_management_triangleright);
                helper.setText(R.id.tv_user_count, "" + lv0.getSubItems().size());
                // The position is read when the tap happens rather than captured at bind time,
                // because expanding or collapsing a group above shifts every later row.
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final PatientItem lv2 = (PatientItem) item;
                // Taps on the unregister label are delivered through the base adapter's
                // child-click listener, not through the row click set below.
                helper.addOnClickListener(R.id.tv_unregister);
                helper.setText(R.id.tv_user_name, lv2.getPatient_name())
                        .setText(R.id.tv_age, lv2.getPatient_age());
                ImageView avatar = helper.getView(R.id.iv_avatar);
                GlideUtils.loadPatientImage(avatar.getContext(), lv2.getPatient_partrait(), avatar, lv2.getPatient_gender());
                ImageView gender = helper.getView(R.id.iv_gender);
                setGender(gender, lv2.getPatient_gender());
                TextView textView = helper.getView(R.id.tv_unregister);
                // Registered patients hide the label; for the rest it is shown, disabled and grey
                // once an SMS has been sent, otherwise enabled and blue. Both branches set the
                // enabled state and colour because a recycled row would otherwise keep the
                // previous patient's state.
                if (lv2.isIs_registered()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    if (lv2.isIs_send_sms()) {
                        textView.setEnabled(false);
                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_adb3be));
                    } else {
                        textView.setEnabled(true);
                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_1773FC));
                    }
                }
                // The like icon is visible only when the patient is marked for attention, and gone
                // otherwise.
                helper.setGone(R.id.iv_like, lv2.isIs_attention());
                helper.itemView.setOnClickListener(v -> {
                    int adapterPosition = helper.getAdapterPosition();
                    // With no listener set, a row tap does nothing.
                    if (iChildOnClickListener != null) {
                        iChildOnClickListener.childClick(lv2);
                    }
                });
                break;
        }
    }

    /**
     * 根据性别设置相应的图标
     */
    private void setGender(ImageView imageView, int gender) {
        // Gender 2 selects the female icon; 1 and every other value fall through to the male icon,
        // so 0 also shows the male icon.
        int res;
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

    private boolean isOnlyExpandOne = false;

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    public interface IChildOnClickListener {
        void childClick(PatientItem patientItem);
    }

    private IChildOnClickListener iChildOnClickListener;

    public void setChildOnClickListener(IChildOnClickListener iChildOnClickListener) {
        this.iChildOnClickListener = iChildOnClickListener;
    }
}
