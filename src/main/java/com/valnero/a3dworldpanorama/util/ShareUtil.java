/*
 * Builds a share message around PublicUtil.getAppName and offers it as plain text through the
 * system share chooser; one variant appends a download URL.
 */
package com.valnero.a3dworldpanorama.util;

import android.app.Activity;
import android.content.Intent;

import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.util.PublicUtil;

public class ShareUtil {

    private ShareUtil() {
    }

    public static void shareWithLink(Activity activity) {
        // The URL is the app_download_url config read through the cached login data, with empty
        // text as the default when unset.
        share(activity, "我正在使用【" + PublicUtil.getAppName(activity) + "】看全球街景，快来一起看看吧！下载地址："
                + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    public static void shareWithoutLink(Activity activity) {
        share(activity, "我正在使用【" + PublicUtil.getAppName(activity) + "】看全球街景，快去应用市场搜索下载吧！");
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
