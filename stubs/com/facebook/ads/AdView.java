package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * a banner is a plain labelled view, filled at once when loaded.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * Takes no AdSize, unlike the SDK's constructor.
     */
    public AdView(Context context, String placementId) {
        super(context);
        PlainAd.label(this, "Facebook banner", 0xFF3B5998, 50);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
