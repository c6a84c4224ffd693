package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * a native ad.
 */
public class NativeAd {
}
