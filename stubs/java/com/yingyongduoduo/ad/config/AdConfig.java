// Stand-in for the maker's ad library AdConfig: no ad network here, so every ad, notice and proxy switch is off.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AdConfig {
    private static Context appContext;
    private static String channel;
    private static String application;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void initConfig(Context context, String channel, String application) {
        init(context);
        AdConfig.channel = channel;
        AdConfig.application = application;
    }

    public static boolean isShowSplashAd() {
        return false;
    }

    public static boolean isAdEnabled() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isProxyUrl(String url) {
        return false;
    }

    public static String getInfoText(Context context) {
        return "";
    }

    public static String getNoticeText(Context context) {
        return "";
    }
}
