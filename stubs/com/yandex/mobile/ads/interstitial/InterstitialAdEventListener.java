package com.yandex.mobile.ads.interstitial;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * told when an interstitial is shown and dismissed.
 */
public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
