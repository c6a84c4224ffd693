package com.facebook.ads;

import android.content.Context;

import standin.PlainAd;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * a load is filled at once; a shown ad tells its listener that it was displayed and dismissed,
 * on the main thread's next turn.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loaded at once and never calls onAdLoaded, as the SDK does.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        PlainAd.nextTurn(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
