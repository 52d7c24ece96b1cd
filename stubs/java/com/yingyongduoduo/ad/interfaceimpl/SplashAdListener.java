// Stand-in for the maker's ad library SplashAdListener: the splash ad's events.
package com.yingyongduoduo.ad.interfaceimpl;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdTick(long timeLeft);

    void onAdFailed(String msg);

    void onAdPresent();

    void onAdClick();
}
