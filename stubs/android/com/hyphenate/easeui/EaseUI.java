/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): the UI kit's singleton. init() initialises the
 * chat SDK (EMClient), makes the notifier and, on an Application context, counts the started
 * activities so hasForegroundActivies() can tell whether the app is on screen (activities started
 * before init are not seen). It also holds the app's settings and user-profile providers.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class EaseUI {
    private static EaseUI instance;

    private final Set<Activity> startedActivities =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>()));
    private volatile EaseNotifier notifier;
    private volatile EaseSettingsProvider settingsProvider;
    private volatile EaseUserProfileProvider userProvider;
    private boolean initialised;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Initialises the chat SDK and the UI kit once; later calls do nothing. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (initialised) {
            return true;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
        initialised = true;
        return true;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /** The notifier; null until init has run. */
    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** Whether at least one of the app's activities is started (visible). */
    public boolean hasForegroundActivies() {
        return !startedActivities.isEmpty();
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    public interface EaseUserProfileProvider {
        /** The profile for an IM account, or null when unknown. */
        EaseUser getUser(String username);
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities.add(activity);
            // The user sees the app again, so the counts of the pending notification start over.
            EaseNotifier n = notifier;
            if (n != null) {
                n.reset();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities.remove(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            startedActivities.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
