/*
 * Hides a banner container only when AdConfig reports ads as disabled. With ads enabled, or a null
 * container, it changes nothing.
 */
package com.valnero.a3dworldpanorama.act;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.config.AdConfig;

public class AdHelper {

    private AdHelper() {
    }

    public static void showBanner(ViewGroup container, Activity activity) {
        if (container != null && !AdConfig.isAdEnabled()) {
            container.setVisibility(View.GONE);
        }
    }
}
