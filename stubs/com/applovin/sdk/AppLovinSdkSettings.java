package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): the SDK's settings.
 */
public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();

    /**
     * Kept but unused. The SDK serves test ads to these devices.
     */
    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds = new ArrayList<>(ids);
    }
}
