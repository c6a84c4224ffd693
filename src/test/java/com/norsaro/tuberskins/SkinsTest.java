/*
 * Robolectric tests for the skins screen and the skin editor, run against the ad stubs. Each test
 * starts from a fresh MainActivity after setUp resets Skin_items' static StartCount. The tap
 * helper clicks a list row and returns the intent that the click starts. openSkin builds an
 * Editor_skin from that intent, so every editor test reaches the editor through the list. The
 * tests check how list rows map to skins, how the preview buttons change the renderer's state, and
 * which files appear on external storage after saving a skin or adding it to the game.
 */
package com.norsaro.tuberskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.tuberskins.Activities.Editor_skin;
import com.norsaro.tuberskins.Activities.MainActivity;
import com.norsaro.tuberskins.Skins_Renderer.Rendrer.GameCharacter;
import com.norsaro.tuberskins.fragments.Skin_items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 2 to 5: the skins list, the skin preview, saving a skin and adding it to the game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class SkinsTest {
    /**
     * Serves as the market link's id before installGame runs, and as the launched package after
     * it.
     */
    static final String GAME = "com.mojang.minecraftpe";
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // StartCount is static, so without this reset it would keep the value an earlier test left
        // and change how MainActivity starts.
        java.lang.reflect.Field startCount = Skin_items.class.getDeclaredField("StartCount");
        startCount.setAccessible(true);
        startCount.setInt(null, 0);
        main = MainActivityTest.startLocal();
    }

    /**
     * Clicks that post their work do nothing visible until the paused main looper runs its queued
     * tasks here.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the list row at the adapter position and returns the intent it starts.
     */
    private Intent tap(int position) {
        RecyclerView list = MainActivityTest.shownList(main);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // positions on the first screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Gives null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private Editor_skin openSkin(int position) {
        // setup() runs the editor through create, start and resume with the intent the row click
        // produced.
        Editor_skin editor = Robolectric.buildActivity(Editor_skin.class, tap(position)).setup().get();
        idle();
        return editor;
    }

    /**
     * Registers a launcher activity for GAME so that the package manager resolves a launch intent
     * for it.
     */
    static void installGame() {
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // addActivityIfNotPresent keeps a repeated call from adding a second copy of the activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
    }

    private static Bitmap decode(File png) throws Exception {
        byte[] bytes = Files.readAllBytes(png.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The top-left pixel serves as a fingerprint to tell skins apart; a drawable that is not a
     * BitmapDrawable throws ClassCastException.
     */
    static int color(android.graphics.drawable.Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    @Test
    public void listShowsEverySkinOnceBetweenAdRowsAndOpensTheTappedOne() {
        RecyclerView list = MainActivityTest.shownList(main);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        TypedArray skins = main.getResources().obtainTypedArray(R.array.skin_pic);
        List<Integer> expected = new ArrayList<>();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < skins.length(); i++) {
            expected.add(color(skins.getDrawable(i)));
        }
        // Adapter positions 0, 5, 10 and so on are ad rows, and the other positions show the skins
        // in order, so position p shows skin p - (p / 5 + 1). For example, position 2 shows skin 1
        // and position 1 shows skin 0.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (position % 5 == 0) {
                assertEquals(R.id.fl_adplaceholder, holder.itemView.getId());
            } else {
                shown.add(color(((ImageView) holder.itemView).getDrawable()));
            }
        }
        assertEquals(expected, shown);

        // Tapping position 2 opens skin 1, which follows from the mapping above.
        assertEquals(1, tap(2).getIntExtra(Editor_skin.EXTRA_POSITION, -1));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        // The row's click posts the start of the editor, so nothing has started before idle runs.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra(Editor_skin.EXTRA_POSITION, -1));
    }

    @Test
    public void previewShowsTheSkinAndItsButtonsDriveTheRenderer() {
        // Position 3 shows skin 2, which is why the next lines read index 2 of skin_3d.
        Editor_skin editor = openSkin(3);
        TypedArray skins = editor.getResources().obtainTypedArray(R.array.skin_3d);
        assertEquals(skins.getResourceId(2, 0), GameCharacter.selected_resource);
        assertNotEquals(Typeface.DEFAULT, ((TextView) editor.findViewById(R.id.Preview_font)).getTypeface());
        assertEquals(1, ((android.view.ViewGroup) editor.findViewById(R.id.banner)).getChildCount());

        editor.findViewById(R.id.button_run_unpressed).performClick();
        assertTrue(editor.mRenderer.mCharacter.running);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.button_run_pressed).getVisibility());
        editor.findViewById(R.id.button_3d_unpressed).performClick();
        // Choosing 3D turns running off and hides the run button's pressed state.
        assertEquals(false, editor.mRenderer.mCharacter.running);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.button_3d_pressed).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.button_run_pressed).getVisibility());
        editor.findViewById(R.id.superRun_unpressed).performClick();
        // Super run is applied only on the next looper turn, and it switches running on as well.
        assertEquals(false, editor.mRenderer.superRun);
        idle();
        assertTrue(editor.mRenderer.superRun && editor.mRenderer.mCharacter.running);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.superRun_pressed).getVisibility());

        editor.findViewById(R.id.button_preview_unpressed).performClick();
        idle();
        // The game background becomes visible only after idle, but hiding it takes effect at once.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.GameBg).getVisibility());
        editor.findViewById(R.id.button_preview_pressed).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.GameBg).getVisibility());

        editor.findViewById(R.id.mHome).performClick();
        idle();
        // Home starts MainActivity and finishes the editor. Back only finishes the editor, which
        // the next lines check.
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
        Editor_skin other = openSkin(1);
        other.findViewById(R.id.back_editor).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void saveWritesTheSkinPngToDownloadSkins() throws Exception {
        Editor_skin editor = openSkin(1);
        editor.findViewById(R.id.saveToGallery).performClick();
        idle();
        // listFiles gives null when the folder is missing, which fails this test with a
        // NullPointerException.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download/Skins").listFiles();
        // Exactly one file is expected, and it must decode as a 64 by 64 bitmap.
        assertEquals(1, saved.length);
        Bitmap png = decode(saved[0]);
        assertEquals(64, png.getWidth());
        assertEquals(64, png.getHeight());
        assertEquals("Skin Saved In Download/Skins/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToGameRewritesTheSkinOptionAndOpensTheGame() throws Exception {
        File options = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/options.txt");
        options.getParentFile().mkdirs();
        // Only the game_skintypefull line should change; the lines around it must keep their text
        // and order.
        Files.write(options.toPath(), "gfx_guiscale:0\ngame_skintypefull:Steve\nmp_username:Me\n".getBytes(StandardCharsets.UTF_8));
        Editor_skin editor = openSkin(1);

        editor.findViewById(R.id.Add_to_Mcpe).performClick();
        // Because options.txt exists but the game is not installed, the first click opens the
        // store page and the second click launches the game.
        assertEquals("market://details?id=" + GAME, shadowOf(editor.getApplication()).getNextStartedActivity().getDataString());
        installGame();
        editor.findViewById(R.id.Add_to_Mcpe).performClick();
        assertEquals(GAME, shadowOf(editor.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        // The skin type is set to Standard_Custom while the other options stay unchanged.
        assertEquals("gfx_guiscale:0\ngame_skintypefull:Standard_Custom\nmp_username:Me\n",
                new String(Files.readAllBytes(options.toPath()), StandardCharsets.UTF_8));
        // Adding the skin also writes exactly one decodable image under skin_packs.
        File[] skins = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/skin_packs").listFiles();
        assertEquals(1, skins.length);
        assertNotNull(decode(skins[0]));
    }

    @Test
    public void addToGameWithoutItsOptionsSaysNotInstalled() {
        Editor_skin editor = openSkin(1);
        editor.findViewById(R.id.Add_to_Mcpe).performClick();
        // With no options.txt, the editor reports that the game is not installed and starts
        // nothing, even though the package manager is not consulted.
        assertEquals("Minecraft not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor.getApplication()).getNextStartedActivity());
    }
}
