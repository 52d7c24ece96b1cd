// Stand-in for the Baidu Map SDK's SDKInitializer: records the privacy consent, the context and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static Context appContext;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("Baidu map SDK: privacy not agreed");
        }
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void setCoordType(CoordType type) {
        // Only stored here; nothing in the stubs converts coordinates to it.
        coordType = type;
    }
}
