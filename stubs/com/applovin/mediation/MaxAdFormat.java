package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): the formats of an ad view.
 */
public enum MaxAdFormat {
    /**
     * Only two formats. The SDK defines more, such as INTERSTITIAL.
     */
    BANNER, MREC
}
