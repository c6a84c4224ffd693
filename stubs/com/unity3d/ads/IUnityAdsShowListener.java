package com.unity3d.ads;

/**
 * Stand-in for Unity Ads (ad services are not rebuilt):
 * told when a shown ad starts and completes.
 */
public interface IUnityAdsShowListener {
    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowComplete(String placementId);
}
