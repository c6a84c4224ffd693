package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * a banner is a plain labelled view, filled at once when loaded.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        PlainAd.label(this, "AdMob banner", 0xFF1B5E20, 50);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no ad size. The SDK throws without one.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
