package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the IronSource SDK (ad services are not rebuilt): the view of a banner.
 */
public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
