package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for Unity Ads (ad services are not rebuilt):
 * a banner is a plain labelled view, filled at once when loaded.
 */
public class BannerView extends FrameLayout {
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
    }

    public BannerView(Activity activity, String placementId) {
        super(activity);
        PlainAd.label(this, "Unity banner", 0xFF212121, 50);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously; Unity banners load asynchronously.
     */
    public void load() {
        if (listener != null) {
            listener.onBannerLoaded(this);
        }
    }
}
