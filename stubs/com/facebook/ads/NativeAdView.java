package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.PlainAd;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * draws a native ad as a plain labelled view.
 */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        NativeAdLayout view = new NativeAdLayout(context);
        // Ignores the ad and shows a fixed label.
        PlainAd.label(view, "Facebook native ad", 0xFF3B5998, 120);
        return view;
    }
}
