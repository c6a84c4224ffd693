package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * shows a native ad as a plain labelled view.
 */
public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The SDK keeps the children instead of replacing them.
        removeAllViews();
        PlainAd.label(this, "AdMob native ad", 0xFF1B5E20, 120);
    }
}
