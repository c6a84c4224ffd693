/*
 * Groups ad-display helpers around a Context given at construction, taking the layouts, activity
 * and ad unit id that each one needs as arguments.
 */
package com.norsaro.tuberskins.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class Ads_utils {
    /**
     * Context supplied by the caller; the instance keeps this reference for as long as it lives.
     */
    Context ctx;

    public Ads_utils(Context ctx) {
        this.ctx = ctx;
    }


    public void showOpenAd() {


    }

    public void loadNativeAd(NativeAdLayout nativeAdLayout, LinearLayout adView, NativeAd nativeAd, Activity activity,
           String native_ad_id) {

    }

    public void admob_native_ads(boolean show,Activity activity,String native_id) {

    }

}
