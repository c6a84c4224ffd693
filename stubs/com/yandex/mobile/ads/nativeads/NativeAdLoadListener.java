package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * told when a native ad has loaded.
 */
public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd nativeAd);
}
