package standin;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins in stubs/ (no SDK of its own): the plain labelled view that
 * stands for a banner or native ad, and the main thread's next turn on which a shown interstitial
 * reports that it was shown and then closed.
 */
public final class PlainAd {
    private PlainAd() {
    }

    /**
     * Fills the ad's view with its label on a solid colour, heightDp high (0: as high as the view).
     */
    public static void label(ViewGroup adView, String text, int color, int heightDp) {
        TextView label = new TextView(adView.getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(color);
        int height = heightDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : Math.round(heightDp * adView.getResources().getDisplayMetrics().density);
        adView.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static void nextTurn(Runnable reports) {
        new Handler(Looper.getMainLooper()).post(reports);
    }
}
