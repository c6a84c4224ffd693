package com.norsaro.tuberskins.Ads.NetworkAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

/**
 * Unity Ads: banner and interstitial, with the game id, test mode and placements of Config.appdata.
 */
public class Network_UnityAd {
    Activity activity;
    /**
     * These are read when the object is made, so Config.appdata must already be set. Later changes
     * to it are not seen here.
     */
    String Banner = Config.appdata.getUnity().getBanner();
    String Inter = Config.appdata.getUnity().getInter();
    private boolean interLoaded;

    public Network_UnityAd(Activity activity) {
        this.activity = activity;
        UnityAds.initialize(activity, Config.appdata.getUnityID(), Config.appdata.getUnityTestMode());
    }

    public void LoadInter() {
        // The flag is set only when the placement reports it has loaded.
        UnityAds.load(Inter, placementId -> interLoaded = true);
    }

    /**
     * The callback runs once the banner has loaded.
     */
    public void ShowBanner(ViewGroup adContainer, InterCallback loaded) {
        BannerView bannerView = new BannerView(activity, Banner);
        bannerView.setListener(banner -> loaded.call());
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        bannerView.load();
    }

    /**
     * The callback runs once the ad has been watched, or at once when none is loaded.
     */
    public void ShowInter(InterCallback callback) {
        if (!interLoaded) {
            callback.call();
            return;
        }
        // Cleared before showing, so one load allows one show.
        interLoaded = false;
        UnityAds.show(activity, Inter, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            // Only a completed showing continues the caller's flow.
            @Override
            public void onUnityAdsShowComplete(String placementId) {
                callback.call();
            }
        });
    }
}
