/*
 * Reports the pixel height and width of the activity's default display. Each getter fills a fresh
 * DisplayMetrics through the shared helper, so the two sizes come from separate reads.
 */
package com.norsaro.tuberskins.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the activity's display in pixels.
 */
public class ScreenSize {

    public static int getHeightPX(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static int getWidthPX(Activity activity) {
        return metrics(activity).widthPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics writes into the object passed to it instead of returning a new one.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
