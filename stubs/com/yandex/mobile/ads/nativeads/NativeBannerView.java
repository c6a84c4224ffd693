package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * shows a native ad as a plain labelled view.
 */
public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd nativeAd) {
        removeAllViews();
        PlainAd.label(this, "Yandex native ad", 0xFFB71C1C, 120);
    }
}
