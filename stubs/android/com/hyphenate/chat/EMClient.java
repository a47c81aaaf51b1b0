/*
 * Stand-in for the Hyphenate chat SDK: the SDK's entry point. login() opens a session on the
 * replacement server (POST /stub/im/login) on a background thread; while logged in, a daemon poller
 * fetches new messages every second (GET /stub/im/poll) and passes them to the chat manager. When the
 * server says the session was taken over by a newer login of the same account, the poller stops and
 * the connection listeners get onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE). All threads are
 * daemons, so they never keep the process alive.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared state changes under the instance lock. generation makes a login that finishes after
 * logout report an error instead of reviving the session. lastUser decides whether
 * chatManager.clear runs. Each poll task carries the session it was started for, so once session
 * changes or is nulled, that task's pollOnce returns without doing anything.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static final long POLL_INTERVAL_MS = 1000;
    private static final EMClient INSTANCE = new EMClient();

    private final StubImServer server = new StubImServer();
    private final ExecutorService io = Executors.newCachedThreadPool(daemonThreads("EMClient-io"));
    private final ScheduledExecutorService poller =
            Executors.newSingleThreadScheduledExecutor(daemonThreads("EMClient-poll"));
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();

    private volatile Context appContext;
    private volatile EMOptions options;
    private volatile String currentUser;
    private volatile String session;
    /** The account of the last session; its conversations are kept until another account logs in. */
    private String lastUser;
    /** Counts logouts, so a login that finishes after a logout is dropped. */
    private int generation;
    private ScheduledFuture<?> pollTask;
    private boolean connected;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Called by EaseUI.init; login fails until this has run. */
    public void init(Context context, EMOptions options) {
        this.appContext = context;
        this.options = options;
        Log.d(TAG, "init " + options);
    }

    /** Logs in on a background thread; the callback is called on that thread. */
    public void login(final String username, final String password, final EMCallBack callback) {
        final int loginGeneration;
        synchronized (this) {
            loginGeneration = generation;
        }
        io.execute(new Runnable() {
            @Override
            public void run() {
                if (options == null || appContext == null) {
                    report(callback, EMError.GENERAL_ERROR, "the IM SDK is not initialised");
                    return;
                }
                if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                    report(callback, EMError.USER_AUTHENTICATION_FAILED, "empty IM account or password");
                    return;
                }
                String newSession;
                try {
                    newSession = server.login(username, password);
                } catch (StubImServer.ServerException e) {
                    report(callback, EMError.USER_AUTHENTICATION_FAILED, e.getMessage());
                    return;
                } catch (IOException e) {
                    report(callback, EMError.SERVER_NOT_REACHABLE, e.getMessage());
                    return;
                }
                synchronized (EMClient.this) {
                    if (generation != loginGeneration) {
                        report(callback, EMError.GENERAL_ERROR, "logged out while logging in");
                        return;
                    }
                    if (!username.equals(lastUser)) {
                        chatManager.clear();
                    }
                    stopPolling();
                    lastUser = username;
                    currentUser = username;
                    session = newSession;
                    connected = true;
                    final String polledSession = newSession;
                    pollTask = poller.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pollOnce(polledSession);
                            } catch (Throwable t) {
                                // A task that throws is never run again, so nothing may escape.
                                Log.e(TAG, "polling failed", t);
                            }
                        }
                    }, POLL_INTERVAL_MS, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
                }
                Log.d(TAG, "logged in as " + username);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Ends the session at once and stops polling. The server has no logout, so the token is not unbound. */
    public void logout(boolean unbindToken) {
        synchronized (this) {
            generation++;
            stopPolling();
            if (session != null) {
                Log.d(TAG, "logout " + currentUser + " (unbindToken=" + unbindToken + ")");
            }
            session = null;
            currentUser = null;
            connected = false;
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    /** The logged-in IM account, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    String session() {
        return session;
    }

    ExecutorService io() {
        return io;
    }

    StubImServer server() {
        return server;
    }

    private void pollOnce(String polledSession) {
        if (!polledSession.equals(session)) {
            return;
        }
        JSONObject data;
        try {
            data = server.poll(polledSession);
        } catch (StubImServer.ServerException e) {
            Log.w(TAG, "poll refused: " + e.getMessage());
            setConnected(polledSession, false, EMError.USER_AUTHENTICATION_FAILED);
            return;
        } catch (IOException e) {
            Log.w(TAG, "poll failed: " + e.getMessage());
            setConnected(polledSession, false, EMError.SERVER_NOT_REACHABLE);
            return;
        }
        setConnected(polledSession, true, 0);
        String me = currentUser;
        JSONArray array = data.getJSONArray("messages");
        if (array != null && !array.isEmpty() && me != null && polledSession.equals(session)) {
            List<EMMessage> messages = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject json = array.getJSONObject(i);
                if (json != null) {
                    messages.add(EMMessage.fromJson(json, me));
                }
            }
            chatManager.onMessagesPolled(messages);
        }
        // kicked is checked after the batch is handed to the chat manager, so messages fetched in
        // the same poll still reach the listeners before onDisconnected.
        if (data.getBooleanValue("kicked")) {
            synchronized (this) {
                if (!polledSession.equals(session)) {
                    return;
                }
                stopPolling();
                session = null;
                connected = false;
            }
            Log.w(TAG, "session taken over by another login of " + me);
            for (EMConnectionListener listener : connectionListeners) {
                try {
                    listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
                } catch (RuntimeException e) {
                    Log.e(TAG, "a connection listener failed", e);
                }
            }
        }
    }

    /** Tells the listeners when the link state of the given session changes. */
    private void setConnected(String polledSession, boolean nowConnected, int errorCode) {
        synchronized (this) {
            // connected is set true at login, so a first successful poll sends no onConnected;
            // only a change after a failed poll reaches the listeners.
            if (!polledSession.equals(session) || connected == nowConnected) {
                return;
            }
            connected = nowConnected;
        }
        for (EMConnectionListener listener : connectionListeners) {
            try {
                if (nowConnected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(errorCode);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "a connection listener failed", e);
            }
        }
    }

    private void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel(false);
            pollTask = null;
        }
    }

    private static void report(EMCallBack callback, int code, String error) {
        Log.w(TAG, "login failed (" + code + "): " + error);
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    private static ThreadFactory daemonThreads(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
