/*
 * Starts a locally configured MainActivity and switches it to the maps fragment. Before that,
 * Skin_Map's private static StartCount is reset by reflection so every test starts from the same
 * count. openPack taps a row and builds detail_pack from the intent the tap recorded, since
 * Robolectric records started activities instead of launching them. The tests cover the rows, a
 * pack's pictures, description and navigation, the install that copies asset files to external
 * storage, and both outcomes of the play button.
 */
package com.norsaro.tuberskins;

import static com.norsaro.tuberskins.SkinsTest.color;
import static com.norsaro.tuberskins.SkinsTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norsaro.tuberskins.Activities.MainActivity;
import com.norsaro.tuberskins.Activities.detail_pack;
import com.norsaro.tuberskins.fragments.Skin_Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 6 to 9: the map packs list, a pack's screen, installing the pack and playing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The field is private, hence reflection. Passing null to setInt targets the static field.
        java.lang.reflect.Field startCount = Skin_Map.class.getDeclaredField("StartCount");
        startCount.setAccessible(true);
        startCount.setInt(null, 0);
        main = MainActivityTest.startLocal();
        main.findViewById(R.id.btn_maps).performClick();
        idle();
    }

    /**
     * Taps the pack's row in the list and opens the screen that the tap starts.
     */
    private detail_pack openPack(int position) {
        RecyclerView list = MainActivityTest.shownList(main);
        // Scrolling first gives the row a view holder, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // getNextStartedActivity returns the intent the click recorded and removes it. Building
        // from that intent hands the pack its position extra.
        detail_pack pack = Robolectric.buildActivity(detail_pack.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return pack;
    }

    @Test
    public void listShowsElevenPacksAndOpensTheTappedOne() {
        RecyclerView list = MainActivityTest.shownList(main);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        String[] names = main.getResources().getStringArray(R.array.pack_numbers);
        String[] descriptions = main.getResources().getStringArray(R.array.pack_description);
        // Each position is bound into a fresh holder, so all eleven are checked and not only those
        // on screen. Row i must show the i-th entries of the pack_numbers and pack_description
        // arrays.
        assertEquals(11, adapter.getItemCount());
        for (int position = 0; position < 11; position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            assertTrue(((ImageView) holder.itemView.findViewById(R.id.pack_img)).getDrawable() != null);
            assertEquals(names[position], ((TextView) holder.itemView.findViewById(R.id.pack_name)).getText());
            assertEquals(descriptions[position], ((TextView) holder.itemView.findViewById(R.id.pack_description)).getText());
        }

        // Row 2 starts its pack at once. For row 1, no start is recorded until the looper has run.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra(detail_pack.EXTRA_POSITION, -1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra(detail_pack.EXTRA_POSITION, -1));
    }

    @Test
    public void packScreenShowsItsOwnPicturesAndDescription() {
        // Position 8 is the ninth pack, so its description must be Full_Description_9, and its
        // three pages must match i_prev by SkinsTest.color.
        detail_pack pack = openPack(8);
        ViewPager pager = pack.findViewById(R.id.view_pager);
        PagerAdapter adapter = pager.getAdapter();
        TypedArray pictures = pack.getResources().obtainTypedArray(R.array.i_prev);
        for (int i = 0; i < 3; i++) {
            View page = (View) adapter.instantiateItem(pager, i);
            assertEquals(color(pictures.getDrawable(i)), color(((ImageView) page).getDrawable()));
        }
        assertEquals(3, ((ViewGroup) pack.findViewById(R.id.indicator)).getChildCount());
        TextView description = pack.findViewById(R.id.text_full_description);
        assertEquals(pack.getString(R.string.Full_Description_9), description.getText());
        assertNotEquals(Typeface.DEFAULT, description.getTypeface());
        assertEquals(1, ((ViewGroup) pack.findViewById(R.id.banner)).getChildCount());

        // Home starts MainActivity and finishes the pack, while back only finishes it.
        pack.findViewById(R.id.Home).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(pack).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pack.isFinishing());
        detail_pack other = openPack(0);
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void installCopiesThePackIntoTheWorldsFolderAndPlayOpensTheGame() throws Exception {
        detail_pack pack = openPack(2);
        pack.findViewById(R.id.Install_btn).performClick();
        // The progress dialog appears only after the looper runs.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView progress = dialog.findViewById(R.id.textView1);
        // Polls up to 400 times, 50 ms apart (about 20 seconds), until the text reads 100/100,
        // because the copy completes asynchronously.
        for (int i = 0; i < 400 && !"100/100".contentEquals(progress.getText()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("100/100", progress.getText().toString());
        dialog.findViewById(R.id.close_dialgue).performClick();
        assertFalse(dialog.isShowing());

        // Position 2 maps to the pack3 asset folder. Every file in it must be copied byte for byte
        // into minecraftWorlds/pack3 under external storage.
        File worlds = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/pack3");
        String[] files = pack.getAssets().list("pack3");
        assertTrue(files.length > 0);
        for (String file : files) {
            try (InputStream asset = pack.getAssets().open("pack3/" + file)) {
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(worlds, file).toPath()));
            }
        }

        View play = pack.findViewById(R.id.play_inMc_btn);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // Before the game is installed, play only shows a toast. After SkinsTest.installGame, it
        // starts an activity in the SkinsTest.GAME package, recorded on the application.
        assertEquals("MineCraft Not Installing", ShadowToast.getTextOfLatestToast());
        SkinsTest.installGame();
        play.performClick();
        Intent started = shadowOf(pack.getApplication()).getNextStartedActivity();
        assertEquals(SkinsTest.GAME, started.getComponent().getPackageName());
    }
}
