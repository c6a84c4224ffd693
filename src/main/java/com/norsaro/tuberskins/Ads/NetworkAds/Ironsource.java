/*
 * Drives the static IronSource SDK for one activity. The constructor initialises the SDK with the
 * app key from Config.appdata, so the object can only be built after the config has loaded. The
 * interstitial lives inside the SDK, so LoadInter and ShowInter share no field. The only state
 * held here is the current banner, which DestroyBanner releases.
 */
package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;

/**
 * IronSource: one banner at a time and the interstitial, with the app key Config.appdata.getIronKey().
 */
public class Ironsource {
    Activity activity;
    private IronSourceBannerLayout banner;

    public Ironsource(Activity activity) {
        this.activity = activity;
        IronSource.init(activity, Config.appdata.getIronKey());
    }

    public void LoadInter() {
        IronSource.loadInterstitial();
    }

    public void ShowBanner(ViewGroup adContainer) {
        // The field keeps only the newest banner, so DestroyBanner releases only the one made by
        // the last call.
        banner = IronSource.createBanner(activity);
        adContainer.removeAllViews();
        adContainer.addView(banner);
        IronSource.loadBanner(banner);
    }

    /**
     * The callback runs once the ad is closed, or at once when none is ready.
     */
    public void ShowInter(InterCallback callback) {
        // Without a ready ad the callback runs synchronously, so the caller's flow is not held up.
        if (!IronSource.isInterstitialReady()) {
            callback.call();
            return;
        }
        // The SDK holds one global listener, so each show replaces the one set by the call before.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                callback.call();
            }
        });
        IronSource.showInterstitial();
    }

    public void DestroyBanner() {
        if (banner != null) {
            IronSource.destroyBanner(banner);
            // The field is cleared so that a second DestroyBanner does nothing.
            banner = null;
        }
    }
}
