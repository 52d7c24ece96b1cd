// Stand-in for the Baidu panorama SDK's BMapManager: no key server here, so init always succeeds (state 0 = granted).
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public static boolean isIllegalPanoSDKUser() {
        return false;
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(0));
        return true;
    }
}
