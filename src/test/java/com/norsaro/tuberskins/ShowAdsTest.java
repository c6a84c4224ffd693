/*
 * Starts a locally configured MainActivity, then for each network rewrites the ads and native
 * types in the shared Config.appdata and calls ShowAds.Init again. checkNetwork puts a banner and
 * a native ad into fresh containers and compares their flattened texts with the text each
 * network's views are expected to show. It also runs the interstitial callback check twice. The
 * other tests cover the no-ad fallback, IronSource banner teardown and MyApplication passing calls
 * on to ShowAds.
 */
package com.norsaro.tuberskins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norsaro.tuberskins.Activities.MainActivity;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.Utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: ShowAds routes banners, interstitials and native ads to each network that it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowAdsTest {
    private MainActivity activity;
    private int calls;

    @Before
    public void setUp() {
        activity = MainActivityTest.startLocal();
    }

    private void init(String adsType) {
        // Setting both types to one name lets checkNetwork expect that network for every kind of
        // ad.
        Config.appdata.getSettings().setAdsType(adsType);
        Config.appdata.getSettings().setNativeType(adsType);
        ShowAds.Init(activity);
    }

    /**
     * Joins the texts of all TextViews under the view, depth-first and with no separator. A view
     * that is neither kind gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * The callback runs once, on the turn after the show, and again after the next show: a fresh
     * ad was loaded.
     */
    private void checkInterstitialShownTwice() {
        // The assertion before idle shows the callback does not run synchronously, only after the
        // main looper turns. A second pass succeeding shows that an ad was ready again.
        calls = 0;
        for (int shown = 1; shown <= 2; shown++) {
            ShowAds.ShowInter(() -> calls++);
            assertEquals(shown - 1, calls);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, calls);
        }
    }

    private void checkNetwork(String adsType, String banner, String nativeAd) {
        init(adsType);
        RelativeLayout container = new RelativeLayout(activity);
        ShowAds.ShowBanner(container);
        assertEquals(banner, texts(container));
        checkInterstitialShownTwice();
        // A null nativeAd skips the native check, as the Unity and IronSource tests do.
        if (nativeAd != null) {
            RelativeLayout nativeContainer = new RelativeLayout(activity);
            ShowAds.ShowNative(nativeContainer);
            assertEquals(nativeAd, texts(nativeContainer));
        }
    }

    @Test
    public void applovin() {
        // The count is read first so the check is relative to what setUp already created.
        int live = MaxInterstitialAd.live;
        checkNetwork(Config.applovin, "AppLovin banner", "AppLovin MREC");
        // Only the interstitial loaded for the next call is left: each shown one was destroyed.
        assertEquals(live + 1, MaxInterstitialAd.live);
        // One that fails to display, as its activity is finishing, still runs the callback.
        activity.finish();
        // calls is 2 after the two shows in checkNetwork, so 3 means this failed show still called
        // back after the idle.
        ShowAds.ShowInter(() -> calls++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, calls);
    }

    @Test
    public void facebook() {
        checkNetwork(Config.fb, "Facebook banner", "Facebook native ad");
    }

    @Test
    public void yandex() {
        checkNetwork(Config.Yandex, "Yandex banner", "Yandex native ad");
    }

    @Test
    public void admob() {
        checkNetwork(Config.Admob, "AdMob banner", "AdMob native ad");
    }

    @Test
    public void unity() {
        checkNetwork(Config.Unity, "Unity banner", null);
    }

    @Test
    public void ironsourceAndDestroy() {
        checkNetwork(Config.iron, "IronSource banner", null);
        RelativeLayout container = new RelativeLayout(activity);
        ShowAds.ShowBanner(container);
        // After Destroy the IronSource banner must be gone from the container it was added to.
        ShowAds.Destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void withNoInterstitialLoadedTheCallbackRunsAtOnce() {
        init(Config.applovin);
        calls = 0;
        // Only adsType changes after Init, and ShowInter follows it at once. Neither facebook nor
        // AppPromote has an interstitial ready, so each callback runs synchronously with no idle.
        Config.appdata.getSettings().setAdsType(Config.fb);
        ShowAds.ShowInter(() -> calls++);
        assertEquals(1, calls);
        Config.appdata.getSettings().setAdsType(Config.AppPromote);
        ShowAds.ShowInter(() -> calls++);
        assertEquals(2, calls);
    }

    @Test
    public void myApplicationPassesOnToShowAds() {
        init(Config.Admob);
        // The activity's application is MyApplication. Its banner and interstitial methods must
        // reach ShowAds with the Admob routing that init set.
        MyApplication application = (MyApplication) activity.getApplication();
        RelativeLayout container = new RelativeLayout(activity);
        application.setBannerAd(container);
        assertEquals("AdMob banner", texts(container));
        calls = 0;
        application.showInterstitial(() -> calls++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls);
    }
}
