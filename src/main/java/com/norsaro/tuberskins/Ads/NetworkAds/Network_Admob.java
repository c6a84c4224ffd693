/*
 * Google Mobile Ads for one activity, with unit ids taken from the Adtype passed in rather than
 * from Config. LoadInter fills the interstitialAd field asynchronously, and only when a load
 * succeeds. showInterstitial consumes that field, so each loaded ad is shown at most once and the
 * next one needs another LoadInter. Banner and native views are built on each call and replace the
 * container's children.
 */
package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.modules.Adtype;

/**
 * Google Mobile Ads: banner, interstitial and native ad, with the ids it is given.
 */
public class Network_Admob {
    Activity activity;
    Adtype ids;
    private InterstitialAd interstitialAd;

    public Network_Admob(Activity activity, Adtype ids) {
        this.activity = activity;
        this.ids = ids;
    }

    public void LoadInter() {
        // The field is assigned only in onAdLoaded. A failed load leaves it unchanged, so with
        // nothing loaded showInterstitial calls the callback at once.
        InterstitialAd.load(activity, ids.getInter(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * The callback runs once the banner has loaded.
     */
    public void showBanner(ViewGroup adContainer, InterCallback loaded) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(ids.getBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded.call();
            }
        });
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // loaded runs only from onAdLoaded, so a banner that fails to load never calls it.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The callback runs once the ad is dismissed, or at once when none is loaded. An ad is shown
     * only once.
     */
    public void showInterstitial(InterCallback callback) {
        if (interstitialAd == null) {
            callback.call();
            return;
        }
        // The content callback is attached on each show, so the dismissal runs this call's
        // callback.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.call();
            }
        });
        interstitialAd.show(activity);
        // The field is cleared right after show. A second call before the next LoadInter then runs
        // its callback at once instead of showing the same ad again.
        interstitialAd = null;
    }

    public void AdmobNative(ViewGroup nativeAdContainer) {
        // Each native ad that loads goes into a new NativeAdView, which replaces whatever the
        // container held.
        new AdLoader.Builder(activity, ids.getNative()).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
