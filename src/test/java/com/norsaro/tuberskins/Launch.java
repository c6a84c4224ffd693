/*
 * Forces the local config and builds MainActivity through Robolectric's full lifecycle, then
 * drains the main looper so the config, ads and first fragment are in place. The decor view is
 * laid out at its own size before anything is read or drawn. print and collectTexts flatten a view
 * tree into its TextView texts, which is how each banner, button and row is reported.
 */
package com.norsaro.tuberskins;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.tuberskins.Activities.MainActivity;
import com.norsaro.tuberskins.Utils.Config;
import com.norsaro.tuberskins.Utils.ModifyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric as Android would (MyApplication, then MainActivity) with
 * the bundled config, prints what the screen lists and saves it to target/screens/main.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class Launch {

    @Test
    public void start() throws Exception {
        // This is set before the activity is built because onCreate reads it. Local keeps the
        // config load synchronous and offline.
        ModifyConfig.connectionType = Config.ConnectionType.Local;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the fragment commit and the other posted work, so that the container holds the
        // skins list.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // An explicit measure and layout pass at the decor's current size makes the RecyclerView
        // lay out its visible rows before they are read or drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());

        System.out.println(activity.getString(R.string.app_name) + ", ads by " + Config.appdata.getSettings().getAdsType());
        print(activity.findViewById(R.id.adBanner1), "top banner: ");
        print(activity.findViewById(R.id.btn_skins), "button: ");
        print(activity.findViewById(R.id.btn_maps), "button: ");
        ViewGroup container = activity.findViewById(R.id.container);
        // The container's first child is taken to be the skins RecyclerView. If another view came
        // first, the cast fails.
        RecyclerView skins = (RecyclerView) container.getChildAt(0);
        System.out.println("skins list: " + skins.getAdapter().getItemCount() + " rows");
        // Only the rows attached during layout are printed, while the count above covers the whole
        // adapter.
        for (int i = 0; i < skins.getChildCount(); i++) {
            View row = skins.getChildAt(i);
            int position = skins.getChildAdapterPosition(row);
            // A row with the skin_img id is labelled a skin picture. Any other row is treated as a
            // native ad and its texts are printed.
            print(row, "  row " + position + ": " + (row.getId() == R.id.skin_img ? "skin picture" : "native ad: "));
        }
        print(activity.findViewById(R.id.adBanner2), "bottom banner: ");

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // mkdirs creates target/screens on the first run. Its result is ignored, so a failure
        // shows up as an exception from the stream.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved to " + out.getPath());
    }

    /**
     * Prints the label and the texts that the view shows.
     */
    private static void print(View view, String label) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        System.out.println(label + texts.toString().trim());
    }

    /**
     * Recurses depth-first. A TextView's own text is taken and its children are not visited, and a
     * view that is neither kind adds nothing.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
