package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): the events of an ad view or
 * an interstitial.
 */
public interface MaxAdViewAdListener {
    /**
     * The SDK has this extend MaxAdListener, which interstitials take.
     */
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdClicked(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
