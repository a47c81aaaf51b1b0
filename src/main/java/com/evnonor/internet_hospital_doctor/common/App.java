/*
 * Sets up the application process. The static block runs once when the class loads and registers
 * vector-drawable support and SmartRefreshLayout defaults, which apply to every refresh layout
 * created afterwards. onCreate sets the framework flags before super.onCreate, then stores the
 * static instance and starts push, IM notification, the logger and the IM logout observer. Last,
 * it uses reflection to mark the hidden-API warning as already shown.
 */
package com.evnonor.internet_hospital_doctor.common;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.internet_hospital_doctor.common.global.ImLogoutObserver;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SettingManager;
import com.hyphenate.easeui.IMManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import sj.mblog.L;
import sj.mblog.MBPrinter;
import sj.mblog.parser.JsonParser;
import sj.mblog.parser.ObjectParser;
import sj.mblog.parser.UrlParser;

public class App extends BaseApplication {
    private static final String TAG = "App";
    /**
     * Null until onCreate assigns it, so getContext returns null if called earlier.
     */
    private static App context;

    static {
        //允许从资源中使用矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Runs for each new SmartRefreshLayout: load-more is disabled while content fills less
        // than one page, and content scrolls after a refresh completes.
        SmartRefreshLayout.setDefaultRefreshInitializer((textContext, layout) -> {
            //是否在列表不满一页时候开启上拉加载功能
            layout.setEnableLoadMoreWhenContentNotFull(false);
            //刷新完成后是否滚动内容
            layout.setEnableScrollContentWhenRefreshed(true);
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((textContext, layout) -> {
            // Every layout without an explicit header gets a FalsifyHeader.
            return new FalsifyHeader(textContext);
        });
    }

    public static App getContext() {
        return context;
    }

    public static boolean isDebug() {
        // Returns false regardless of build type.
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can be loaded by the time onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // These flags are set before super.onCreate, so they are already in place while
        // BaseApplication initializes.
        FrameworkConfig.getConfig().useUnsafeHttps = false;
        FrameworkConfig.getCrashConfig().crashCatch = true;
        FrameworkConfig.getCrashConfig().showCrashUI = false;
        super.onCreate();
        this.context = this;

        PushManager.initCloudChannel(this);
        // IM notifications start out matching the setting stored by SettingManager.
        IMManager.getInstance().setIsNeedNotify(SettingManager.isIsNotificationOpen());

        FrameworkConfig.getConfig().setApplication(this);
        L
                .initPrinter(new MBPrinter())
                .setTag("->>")
                .setPrint(L.PRINT.NONE)
                .setParserList(new JsonParser(), new UrlParser(), new ObjectParser());
        ImLogoutObserver.get().observe(this);
        closeAndroidPDialog();
    }

    //通过反射关闭Android P上的隐藏API警告弹窗
    private void closeAndroidPDialog() {
        // Each reflective step has its own try, so a failure in the first step does not skip the
        // second. Exceptions are only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // invoke(null) works because currentActivityThread is static. The flag is then set on
            // the returned instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
