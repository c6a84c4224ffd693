/*
 * Static dispatcher that routes ad requests to one network, chosen by strings in Config.appdata
 * settings: getAdsType for banners and interstitials, getNativeType for native slots. Init must
 * run first, because it creates each network wrapper and fills the static fields the other methods
 * dereference. Interstitials are loaded in Init and reloaded after each show, because ShowInter
 * wraps the caller's callback so that LoadInter runs first.
 */
package com.norsaro.tuberskins.Ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.norsaro.tuberskins.Ads.NetworkAds.ApplovinMax;
import com.norsaro.tuberskins.Ads.NetworkAds.FacebookAd;
import com.norsaro.tuberskins.Ads.NetworkAds.Ironsource;
import com.norsaro.tuberskins.Ads.NetworkAds.Network_Admob;
import com.norsaro.tuberskins.Ads.NetworkAds.Network_UnityAd;
import com.norsaro.tuberskins.Ads.NetworkAds.Network_Yandex;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.Utils.Config;

public class ShowAds {
    static Activity activity;
    static FacebookAd fb;
    static Network_UnityAd unityAd;
    static Ironsource iron;
    static Network_Yandex yandex;
    static Network_Admob admob;
    static ApplovinMax applovinMax;

    /**
     * All wrappers are built whatever type is configured, and they are built before LoadInter,
     * which needs them. Calling Init again replaces every wrapper.
     */
    public static void Init(Activity activity1) {
        activity = activity1;
        fb = new FacebookAd(activity);
        admob = new Network_Admob(activity, Config.appdata.getAdmob());
        unityAd = new Network_UnityAd(activity);
        applovinMax = new ApplovinMax(activity);
        iron = new Ironsource(activity);
        yandex = new Network_Yandex(activity);
        LoadInter();
    }


    public static void LoadInter() {
        // Matching is exact and case-sensitive, so "Admob" matches but "admob" does not.
        // "Applovin" and unknown values load nothing here; ApplovinMax loads its own interstitial
        // after SDK init and after each show.
        switch (Config.appdata.getSettings().getAdsType()) {
            case "iron":
                iron.LoadInter();
                break;

            case "yandex":
                yandex.LoadInter();
                break;
            case "Admob":
                admob.LoadInter();
                break;

            case "Unity":
                unityAd.LoadInter();
                break;

            case "facebook":
                fb.LoadInter();
                break;

        }
    }


    public static void ShowBanner(ViewGroup adContainer) {
        // Any exception thrown while requesting a banner, including a NullPointerException when
        // Init has not run, is printed and swallowed, so the caller continues without a banner.
        try {
            switch (Config.appdata.getSettings().getAdsType()) {
                case "facebook":
                    fb.ShowBanner(adContainer, () -> {
                    });
                    break;


                case "iron":
                    iron.ShowBanner(adContainer);
                    break;

                case "yandex":
                    yandex.Banner(adContainer);
                    break;

                case "Admob":
                    admob.showBanner(adContainer, () -> {
                    });
                    break;

                case "Unity":
                    unityAd.ShowBanner(adContainer, () -> {
                    });
                    break;
                case "Applovin":
                    applovinMax.createBannerAd(adContainer);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void ShowNative(ViewGroup nativeadContainer) {
        // This switch uses the separate native setting. A value with no case, such as "iron" or
        // "Unity", leaves the container untouched.
        switch (Config.appdata.getSettings().getNativeType()) {

            case "facebook":
                FacebookAd.ShowNative(nativeadContainer, activity);

                break;

            case "yandex":
                yandex.LoadNative(nativeadContainer);

                break;


            case "Admob":
                admob.AdmobNative(nativeadContainer);

                break;
            case "Applovin":
                // The container is cleared first because createMrecAd appends its view without
                // removing earlier ones.
                nativeadContainer.removeAllViews();
                applovinMax.createMrecAd(nativeadContainer);
                break;
        }

    }

    public static void ShowInter(InterCallback adClosed) {
        switch (Config.appdata.getSettings().getAdsType()) {
            case "facebook":
                fb.ShowInter(() -> {
                    LoadInter();
                    adClosed.call();
                });
                break;

            case "yandex":
                yandex.ShowInter(() -> {
                    LoadInter();
                    adClosed.call();
                });
                break;


            case "iron":
                iron.ShowInter(() -> {
                    LoadInter();
                    adClosed.call();

                });
                break;

            case "Admob":
                admob.showInterstitial(() -> {
                    LoadInter();

                    adClosed.call();
                });

                break;

            case "Unity":
                unityAd.ShowInter(() -> {
                    LoadInter();

                    adClosed.call();
                });
                break;


            case "Applovin":
                applovinMax.ShowInter(() -> {
                    LoadInter();
                    adClosed.call();
                });
                break;

            default:
                // An unknown type still calls adClosed, so flows that wait for the interstitial
                // continue; LoadInter does nothing for such a value.
                LoadInter();
                adClosed.call();
                break;
        }
    }


    public static void ShowOpenAd() {
    }

    public static void Destroy() {
        // Only the iron banner is torn down. If Init never ran, iron is null, and the resulting
        // exception is printed rather than thrown.
        try {
            iron.DestroyBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
