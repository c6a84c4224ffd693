package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): a load is filled at once with
 * a plain labelled view.
 */
public class MaxNativeAdLoader {
    private final Activity activity;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        FrameLayout view = new FrameLayout(activity);
        PlainAd.label(view, "AppLovin native ad", 0xFF0D47A1, 120);
        listener.onNativeAdLoaded(view, new MaxAd() {
        });
    }

    /**
     * Does nothing, where the SDK frees the ad.
     */
    public void destroy(MaxAd ad) {
    }
}
