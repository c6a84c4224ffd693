/*
 * Places banner ads into one of two fixed containers, adBanner1 or adBanner2, looked up in the
 * given activity's layout and handed to ShowAds.ShowBanner.
 */
package com.norsaro.tuberskins.Utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.R;

public class Banner_Ads {
    public static void showBanner1(Activity activity) {
        // The activity's content view must include this id, otherwise findViewById returns null.
        ViewGroup adContainer = activity.findViewById(R.id.adBanner1);
        ShowAds.ShowBanner(adContainer);
    }

    public static void showBanner2(Activity activity) {
        ViewGroup adContainer = activity.findViewById(R.id.adBanner2);
        ShowAds.ShowBanner(adContainer);

    }
}
