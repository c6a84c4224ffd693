/*
 * Yandex Mobile Ads for one activity. The unit ids are read from Config.appdata at each call, so a
 * changed config applies from the next load on. LoadInter creates the interstitial and starts
 * loading it. ShowInter shows it only once isLoaded reports true and otherwise runs the callback
 * at once. Banner and LoadNative each build new views that replace the container's children.
 */
package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeBannerView;

/**
 * Yandex Mobile Ads: banner, interstitial and native ad, with the ids of Config.appdata.getYandex().
 */
public class Network_Yandex {
    Activity activity;
    private InterstitialAd interstitialAd;

    public Network_Yandex(Activity activity) {
        this.activity = activity;
    }

    public void LoadInter() {
        // A new object is made on each call, so a load still in progress is dropped when LoadInter
        // runs again.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Config.appdata.getYandex().getInter());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void Banner(ViewGroup adContainer) {
        BannerAdView bannerAdView = new BannerAdView(activity);
        bannerAdView.setAdUnitId(Config.appdata.getYandex().getBanner());
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The callback runs once the ad is dismissed, or at once when none is loaded.
     */
    public void ShowInter(InterCallback callback) {
        // isLoaded covers the window between LoadInter and the end of the load, when the object
        // exists but has nothing to show.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            callback.call();
            return;
        }
        // The listener is set on each show, so the dismissal runs this call's callback.
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                callback.call();
            }
        });
        interstitialAd.show();
    }

    public void LoadNative(ViewGroup nativeAdContainer) {
        NativeAdLoader loader = new NativeAdLoader(activity);
        // The container changes only when an ad arrives through this listener.
        loader.setNativeAdLoadListener(nativeAd -> {
            NativeBannerView adView = new NativeBannerView(activity);
            adView.setAd(nativeAd);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        });
        // Here the unit id goes to loadAd, while the banner and the interstitial set it on their
        // objects.
        loader.loadAd(Config.appdata.getYandex().getNative());
    }
}
