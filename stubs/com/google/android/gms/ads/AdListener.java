package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * told when a banner has loaded.
 */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
