package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * a native ad, filled at once when loaded.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once, unlike the SDK's network load.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }
}
