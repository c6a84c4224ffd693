/*
 * Wraps one Activity for Facebook Audience Network ads and reads every placement id from
 * Config.appdata, so the config must be loaded before any method runs. LoadInter creates the
 * interstitial and starts loading it, and ShowInter later shows it. A ShowInter with no LoadInter
 * before it just runs the callback. Banners and native ads are created on each call and replace
 * the given container's children.
 */
package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;

/**
 * Facebook Audience Network: banner, interstitial and native ad, with the ids of
 * Config.appdata.getFacebook().
 */
public class FacebookAd {
    Activity activity;
    private InterstitialAd interstitialAd;

    public FacebookAd(Activity activity) {
        this.activity = activity;
    }

    public void LoadInter() {
        // Each call replaces the previous interstitial object, so a load started earlier is no
        // longer reachable from this class.
        interstitialAd = new InterstitialAd(activity, Config.appdata.getFacebook().getInter());
        interstitialAd.loadAd();
    }

    /**
     * The callback runs once the banner has loaded.
     */
    public void ShowBanner(ViewGroup adContainer, InterCallback loaded) {
        AdView adView = new AdView(activity, Config.appdata.getFacebook().getBanner());
        adView.setAdListener(ad -> loaded.call());
        // Clearing the container first means repeated calls leave it with one banner view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * The callback runs once the ad is dismissed, or at once when none is loaded.
     */
    public void ShowInter(InterCallback callback) {
        // isAdLoaded is checked as well because LoadInter creates the object before its load has
        // finished.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            callback.call();
            return;
        }
        // The listener is attached at show time so that it carries this call's callback.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callback.call();
            }
        });
        interstitialAd.show();
    }

    /**
     * Unlike the other methods this one is static, so it takes the activity as a parameter. The
     * nativeAd local is captured by the listener so it can be rendered once it has loaded.
     */
    public static void ShowNative(ViewGroup nativeAdContainer, Activity activity) {
        NativeAd nativeAd = new NativeAd(activity, Config.appdata.getFacebook().getNative());
        nativeAd.setAdListener(ad -> {
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(NativeAdView.render(activity, nativeAd));
        });
        nativeAd.loadAd();
    }
}
