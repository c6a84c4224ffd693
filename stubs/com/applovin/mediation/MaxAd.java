package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): a loaded ad.
 */
public interface MaxAd {
}
