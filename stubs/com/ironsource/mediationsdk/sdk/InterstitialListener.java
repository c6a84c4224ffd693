package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource SDK (ad services are not rebuilt): told when the interstitial is
 * opened and closed.
 */
public interface InterstitialListener {
    /**
     * The SDK's listener also has ready and failure events.
     */
    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
