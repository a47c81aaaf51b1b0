/*
 * Shows a message tab: a system-message row with an unread dot, the last content and its date,
 * above a child conversation list. addMessage reads the unread flag and the last unread message
 * from SysMsgCacheManager and puts in a new conversation list. Tapping a conversation, or calling
 * openChat, asks the presenter for the patient's info; the chat itself opens in jumpToChat through
 * IMManager. Tapping the system row opens SystemMsgListActivity, and tapping the title asks the
 * presenter for the latest system message.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.MessageContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MessagePresenter;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.SystemMsgListActivity;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

/**
 * @depict 消息Fragment
 */
public class MessageFragment extends MVPCompatFragmentImpl<MessageContract.Presenter>implements
        MessageContract.View,View.OnClickListener{

    /**
     * These five views are assigned by MessageFragment_ViewBinding and are null before binding and
     * after unbind.
     */
    ConstraintLayout rlSysMsgItemRoot;
    TextView tvSysMsgUnreadDot;
    TextView tvSysMsgTime;
    TextView tvSysMsgContent;
    TextView tvTitleBar;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_message_layout ;
    }

    @Override
    protected MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the view fields being bound before onActivityCreated; otherwise these calls
        // throw NullPointerException.
        rlSysMsgItemRoot.setOnClickListener(this);
        tvTitleBar.setOnClickListener(this);
    }

    @Override
    public void setSystemMsg(LastSystemMsgBean lastSystemMsgBean) {
        addMessage();
    }

    public void getMessage() {
        mPresenter.fetchLastSystemMsg();
    }

    public void addMessage() {
        boolean isEmpty = SysMsgCacheManager.get().hasUnreadSystemMsg(getContext());
        LastSystemMsgBean msgBean = SysMsgCacheManager.get().getLastUnReadSystemMsg(getActivity());
        // The dot is VISIBLE when hasUnreadSystemMsg returns true and INVISIBLE otherwise, so it
        // keeps its layout space when hidden.
        tvSysMsgUnreadDot.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        // With no cached unread message, the content and time views keep the text they showed
        // before.
        if (msgBean != null) {
            String msgConent = msgBean.getContent();
            tvSysMsgContent.setText(msgConent);
            // The receive date is parsed to a long by parseLong3 and then formatted with
            // getYMDDate for display.
            tvSysMsgTime.setText(DateUtil.getYMDDate(DateUtil.parseLong3(msgBean.getRecvDate())));
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each call puts a new conversation list fragment into message_fragment in place of the
        // last one, so repeated system message updates keep a single instance.
        EaseConversationListFragment fragment = new EaseConversationListFragment();
        fragment.setConversationListItemClickListener(conversation -> {
            // Only the patient info is requested here; the chat screen is opened later, in
            // jumpToChat.
            mPresenter.loadIMPatientInfo(conversation.conversationId());
        });
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the replace being
        // lost if the fragment is restored.
        transaction.replace(R.id.message_fragment,fragment).commitAllowingStateLoss();
        //点击获取聊天病人信息后跳转聊天界面
    }

    /** Opens the chat with the conversation as a tap on its row does (a tapped chat notification). */
    public void openChat(String conversationId) {
        mPresenter.loadIMPatientInfo(conversationId);
    }

    @Override
    public void jumpToChat(String id, boolean b, boolean flag, int isHyConsult, boolean b2) {
        // All five arguments go to IMManager.startChat unchanged, together with this fragment's
        // context.
        IMManager.getInstance().startChat(getContext(),id,b,flag,isHyConsult,b2);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through both checks and do nothing.
        if (v.getId() == R.id.cl_item_sys_msg) {
            startActivity(new Intent(getActivity(), SystemMsgListActivity.class));
        } else if (v.getId() == R.id.tv_title_bar) {
             mPresenter.fetchLastSystemMsg();
        }
    }
}
