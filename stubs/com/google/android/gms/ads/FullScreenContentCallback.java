package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (ad services are not rebuilt):
 * told when a full screen ad is shown and dismissed.
 */
public abstract class FullScreenContentCallback {
    /**
     * The SDK also has onAdFailedToShowFullScreenContent.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
