// Stand-in for the maker's ad library ScreenUtils: screen size in pixels from the DisplayMetrics.
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
