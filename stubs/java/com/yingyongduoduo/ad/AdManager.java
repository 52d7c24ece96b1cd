// Stand-in for the maker's ad library AdManager: there is no ad network, so a splash ad always fails with "no ad".
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

public class AdManager {
    public static boolean isGiveHaoping;

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        if (listener != null) listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
