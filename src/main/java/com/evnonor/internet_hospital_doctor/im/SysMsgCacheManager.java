/*
 * Caches the latest system message in memory and in shared preferences, tagged with the IM account
 * that stored it. It also tracks an unread flag and a count of unread normal messages, and passes
 * every change to weakly referenced observers. A message enters either from a remote fetch, which
 * does not mark it unread, or as an incoming push, which does. Reads restore the stored message
 * only when it belongs to the current IM account. Observers whose references have been cleared are
 * pruned during each notification loop.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Context;
import android.text.TextUtils;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 说明：系统消息缓存和刷新管理
 */
public class SysMsgCacheManager {
    private static final SysMsgCacheManager OUR_INSTANCE = new SysMsgCacheManager();
    private static final String SP_KEY_ACCOUNT = "lastSystemMsgAccount";
    private static final String SP_KEY_TITLE = "lastSystemMsgTitle";
    private static final String SP_KEY_CONTENT = "lastSystemMsgContent";
    private static final String SP_KEY_DATE = "lastSystemMsgDate";
    private static final String SP_KEY_UNREAD = "hasUnreadSystemMsg";


    /**
     * Weak references let observers such as screens be collected without unregistering; cleared
     * entries are dropped in the next loop over the list.
     */
    private final List<WeakReference<SysMsgObserver>> observers
            = Collections.synchronizedList(new ArrayList<WeakReference<SysMsgObserver>>());
    //缓存会话里最后最新一条系统消息
    private LastSystemMsgBean lastSystemMsgBean = null;
    /**
     * Memory only: it starts at 0 in each process and holds the last value given to
     * onUnreadChange.
     */
    private int unReadNormalMsgCount = 0;

    private SysMsgCacheManager() {
    }

    public static SysMsgCacheManager get() {
        return OUR_INSTANCE;
    }

