package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * told when an interstitial has loaded.
 */
public abstract class InterstitialAdLoadCallback {
    /**
     * The SDK's callback also has onAdFailedToLoad.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
