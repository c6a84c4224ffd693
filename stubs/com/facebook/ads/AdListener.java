package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (ad services are not rebuilt):
 * told when an ad has loaded.
 */
public interface AdListener {
    /**
     * The SDK's AdListener also has onError and onAdClicked.
     */
    void onAdLoaded(Ad ad);
}
