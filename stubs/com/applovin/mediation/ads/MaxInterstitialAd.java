package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): a load is filled at once; a
 * shown ad tells the listener set by then that it was displayed and hidden, on the main thread's
 * next turn.
 */
public class MaxInterstitialAd {
    private MaxAdViewAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(new MaxAd() {
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        MaxAd ad = new MaxAd() {
        };
        PlainAd.nextTurn(() -> {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
