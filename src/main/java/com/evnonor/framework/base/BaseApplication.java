package com.evnonor.framework.base;

import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.evnonor.framework.FrameworkConfig;

/**
 * Application base. onCreate reads {@link FrameworkConfig#getCrashConfig()}, so the crash settings
 * must be written before super.onCreate().
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        FrameworkConfig.getConfig().setApplication(this);
        if (FrameworkConfig.getCrashConfig().crashCatch
                && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
    }

    /**
     * Logs every uncaught exception. With showCrashUI the previous handler (the system's crash
     * screen) takes over; without it a crash of the main thread ends the process quietly and a
     * crash of any other thread only ends that thread.
     */
    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), e);
            if (FrameworkConfig.getCrashConfig().showCrashUI && previous != null) {
                previous.uncaughtException(thread, e);
            } else if (thread == Looper.getMainLooper().getThread()) {
                Process.killProcess(Process.myPid());
            }
        }
    }
}
