/*
 * Base for per-type system message renderers: a subclass inflates a row layout in onCreateView and
 * fills it in convertView, and may override the two click callbacks, which do nothing here. It
 * also supplies helpers shared by the subclasses for reading fields of the message body JSON with
 * fallbacks, choosing doctor or pharmacist wording, padding short labels to a fixed width, and
 * assembling a multi-line label and value block.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

public abstract class AbsTypeMsgViewHolder implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    protected Context context;

    public AbsTypeMsgViewHolder(Context context) {
        this.context = context;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item);

    // item子项的点击事件监听回调
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    // item的点击事件监听回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * True for every service type except medicine consultation; subclasses use it to pick the
     * doctor or pharmacist name label.
     */
    protected boolean isDoctor(int business_type) {
        return business_type != Mapping.PayType.MEDICINE_CONSULT.getCode();
    }

    protected CharSequence getString(int resid) {
        return context.getResources().getString(resid);
    }

    protected String empty(JSONObject jsonObject, String key) {
        // fastjson gives null for a missing key, so absent and empty values both become an empty
        // string.
        String value = jsonObject.getString(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    protected String notEmpty(JSONObject jsonObject, String key) {
        String value = jsonObject.getString(key);
        // Same rule, but shows 无 instead.
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    // 用缩放后的全角空格把较短的标签拉伸到 width 个字的宽度
    public SpannableStringBuilder justifyString(CharSequence source, final int width) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(source)) return spannableStringBuilder;

        // Single characters are left alone since they have no gap to widen, and labels of width or
        // more are appended unchanged.
        if (source.length() < width && source.length() != 1) {
            final int length = source.length();
            final int i = length - 1;
            // Spreads the missing width over the length-1 gaps: a 2-char label with width 4 gives
            // (4-2)/1 = 2.0, a 3-char one gives (4-3)/2 = 0.5.
            float scal = (float) (width - length) / i;
            for (int k = 0; k < length; k++) {
                spannableStringBuilder.append(source.charAt(k));
                if (k != i) {
                    SpannableString spannableString2 = new SpannableString("　");
                    spannableString2.setSpan(new ScaleXSpan(scal), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString2);
                }
            }
        } else {
            spannableStringBuilder.append(source);
        }
        return spannableStringBuilder;
    }

    public static final class InfoBuilder {

        private final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        public InfoBuilder add(CharSequence label, String content) {
            // Newline only between entries, so the block has no leading break.
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            ForegroundColorSpan labelSpan = new ForegroundColorSpan(0xFF1C1C1C);

            // The span starts label.length()+1 before the end, so it colours the label and colon
            // but not the content; a 3-char justified label gives a 4-char span.
            stringBuilder.append(label).append("：").setSpan(labelSpan, stringBuilder.length() - label.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(content);
            return this;
        }

        public InfoBuilder addS(CharSequence label, CharSequence content) {

            stringBuilder.append(label).append(content);
            return this;
        }

        public CharSequence build() {
            return stringBuilder;
        }
    }
}
