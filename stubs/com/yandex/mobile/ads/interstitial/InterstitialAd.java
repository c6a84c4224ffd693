package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

import standin.PlainAd;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * a load is filled at once; a shown ad tells its listener that it was shown and dismissed, on the
 * main thread's next turn.
 */
public class InterstitialAd {
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once; Yandex loads asynchronously and may fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        PlainAd.nextTurn(() -> {
            listener.onAdShown();
            listener.onAdDismissed();
        });
    }
}
