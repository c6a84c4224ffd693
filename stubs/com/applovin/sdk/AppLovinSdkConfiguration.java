package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK (ad services are not rebuilt): what initialization reports.
 */
public class AppLovinSdkConfiguration {
}
