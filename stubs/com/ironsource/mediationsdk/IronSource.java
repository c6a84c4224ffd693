package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

import standin.PlainAd;

/**
 * Stand-in for the IronSource SDK (ad services are not rebuilt): one interstitial, filled at once
 * when loaded, that tells its listener it was opened and closed on the main thread's next turn;
 * banners are plain labelled views.
 */
public class IronSource {
    private static String appKey;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Ready at once, with no onInterstitialAdReady call as the SDK makes.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
        InterstitialListener listener = interstitialListener;
        PlainAd.nextTurn(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        PlainAd.label(banner, "IronSource banner", 0xFF00695C, 50);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
