package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): a banner or MREC is a plain
 * labelled view, filled at once when loaded.
 */
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        if (format == MaxAdFormat.MREC) {
            PlainAd.label(this, "AppLovin MREC", 0xFF0D47A1, 0);
        } else {
            PlainAd.label(this, "AppLovin banner", 0xFF0D47A1, 50);
        }
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the load at once, unlike the SDK's network load.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(new MaxAd() {
            });
        }
    }
}
