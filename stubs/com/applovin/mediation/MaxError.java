package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): why an ad failed.
 */
public interface MaxError {
    /**
     * The SDK's MaxError also has getCode.
     */
    String getMessage();
}
