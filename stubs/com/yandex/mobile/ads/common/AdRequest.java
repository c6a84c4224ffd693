package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads (ad services are not rebuilt):
 * a request for an ad.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
