package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.PlainAd;

/**
 * Stand-in for Unity Ads (ad services are not rebuilt):
 * a load is filled at once; a shown ad tells its listener that it started and completed, on the
 * main thread's next turn.
 */
public class UnityAds {
    private static String gameId;
    private static boolean testMode;

    public static void initialize(Context context, String id, boolean test) {
        gameId = id;
        testMode = test;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Reports the ad as loaded at once; Unity Ads loads asynchronously.
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        PlainAd.nextTurn(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId);
        });
    }
}
