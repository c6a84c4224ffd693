package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

import standin.PlainAd;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * a banner is a plain labelled view, filled when loaded.
 */
public class BannerAdView extends FrameLayout {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Filled at once; Yandex loads asynchronously.
        removeAllViews();
        PlainAd.label(this, "Yandex banner", 0xFFB71C1C, 50);
    }
}
