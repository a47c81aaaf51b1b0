/*
 * Wraps the chat SDK for the app. init sets up SDK options, call settings, notification and
 * profile providers, and one message listener, and does so once per process. login signs in and,
 * on success, adds a connection listener that turns a login from another device into a local
 * broadcast and a logout. Incoming messages fill a static nickname/avatar map that the profile
 * provider reads back, and sendBusinessMsg stamps outgoing custom messages with the current user's
 * name and avatar. Most state is static and shared through the single instance, and kickLogOut and
 * initCall both use the context that init stores.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.receiver.CallReceiver;
import com.hyphenate.easeui.receiver.HeadsetReceiver;
import com.hyphenate.easeui.ui.im.ChatActivity;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.util.EMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IMManager {

    /**
     * These keys serve as both message ext attribute names and custom-body param names;
     * onMessageReceived reads the first two back from incoming messages.
     */
    public static final String EXT_NICKNAME_KEY = "nickName";
    public static final String EXT_AVATAR_KEY = "icon";
    public static final String EXT_EXT_KEY = "tips";
    private static final String TAG = IMManager.class.getSimpleName();
    /**
     * Maps a conversation id to a display user. setUserMap fills it and the profile provider reads
     * it; the code shown never removes entries, so they survive logout.
     */
    private static final Map<String, EaseUser> userMap = new HashMap<>();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile IMManager instance;
    private static Context appContext;
    private static boolean isSDKInit = false;
    /**
     * Read by the settings provider each time it decides whether a message may raise a
     * notification.
     */
    private static boolean isNeedNotify = true;
    private static String currentUserName = null;
    private static String currentUserAvatar = null;
    /**
     * Set by the login callbacks and cleared by logout; logout does nothing while this is false.
     */
    private static boolean isLogIn = false;
    /**
     * Set when the connection drops because the account logged in elsewhere, and cleared on the
     * next onConnected.
     */
    private static boolean isKickOut = false;
    public boolean isVideoCalling;
    public boolean isVoiceCalling;
    private OnVideoCallConnectedListener mOnVideoCallConnectedListener;
    /**
     * Stays null until the first successful login, then holds the single registered listener.
     */
    private EMConnectionListener connectionListener;
    // 推送扩展字段的key
    private final String imMsgKey = "em_apns_ext";
    // 推送标题的key
    private final String imMsgTitleKey = "em_push_title";

    private IMManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public static boolean isIsKickOut() {
        return isKickOut;
    }

    /**
     * Builds a new EaseUser on every call, so it replaces any earlier entry. A message carrying
     * only "nickName" stores a null avatar over one that was known before.
     */
    public void setUserMap(String conversationId, String nickName, String avatar) {
        EaseUser u = new EaseUser(nickName);
        u.setAvatar(avatar);
        userMap.put(conversationId, u);
    }

    //获取当前IM登录的名字
    public String getCurrentUserName() {
        return currentUserName;
    }

    //设置当前IM登录的名字
    public void setCurrentUserName(String currentUserName) {
        IMManager.currentUserName = currentUserName;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public void setCurrentUserAvatar(String currentUserAvatar) {
        IMManager.currentUserAvatar = currentUserAvatar;
    }

    //获取IM是否登录
    public boolean isIsLogIn() {
        return isLogIn;
    }

    /**
     * An empty appKey returns before the context is stored, so a later kick-out would have no
     * context to broadcast with.
     */
    public void init(Context context
            , String appKey
            , EaseNotifier.EaseNotificationInfoProvider
            easeNotificationInfoProvider) {
        if (TextUtils.isEmpty(appKey)) {
            Log.d(TAG, "IM初始化失败");
            return;
        }
        appContext = context;
        // Receivers and listeners are added only once. An empty appKey leaves the flag as it is,
        // so a later call with a valid key does not register them a second time.
        if (isSDKInit) {
            return;
        }

        // Must come before setCallOptions, which reads every call setting through
        // PreferenceManager.getInstance().
        PreferenceManager.init(context);

        EMOptions options = new EMOptions();
// 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // Read acks are requested, delivery acks are not.
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        options.setAppKey(appKey);
        // EaseUI is initialised first because the provider setters below install into it.
        EaseUI.getInstance().init(context, options);
        initCall();
        setCallOptions();
        initSettingProvider();
        initNotificationProvider(easeNotificationInfoProvider);
        initMessageListener();
        initUserProvider();
        // Set only after every step has returned, so an exception in any step leaves init able to
        // run again.
        isSDKInit = true;
    }

    /**
     * Only the notification decision can be switched off, through setIsNeedNotify; sound,
     * vibration and speaker always answer true.
     */
    private void initSettingProvider() {
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return isNeedNotify;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
    }

    private void initUserProvider() {

        // Looks the username up in the map keyed by conversation id. It returns null for anyone
        // not yet seen in an incoming message's ext or passed to setUserMap.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return userMap.get(username);
            }
        });

    }

    private void initMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    EMLog.d(TAG, "onMessageReceived: " + message.getType());
                    Map<String, Object> ext = message.ext();
                    // The casts expect string values under these ext keys.
                    String nickName = (String) ext.get(EXT_NICKNAME_KEY);
                    String avatar = (String) ext.get(EXT_AVATAR_KEY);
                    // The map is updated when either field is present, so a message with neither
                    // leaves the earlier entry untouched.
                    if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(avatar)) {
                        setUserMap(
                                message.conversationId(),
                                nickName,
                                avatar
                        );
                    }
                    // A system notification is raised only when no activity of the app is in the
                    // foreground; otherwise the open screens show the message.
                    if (!EaseUI.getInstance().hasForegroundActivies()) {
                        EaseUI.getInstance().getNotifier().notify(message);
                    }

                }
                // The main screens' message dot follows the unread chat count.
                new Handler(Looper.getMainLooper()).post(() -> SysMsgCacheManager.get().onUnreadChange(
                        EMClient.getInstance().chatManager().getUnreadMessageCount()));
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    // Command messages are only logged; the action is not dispatched anywhere.
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                EMLog.d(TAG, "onMessageRead");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + change);
            }
        });
    }

    private void initNotificationProvider(EaseNotifier.EaseNotificationInfoProvider
                                                  easeNotificationInfoProvider) {
        // A null provider leaves whatever provider the notifier already has.
        if (easeNotificationInfoProvider != null) {
            EaseUI.getInstance().getNotifier().setNotificationInfoProvider(easeNotificationInfoProvider);
        }
    }

    private void initCall() {
        // Listens on the application context for the SDK's incoming-call broadcast action, so
        // calls are caught whichever screen is open.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager()
                .getIncomingCallBroadcastAction());
        CallReceiver callReceiver = new CallReceiver();
        appContext.registerReceiver(callReceiver, callFilter);
    }

    //登录
    public void login(String im_user
            , String im_pwd
            , Activity context
            , OnImLoginListener onImLoginListener) {
        // Checks the credentials, ends any previous session, signs in, and reports the result on
        // the UI thread of the given activity.
        Log.e(TAG, "IM登陆开始");
        if (TextUtils.isEmpty(im_user)) {
            // Empty input is reported at once on the caller's thread with code -1, before any SDK
            // call.
            onImLoginListener.onError(-1, "IM账户为空");
            return;
        }
        if (TextUtils.isEmpty(im_pwd)) {
            onImLoginListener.onError(-1, "IM密码为空");
            return;
        }
        // Logs out any earlier session first so the new login does not start on top of it.
        EMClient.getInstance().logout(true);
        // SDK callbacks arrive off the main thread, which is why both outcomes are posted with
        // runOnUiThread.
        EMClient.getInstance().login(im_user, im_pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "IM登陆成功");
                isLogIn = true;
                // The connection listener is added on the first successful login only, so a
                // kick-out is handled once however many logins happen.
                registerConnectionListener();
                // ** manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                // Groups and conversations are loaded before onSuccess is posted, so screens
                // opened from that callback can see local history.
                EMClient.getInstance().chatManager().loadAllConversations();
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImLoginListener.onSuccess();
                    }
                });
            }

            @Override
            public void onError(final int i, final String s) {
                // A failed login also clears the flag, so a following logout call does nothing.
                isLogIn = false;
                Log.e(TAG, String.format("IM登陆失败: i :%d , s:%s", i, s));
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImLoginListener.onError(i, s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void registerConnectionListener() {
        // Guards against adding a second listener, which would run kickLogOut twice for one
        // kick-out.
        if (connectionListener != null) {
            return;
        }
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                isKickOut = false;
                Log.e(TAG, "EMConnectionListener-onConnected");
            }

            @Override
            public void onDisconnected(int i) {
                Log.e(TAG, "EMConnectionListener-onDisconnect:i -> " + i);
                // Other disconnect codes are only logged; the SDK is left to reconnect on its own.
                if (i == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    kickLogOut();
                }
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    private void kickLogOut() {
        // The flag is set before the broadcast, so receivers that call isIsKickOut see true.
        isKickOut = true;
        LocalBroadcastManager.getInstance(appContext)
                .sendBroadcast(new Intent("com.action.im_logout")
                        .putExtra("data", "IMManage，测试用"));
        logout();
    }

    //登出
    public void logout() {
        if (isLogIn) {
            // Name and avatar are reset to empty strings rather than null; the user map is kept.
            EMClient.getInstance().logout(false);
            setCurrentUserName("");
            setCurrentUserAvatar("");
            isLogIn = false;
        }
    }

    /**
     * Applies stored call preferences to the SDK's call options; a stored -1 means unset and
     * leaves the SDK default in place.
     */
    private void setCallOptions() {
        //设置通话相关options
        //默认是录制的
        PreferenceManager.getInstance().setRecordOnServer(true);
        //默认是正常模式
        PreferenceManager.getInstance().setMergeStream(false);
        HeadsetReceiver headsetReceiver = new HeadsetReceiver();
        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        appContext.registerReceiver(headsetReceiver, headsetFilter);
        int minVideoKbps = PreferenceManager.getInstance().getCallMinVideoKbps();
        if (minVideoKbps != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMinVideoKbps(minVideoKbps);
        }
        int maxVideoKbps = PreferenceManager.getInstance().getCallMaxVideoKbps();
        if (maxVideoKbps != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoKbps(maxVideoKbps);
        }
        int maxFrameRate = PreferenceManager.getInstance().getCallMaxFrameRate();
        if (maxFrameRate != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoFrameRate(maxFrameRate);
        }
        int audioSampleRate = PreferenceManager.getInstance().getCallAudioSampleRate();
        if (audioSampleRate != -1) {
            EMClient.getInstance().callManager().getCallOptions().setAudioSampleRate(audioSampleRate);
        }
        String backCameraResolution = PreferenceManager.getInstance().getCallBackCameraResolution();
        // An empty back-camera value falls back to the front-camera value.
        if (backCameraResolution.equals("")) {
            backCameraResolution = PreferenceManager.getInstance().getCallFrontCameraResolution();
        }
        String[] wh = backCameraResolution.split("x");
        // "640x480" splits into two parts and sets 640 by 480. An empty string gives one part and
        // is skipped, and non-numeric parts throw inside the try and are only printed.
        if (wh.length == 2) {
            try {
                EMClient.getInstance().callManager().getCallOptions()
                        .setVideoResolution(new Integer(wh[0]), new Integer(wh[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean fixedVideoResolution = PreferenceManager.getInstance().isCallFixedVideoResolution();
        EMClient.getInstance().callManager().getCallOptions().enableFixedVideoResolution(fixedVideoResolution);

        boolean isPushCall = PreferenceManager.getInstance().isPushCall();
        EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(isPushCall);
        EMClient.getInstance().callManager().getCallOptions().setClarityFirst(true);
        // Reads the same preference as audioSampleRate; when it is unset the external audio path
        // still gets 16000 instead of being left alone.
        int externalSampleRate = PreferenceManager.getInstance().getCallAudioSampleRate();
        if (externalSampleRate == -1) {
            // 未设置时使用默认采样率
            externalSampleRate = 16000;
        }
        boolean isExternalAudioInput = PreferenceManager.getInstance().isExternalAudioInputResolution();
        EMClient.getInstance().callManager().getCallOptions().setExternalAudioParam(isExternalAudioInput, externalSampleRate, 1);
    }

    public void setIsNeedNotify(boolean isNeedNotify) {
        // Takes effect on the next message, because the settings provider reads the static field
        // on each check.
        IMManager.isNeedNotify = isNeedNotify;
    }

    /**
     * Forwards the string to the listener if one is set, and drops it otherwise.
     */
    public void pushRecordData(String s) {
        if (mOnVideoCallConnectedListener != null) {
            mOnVideoCallConnectedListener.onConnected(s);
        }
    }

    public void startChat(Context context
            , String targetUserName
            , boolean chatStatus
            , boolean businessStatus
            , int orderId
            , boolean appointmentProof
    ) {
        // The target user goes in the "userId" extra, and the order id is sent as an int.
        Intent intent = new Intent(
                context
                , ChatActivity.class
        );
        intent.putExtra("chatStatus", chatStatus);
        intent.putExtra("businessStatus", businessStatus);
        intent.putExtra("userId", targetUserName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("has_ep", appointmentProof);
        context.startActivity(intent);

    }

    /**
     * Sends a custom message whose event is "tips". The tip, name and avatar go in its params, and
     * name and avatar are repeated as ext attributes so the receiver's onMessageReceived can fill
     * its user map. A push title is also added: name "Doc" with tips "hello" gives "Doc:hello",
     * and a null name gives "null:hello".
     */
    public void sendBusinessMsg(String targetUserName, String tips) {
        //创建一条自定义消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(
                EXT_EXT_KEY
        );
        Map<String, String> params = new HashMap<>();

        params.put(EXT_EXT_KEY, tips);
        params.put(EXT_NICKNAME_KEY, getCurrentUserName());
        params.put(EXT_AVATAR_KEY, getCurrentUserAvatar());

        message.setAttribute(EXT_NICKNAME_KEY, getCurrentUserName());
        message.setAttribute(EXT_AVATAR_KEY, getCurrentUserAvatar());
        Map<String, String> map = new HashMap<>();
        map.put(imMsgTitleKey
                , getCurrentUserName() + ":" + tips);
        JSONObject json = new JSONObject(map);
        // The push extension is stored as a JSON string under "em_apns_ext", holding the title
        // under "em_push_title".
        message.setAttribute(imMsgKey, json.toString());
        body.setParams(params);
        message.addBody(body);
        message.setTo(targetUserName);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void setOnVideoCallConnectedListener(OnVideoCallConnectedListener
                                                        onVideoCallConnectedListener) {
        // Holds a single listener; setting a new one replaces the old, and null stops delivery
        // from pushRecordData.
        this.mOnVideoCallConnectedListener = onVideoCallConnectedListener;
    }

    public interface OnVideoCallConnectedListener {
        void onConnected(String s);
    }

    public interface OnImLoginListener {
        /**
         * Receives -1 with a message for empty credentials, and otherwise the SDK's error code and
         * text, always on the activity's UI thread.
         */
        void onError(int i, String s);

        void onSuccess();
    }
}
