package com.yandex.mobile.ads.nativeads;

import android.content.Context;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * loads a native ad, filled at once.
 */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        listener.onAdLoaded(new NativeAd());
    }
}