    /**
     * 从系统消息远程接口拿到的最新一条系统消息
     */
    public void onRestGetSystemMsgRecord(LastSystemMsgBean lastSystemMsgBean) {
        // markUnread is false, so a server refresh replaces the cached message without raising the
        // unread flag, yet observers still get onSystemMsgInComing. The bean must be non-null
        // because its getters are read while storing.
        storeLastUnReadSystemMsg(App.getContext(), lastSystemMsgBean, false);
        final Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            final SysMsgObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else {
                item.onSystemMsgInComing(lastSystemMsgBean);
            }
        }
    }

    /**
     * 当有系统消息进来
     */
    public void onSystemMsgIncoming(LastSystemMsgBean lastSystemMsgBean) {
        // Unlike the remote path, an incoming message also sets the unread flag to true.
        storeLastUnReadSystemMsg(App.getContext(), lastSystemMsgBean, true);
        final Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            final SysMsgObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else {
                item.onSystemMsgInComing(lastSystemMsgBean);
            }
        }
    }

    /**
     * 取回最新一条消息
     */
    public LastSystemMsgBean getLastUnReadSystemMsg(Context context) {
        // Lazy restore from preferences. If the stored account is "a" and the current one is "a",
        // a bean is rebuilt from title, content and date. If the current account is "b" or empty,
        // the result stays null and the restore is tried again on the next call.
        if (lastSystemMsgBean == null) {
            String lastSystemMsgAccount = SharedPreUtil.getString(context, SP_KEY_ACCOUNT, "");
            String currentAccount = UserManager.get().getIMAccount();
            if (!TextUtils.isEmpty(currentAccount) && currentAccount.equals(lastSystemMsgAccount)) {
                lastSystemMsgBean = new LastSystemMsgBean(
                        SharedPreUtil.getString(context, SP_KEY_TITLE, ""),
                        SharedPreUtil.getString(context, SP_KEY_CONTENT, ""),
                        SharedPreUtil.getString(context, SP_KEY_DATE, "")
                );
            }
        }
        return lastSystemMsgBean;
    }

    private void storeLastUnReadSystemMsg(Context context,
                                          LastSystemMsgBean lastSystemMsgBean,
                                          boolean markUnread) {
        // The account is saved with the message, so after another login getLastUnReadSystemMsg
        // ignores it.
        SharedPreUtil.putString(context, SP_KEY_ACCOUNT, UserManager.get().getIMAccount());
        SharedPreUtil.putString(context, SP_KEY_CONTENT, lastSystemMsgBean.getContent());
        SharedPreUtil.putString(context, SP_KEY_TITLE, lastSystemMsgBean.getTitle());
        SharedPreUtil.putString(context, SP_KEY_DATE, lastSystemMsgBean.getRecvDate());
        this.lastSystemMsgBean = lastSystemMsgBean;
        if (markUnread) {
            SharedPreUtil.putBoolean(context, SP_KEY_UNREAD, true);
        }
    }

    /**
     * A null context makes this a no-op. Otherwise the cleared account no longer matches any
     * non-empty current account, so later reads return null.
     */
    public void cleanLastUnReadSystemMsg(Context context) {
        if (context == null) {
            return;
        }
        SharedPreUtil.putString(context, SP_KEY_ACCOUNT, "");
        SharedPreUtil.putString(context, SP_KEY_CONTENT, "");
        SharedPreUtil.putString(context, SP_KEY_TITLE, "");
        SharedPreUtil.putString(context, SP_KEY_DATE, "");
        cleanUnreadStatus(context);
        lastSystemMsgBean = null;
    }

    /**
     * 重置缓存的系统消息
     */
    public void resetSystemMessage() {
        // Only the memory copy is dropped; preferences remain, so the next read reloads from them
        // for whichever account is current.
        this.lastSystemMsgBean = null;
    }

    private void cleanUnreadStatus(Context context) {
        SharedPreUtil.putBoolean(context, SP_KEY_UNREAD, false);
    }

    /**
     * 是否有未读的系统消息
     */
    public boolean hasUnreadSystemMsg(Context context) {
        // The flag counts only when a message exists for the current account. A true flag left
        // behind by another account's message yields false.
        final boolean hasUnread = SharedPreUtil.getBoolean(context, SP_KEY_UNREAD, false);
        final LastSystemMsgBean lastUnReadSystemMsg = getLastUnReadSystemMsg(context);
        if (lastUnReadSystemMsg == null) {
            return false;
        } else {
            return hasUnread;
        }
    }

    public void onSystemMsgRead() {
        final Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        // The flag is cleared before observers run, so any of them calling hasUnreadSystemMsg
        // already sees false.
        cleanUnreadStatus(App.getContext());
        while (iterator.hasNext()) {
            final SysMsgObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else {
                item.onSystemMsgRead();
            }
        }
    }

    public void onUnreadChange(int unReadCount) {
        this.unReadNormalMsgCount = unReadCount;
        final Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            final SysMsgObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else {
                item.onNormalMsgUnreadCountChange(unReadCount);
            }
        }
    }

    public int getUnReadNormalMsgCount() {
        return unReadNormalMsgCount;
    }

    public void addSysMsgObserver(SysMsgObserver observer) {
        // There is no duplicate check, so an observer added twice is notified twice and needs two
        // removals.
        observers.add(new WeakReference<>(observer));
    }

    public void removeSysMsgObserver(SysMsgObserver observer) {
        final Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            final SysMsgObserver item = iterator.next().get();
            // Matching is by identity, and only the first match is removed; cleared entries met on
            // the way are left for the notification loops.
            if (item == observer) {
                iterator.remove();
                break;
            }
        }
    }

    public interface SysMsgObserver {
        /**
         * 当有新消息进来
         */
        void onSystemMsgInComing(LastSystemMsgBean lastSystemMsgBean);

        /**
         * 系统消息已读
         */
        void onSystemMsgRead();

        /**
         * 普通消息未读数刷新
         */
        void onNormalMsgUnreadCountChange(int unRead);
    }
}
