package com.norsaro.tuberskins.Utils;

/**
 * A single no-argument callback, run once the interstitial step is done.
 */
public interface InterstetialCallback {
    public void call();
}
