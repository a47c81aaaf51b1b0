package com.evnonor.framework;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Global settings of the framework. The app writes them in Application.onCreate; the crash
 * settings must be written before BaseApplication.onCreate runs.
 */
public class FrameworkConfig {

    /**
     * Verbose logging switch, for example HTTP body logging in the app's Retrofit clients.
     */
    public static boolean showLog = false;

    private static final Config CONFIG = new Config();
    private static final CrashConfig CRASH_CONFIG = new CrashConfig();

    public static Config getConfig() {
        return CONFIG;
    }

    public static CrashConfig getCrashConfig() {
        return CRASH_CONFIG;
    }

    public static class Config {
        /**
         * Trust every certificate and host name in HTTP clients built by the framework.
         */
        public boolean useUnsafeHttps = false;
        /**
         * Name of the HTTP cache folder inside the app cache directory.
         */
        public String cacheDir = "http_cache";

        private Application application;
        private Handler handler;

        public void setApplication(Application application) {
            this.application = application;
        }

        /**
         * One main-thread Handler for the whole app, so callbacks posted on it can also be removed
         * through it later.
         */
        public synchronized Handler getHandler() {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    public static class CrashConfig {
        /**
         * Install a global handler for uncaught exceptions that logs them.
         */
        public boolean crashCatch = false;
        /**
         * After logging, hand the crash on to the system so it shows its crash screen.
         */
        public boolean showCrashUI = true;
    }
}
