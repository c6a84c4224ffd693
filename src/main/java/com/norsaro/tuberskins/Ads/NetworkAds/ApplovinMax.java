/*
 * Wraps AppLovin MAX for one Activity. The constructor configures and initializes the SDK, and the
 * init callback creates and loads the first interstitial. Ad unit IDs are read from Config.appdata
 * when the object is built, so that data must already be loaded. ShowInter shows a ready
 * interstitial, routes its finish events to the caller's callback and then calls
 * createInterstitialAd, so after a show the interstitialAd field refers to a fresh ad that is
 * loading. Banner and MREC views share the adView field, while native ads keep their loader and
 * last ad in separate fields for cleanup.
 */
package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ApplovinMax {
    /**
     * These IDs are read during field initialization, before the constructor body runs, so a null
     * Config.appdata or getApplovin() result makes construction fail.
     */
    String Banner = Config.appdata.getApplovin().getBanner();
    String Inter = Config.appdata.getApplovin().getInter();
    String applovinNative_id = Config.appdata.getApplovin().getNative();
    Activity activity;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures to set the backoff delay. createInterstitialAd
     * does not reset it, so a new ad continues from the previous count until one load succeeds.
     */
    private int retryAttempt;
    /**
     * Holds the last native ad delivered to createNativeAd's listener, so the next load can
     * destroy it through the loader.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds the view from the most recent createBannerAd or createMrecAd call.
     */
    private MaxAdView adView;
    private String TAG = "Applovin_";

    public ApplovinMax(Activity context) {
        activity = context;

        // The provider and test-device settings are applied before initializeSdk, so they are in
        // effect when initialization runs.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("3f4ade79-5b7d-4f0a-a2c5-fb0663314669"));

        // The interstitial is only created in this callback, so a ShowInter call made before
        // initialization finishes finds interstitialAd null and calls its callback at once.
        AppLovinSdk.initializeSdk(context, configuration -> {
            // AppLovin SDK is initialized, start loading ads
            createInterstitialAd();
        });

    }

    /**
     * Each call creates a new banner and appends it without clearing the container, so repeated
     * calls stack banners. Every listener method is empty, so load failures are neither retried
     * nor reported.
     */
    public void createBannerAd(ViewGroup bannerContainer) {
        adView = new MaxAdView(Banner, activity);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

            }
        });

        // Set background or background color for banners to still be visible
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.setBackgroundColor(Color.TRANSPARENT);

        bannerContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Creates a new interstitial and starts loading it. The listener keeps it stocked: a
     * successful load resets the backoff, a failed load retries after a delay, and a display
     * failure or hide reloads the same object.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(Inter, activity);
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Reset retry attempt
                retryAttempt = 0;

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

                retryAttempt++;
                // The delay is 2^min(6, retryAttempt) seconds. The first failure waits 2^1 = 2 s
                // (2000 ms), the third waits 8 s, and the seventh is still capped at 2^6 = 64 s.
                final long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // new Handler() binds to the looper of the thread running this callback. The retry
                // reloads whatever object interstitialAd refers to when it fires, which may be a
                // newer ad if ShowInter replaced it in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Interstitial ad failed to display. Load the next ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }

    /**
     * The callback runs exactly once when the ad is hidden or fails to display, or right away when
     * no ad is ready. Replacing the listener after showAd drops the retry and reload handlers from
     * createInterstitialAd for this ad, which is destroyed once it is done.
     */
    public void ShowInter(InterCallback callback) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            // The local copy is captured by the new listener, so destroy targets the ad that was
            // shown even after createInterstitialAd reassigns the field.
            MaxInterstitialAd shownAd = interstitialAd;
            interstitialAd.showAd();
            interstitialAd.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A load failure reported on the shown ad also ends the flow, so the caller is
                    // not left waiting.
                    callback.call();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    shownAd.destroy();
                    callback.call();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    shownAd.destroy();
                    callback.call();
                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });
            // A fresh interstitial is loaded for the next call; the shown one keeps the listener
            // set just above. When no ad is ready, the current one goes on loading.
            createInterstitialAd();
        } else {
            callback.call();
        }
    }

    /**
     * Each call builds a new loader and overwrites nativeAdLoader, so the cleanup in
     * onNativeAdLoaded goes through the latest call's loader. A loaded view replaces everything in
     * the container. Failures are only logged, which leaves the container's existing content in
     * place.
     */
    public void createNativeAd(FrameLayout nativeAdContainer) {
        nativeAdLoader = new MaxNativeAdLoader(applovinNative_id, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            public void onNativeAdLoaded(final View nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                Log.d(TAG, "onNativeAdLoadFailed: " + adUnitId + ": " + error.getMessage());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
                super.onNativeAdClicked(ad);
            }
        });


        nativeAdLoader.loadAd();
    }

    /**
     * Shows a fixed 300x250 dp rectangle. dpToPx scales by screen density; for example, at density
     * 2.0 the view is 600x500 px. Like createBannerAd, it appends without clearing the container,
     * and its listener ignores every event.
     */
    public void createMrecAd(ViewGroup bannerContainer) {
        adView = new MaxAdView(applovinNative_id, MaxAdFormat.MREC, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

            }
        });

        int widthDp = 300;
        int heightDp = 250;
        int widthPx = AppLovinSdkUtils.dpToPx(activity, widthDp);
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);


        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        bannerContainer.addView(adView);
        adView.loadAd();
    }


}
