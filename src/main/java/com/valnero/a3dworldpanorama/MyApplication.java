/*
 * Sets up process-wide services when the app starts. onCreate stores the instance that getInstance
 * returns, creates the shared PoiModel, initializes the cache, runs UMConfigure pre-initialization
 * when the privacy flag is unset, loads ad configuration and installs a StrictMode VM policy.
 * attachBaseContext runs MultiDex.install before onCreate, so classes in secondary dex files can
 * be loaded. initBaiduSdk and setWebViewSuffix are not called in this class; setWebViewSuffix
 * relies on getProcessName.
 */
package com.valnero.a3dworldpanorama;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.valnero.a3dworldpanorama.bean.PoiModel;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.NetApplication;
import com.valnero.net.net.util.PublicUtil;
import com.valnero.net.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends NetApplication {
    public static PoiModel poiModel;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Scans the running processes for the one whose pid matches this process. Returns null for a
     * null context, when no entry matches, or when the lookup throws, for example on a null
     * process list.
     */
    public static String getProcessName(Context myProcessContext) {
        if (myProcessContext == null) {
            return null;
        } else {
            try {
                ActivityManager manager = (ActivityManager) myProcessContext.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                    if (processInfo.pid == android.os.Process.myPid()) {
                        return processInfo.processName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    @RequiresApi(
            api = Build.VERSION_CODES.P
    )
    public static void setWebViewSuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // The main process is named after the package and keeps the default WebView data
            // directory; any other process gets its own suffix, because from API 28 WebView cannot
            // share one data directory across processes.
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void initBaiduSdk() {
        try {
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If the call with privacy consent throws, initialization is retried with the
            // Application itself as the context.
            SDKInitializer.initialize(this);
        }
        // BD09LL is set after either path, so coordinates passed to and from the SDK use that
        // system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        poiModel = new PoiModel();
        CacheUtils.init(this);
        // Pre-initialization runs only while the stored isReadPrivacy flag is false or absent; the
        // cast expects a Boolean to be stored under that key.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }

        AdConfig.init(this);

        //声明StrictMode
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        // detectFileUriExposure is available only from API 24, and the built policy replaces the
        // VM policy for the whole process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        StrictMode.setVmPolicy(builder.build());
    }
}
