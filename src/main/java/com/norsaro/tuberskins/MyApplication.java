/*
 * Installs multidex when the base context attaches, and on creation sets OneSignal's log levels
 * and initialises it. The helper methods pass interstitial and banner requests to ShowAds and log
 * messages under the "myAd" tag.
 */
package com.norsaro.tuberskins;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.RelativeLayout;

import com.onesignal.OneSignal;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.Interfaces.InterCallback;

public class  MyApplication extends Application {
    private final String TAG = "MyApplication";
    public void showInterstitial(InterCallback interCallback){
        ShowAds.ShowInter(interCallback);
    }
    public void setBannerAd(RelativeLayout mRelativeBanner) {
        ShowAds.ShowBanner(mRelativeBanner);
    }
    public void setLog(String message){
        Log.d("myAd", message);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first level sets logcat output to verbose and the second turns visual alerts off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

// OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
