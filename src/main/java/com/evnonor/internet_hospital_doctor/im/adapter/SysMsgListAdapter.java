/*
 * Renders a mixed list of system messages by handing each row to a renderer object chosen by the
 * message's classification code. The constructor registers one AbsTypeMsgViewHolder per code in a
 * SparseArray. getDefItemViewType turns a row into its code, onCreateDefViewHolder asks the chosen
 * renderer to inflate a view, and convert asks it to fill that view. Row and child clicks are
 * caught by the adapter itself and forwarded to the renderer for that row's code. Zero, and any
 * code without a registered renderer, fall back to DefaultVH.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.AbsTypeMsgViewHolder;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.AdvisoryPlatformVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.DefaultVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.InquiryOrderStatusViewHolder;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.InquiryStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.KnowledgeStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.OtherActionVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.PrescriptionOrderStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.QualificationStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.ReservationOrderVH;

public class SysMsgListAdapter extends BaseQuickAdapter<ResSystemMsgListBean.DataBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    private final Context context;

    /**
     * One renderer per type code, shared by every row of that type, so a renderer must keep no
     * per-row state.
     */
    private final SparseArray<AbsTypeMsgViewHolder> viewHolders;

    /**
     * Fallback key, -255; being negative it cannot equal any Classification code, all of which are
     * 1 to 8.
     */
    private final int defaultType = -0b11111111;

    public SysMsgListAdapter(Context context) {
        super(null);
        this.context = context;

        viewHolders = new SparseArray<>();
        registerViewHolders();

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    private void registerViewHolders() {
        // SparseArray.put replaces an entry with the same key, so if two renderers share a
        // TYPE_TAG only the later one is kept.
        viewHolders.put(defaultType, new DefaultVH(context));
        viewHolders.put(InquiryStatusVH.TYPE_TAG, new InquiryStatusVH(context));
        viewHolders.put(InquiryOrderStatusViewHolder.TYPE_TAG, new InquiryOrderStatusViewHolder(context));
        viewHolders.put(OtherActionVH.TYPE_TAG, new OtherActionVH(context));
        viewHolders.put(ReservationOrderVH.TYPE_TAG, new ReservationOrderVH(context));
        viewHolders.put(AdvisoryPlatformVH.TYPE_TAG, new AdvisoryPlatformVH(context));
        viewHolders.put(KnowledgeStatusVH.TYPE_TAG, new KnowledgeStatusVH(context));
        viewHolders.put(QualificationStatusVH.TYPE_TAG, new QualificationStatusVH(context));
        viewHolders.put(PrescriptionOrderStatusVH.TYPE_TAG, new PrescriptionOrderStatusVH(context));
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        int itemViewType = getDefItemViewType(helper.getAdapterPosition());
        AbsTypeMsgViewHolder viewHolder = getViewHolder(itemViewType);
        viewHolder.convertView(helper, item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        ResSystemMsgListBean.DataBean resSystemMsgListBean = mData.get(position);
        final int classification = resSystemMsgListBean.getClassification();
        // Zero maps to the fallback key; any other value, known or not, is used as the view type
        // as is, e.g. 3 stays 3 and 42 stays 42.
        if (classification == 0) return defaultType;
        return classification;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AbsTypeMsgViewHolder viewHolder = getViewHolder(viewType);
        return createBaseViewHolder(viewHolder.onCreateView(parent, viewType));
    }

    private AbsTypeMsgViewHolder getViewHolder(int itemViewType) {
        AbsTypeMsgViewHolder viewHolder = viewHolders.get(itemViewType);
        // Example: code 42 has no entry, so DefaultVH draws it; the fallback is always registered,
        // so this never returns null.
        if (viewHolder == null) viewHolder = viewHolders.get(defaultType);
        return viewHolder;
    }

    // 列表item子项的点击事件监听回调
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same lookup as convert, so the click reaches the renderer that drew this row.
        int itemViewType = getDefItemViewType(position);
        AbsTypeMsgViewHolder viewHolder = getViewHolder(itemViewType);
        viewHolder.onItemChildClick(adapter, view, position);
    }

    // 列表item的点击事件监听回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemViewType = getDefItemViewType(position);
        AbsTypeMsgViewHolder viewHolder = getViewHolder(itemViewType);
        viewHolder.onItemClick(adapter, view, position);
    }
}
