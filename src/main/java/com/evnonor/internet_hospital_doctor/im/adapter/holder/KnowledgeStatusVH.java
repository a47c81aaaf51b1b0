/*
 * Renders system-message rows for the knowledge-content category and opens the content when a row
 * is tapped. convertView parses the message body JSON once and fills the shared header from
 * create_time, title and start. It then picks the detail rows by the message's identify string:
 * the pass branch adds commit and publish times and shows the end text in tv_tips, while the
 * unpass branch adds the rejection reason and hides tv_tips. onItemClick parses the tapped item's
 * body again to get the content id and genre for ContentDetailActivity.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ContentDetailActivity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

/**
 * 知识内容
 */
public class KnowledgeStatusVH extends AbsTypeMsgViewHolder {

    /**
     * Public type key, equal to the KNOWLEDGE classification code.
     */
    public static final int TYPE_TAG = Classification.KNOWLEDGE.getCode();

    public KnowledgeStatusVH(Context ctx) {
        super(ctx);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Parsed once per bind and passed to both detail builders. The header rows are written
        // before the switch, so they are filled even when identify matches no case.
        JSONObject data = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(data, "title"))
                .setText(R.id.tv_action, empty(data, "start"));
        // Any identify other than the two listed leaves tv_info and tv_tips untouched by this
        // call. A null identify throws NullPointerException from the String switch.
        switch (item.getIdentify()) {
            case "content_pass":
                buildPass(helper, data);
                break;
            case "content_unpass":
                buildUnPass(helper, data);
                break;
        }
    }

    /**
     * 已发布
     */
    private void buildPass(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        builder.add(justifyString(getString(R.string.label_result), 4), "已发布")
                .add(justifyString(getString(R.string.label_content_title), 4), empty(data, "content_title"))
                .add(justifyString(getString(R.string.label_commit_time), 4), notEmpty(data, "commit_time"))
                .add(justifyString(getString(R.string.label_pubnish_time), 4), notEmpty(data, "pubnish_time"));
        // Passing true to setGone keeps the tips line visible. The unpass branch passes false, so
        // each branch has to set it, because the same view is rebound for different items.
        helper.setGone(R.id.tv_tips, true)
                .setText(R.id.tv_tips, empty(data, "end"))
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 未通过
     */
    private void buildUnPass(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        builder.add(justifyString(getString(R.string.label_result), 4), "未通过")
                .add(justifyString(getString(R.string.label_unpass_reason), 4), empty(data, "unpass_reason"))
                .add(justifyString(getString(R.string.label_content_title), 4), empty(data, "content_title"))
                .add(justifyString(getString(R.string.label_commit_time), 4), notEmpty(data, "commit_time"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean bean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject tempObj = JSON.parseObject(bean.getMessage_body());
        String content_id = (String) tempObj.get("content_id");
        // content_genre must be stored as a JSON integer. The cast fails for any other type, and a
        // missing key throws when null is unboxed.
        int content_genre = (Integer) tempObj.get("content_genre");
        ContentDetailActivity.launcher(context, content_id, content_genre);
    }
}
