package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * a native ad.
 */
public class NativeAd {
    /**
     * The SDK's NativeAd is abstract.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
