package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * told when an interstitial is shown and dismissed.
 */
public interface InterstitialAdListener {
    /**
     * The SDK's listener extends AdListener.
     */
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
