/*
 * Android helpers for reading manifest meta-data, the app label and icon, hiding the soft keyboard
 * and converting dp to pixels.
 */
package com.valnero.net.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PublicUtil {

    /**
     * Returns the value as text, so integer meta-data 5 becomes 5; a missing key, a null context
     * or any lookup error gives an empty string.
     */
    @SuppressWarnings("deprecation")
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label != null ? label.toString() : "";
    }

    public static int getIconDrawable(Context context) {
        // The resource id of the app icon, which is 0 when none is set.
        return context.getApplicationInfo().icon;
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service or the view is null.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2Px(Context context, int dip) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5, plus
        // 0.5 makes 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
