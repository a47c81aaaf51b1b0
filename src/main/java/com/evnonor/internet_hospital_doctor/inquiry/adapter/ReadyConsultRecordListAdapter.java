/*
 * Binds each question item of a record list to a row inflated from item_ready_consult_record_list.
 * Each row shows the question text and its answer text.
 */
package com.evnonor.internet_hospital_doctor.inquiry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;

import java.util.List;

public class ReadyConsultRecordListAdapter extends BaseQuickAdapter<ResReadyConsultRecordList.DataBean.QuestionBean, BaseViewHolder> {
    public ReadyConsultRecordListAdapter(List<ResReadyConsultRecordList.DataBean.QuestionBean> data) {
        super(R.layout.item_ready_consult_record_list, data);
    }

    /**
     * BaseQuickAdapter calls this once per row. setText returns the holder, so both text views are
     * filled in one chained call.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResReadyConsultRecordList.DataBean.QuestionBean item) {
        helper.setText(R.id.tv_question, item.getQuestionContent()).setText(R.id.tv_ans, item.getAnswerPopuContent());

    }
}
