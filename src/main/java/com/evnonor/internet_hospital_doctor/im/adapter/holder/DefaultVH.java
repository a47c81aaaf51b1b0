/*
 * Fallback renderer for rows whose classification is zero or has no registered renderer: it
 * inflates its own layout and shows a fixed unknown-type title with the message time, never
 * reading the body.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

public class DefaultVH extends AbsTypeMsgViewHolder {
    public DefaultVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_unknown_msg, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Because the body is not parsed, any message, even one with malformed content, can be
        // shown.
        helper.setText(R.id.tv_title, "未知的系统消息类型")
                .setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())));
    }
}
