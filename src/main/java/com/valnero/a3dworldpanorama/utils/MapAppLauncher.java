/*
 * Checks by package name whether each of three map apps is installed, and opens one on a driving
 * route to a point through its own URI scheme. The check and open methods are independent: opening
 * does not check installation and reports failure with a toast instead.
 */
package com.valnero.a3dworldpanorama.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;

/** Route to a point in the Tencent, Amap or Baidu map app. */
public class MapAppLauncher {

    /**
     * Package names the intents are pinned to and that isInstalled looks up.
     */
    private static final String TENCENT = "com.tencent.map";
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    private MapAppLauncher() {
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT);
    }

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, AMAP);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    public static void openTencentMap(Context context, LatLng point, String name) {
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&tocoord=" + point.latitude + "," + point.longitude
                + "&to=" + encode(name));
    }

    public static void openAmap(Context context, LatLng point, String name) {
        open(context, AMAP, "androidamapuri://route/plan/?dlat=" + point.latitude + "&dlon=" + point.longitude
                + "&dname=" + encode(name) + "&dev=0&t=0");
    }

    public static void openBaiduMap(Context context, LatLng point, String name) {
        // coord_type=bd09ll marks the numbers as Baidu BD-09 coordinates; the other two URIs pass
        // the same numbers with no coordinate type.
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + point.latitude + "," + point.longitude
                + "|name:" + encode(name) + "&coord_type=bd09ll&mode=driving");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Null names become empty; Uri.encode escapes reserved characters, so a name like A&B|C
     * becomes A%26B%7CC and cannot split the query.
     */
    private static String encode(String name) {
        return Uri.encode(name == null ? "" : name);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With the package pinned, an absent app raises ActivityNotFoundException, shown here
            // as a short toast.
            Toast.makeText(context, "无法打开地图", Toast.LENGTH_SHORT).show();
        }
    }
}
