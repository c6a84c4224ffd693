package com.unity3d.ads;

/**
 * Stand-in for Unity Ads (ad services are not rebuilt):
 * told when an ad has loaded.
 */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
