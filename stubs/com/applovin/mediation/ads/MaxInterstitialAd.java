package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK (ad services are not rebuilt): a load is filled at once; a
 * shown ad tells the listener set by then that it was displayed and hidden, on the main thread's
 * next turn, or that it failed to display when its activity is finishing. live counts the
 * instances made and not yet destroyed.
 */
public class MaxInterstitialAd {
    /**
     * Only this stub has this count. The SDK has none.
     */
    public static int live;
    private final Activity activity;
    private MaxAdViewAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
        live++;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready at once, unlike the SDK's network load.
     */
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
        boolean finishing = activity.isFinishing();
        PlainAd.nextTurn(() -> {
            if (finishing) {
                listener.onAdDisplayFailed(ad, () -> "the activity is finishing");
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
        live--;
    }
}
