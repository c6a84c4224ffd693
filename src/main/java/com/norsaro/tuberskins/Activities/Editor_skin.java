/*
 * Shows one skin, chosen by the position extra, on a continuously rendered 3D character, and lets
 * the user switch its animation, preview it over a background image, and export it as a PNG.
 * onCreate finds the views, then attaches the listeners, and only afterwards resolves
 * skinResource, so each handler reads that field at click time. The run, freeze and super-run
 * buttons swap paired pressed and unpressed images and drive the renderer's character. Several
 * actions go through ShowAds.ShowInter, which takes the work as a callback. The game export writes
 * the PNG and rewrites an options file, then opens the target app or its store page.
 */
package com.norsaro.tuberskins.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.R;
import com.norsaro.tuberskins.Skins_Renderer.Rendrer.GameCharacter;
import com.norsaro.tuberskins.Skins_Renderer.Rendrer.MinecraftSkinRenderer;
import com.norsaro.tuberskins.Skins_Renderer.Rendrer.SkinGLSurfaceView;
import com.norsaro.tuberskins.Utils.Constant;
import com.norsaro.tuberskins.Utils.ScreenSize;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Editor_skin extends AppCompatActivity {

    /**
     * Tag used by the log lines in changeOptionsFile.
     */
    public static final String TAG = "Editor_skin";

    /**
     * Intent extra carrying the skin index; a missing extra reads as 0.
     */
    public static final String EXTRA_POSITION = "position";
    public MinecraftSkinRenderer mRenderer;
    AppCompatActivity mactivity;
    ImageView mHome, back,superRun_unpressed, superRun_pressed,run_unpressed, freeze_unpressed,
            preview_unpressed, SaveToMCPE, SaveGallery, HowToUsed, GameBg, run_pressed, freeze_pressed, preview_pressed;
    SkinGLSurfaceView mSurfaceView;
    private String IMG_Name;
    Typeface MineCraftFont;
    TextView Preview_font;
    String PathFont = "fonts/MINECRAFT.ttf";

    /**
     * Raw index from the intent; it is wrapped by the array length before use.
     */
    int id;
    // The chosen skin's drawable, looked up once in onCreate and used by the preview and both saves.
    int skinResource;
    RelativeLayout mRelativeLayout;
    /**
     * Pixel size of the 3D container, computed in initGLSurfaceView.
     */
    int width, height;
    Bitmap localBitmap;
    /**
     * Relative to the external storage root; whether this file exists decides if the options
     * rewrite is attempted.
     */
    String OptionMC = "games/com.mojang/minecraftpe/options.txt";
    String OptionText = "options.txt";
    /**
     * Any options line containing this substring is replaced in full by SkinStandardText.
     */
    String mSkinText = "game_skintypefull";
    String SkinStandardText = "game_skintypefull:Standard_Custom";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_skin);

        // Runs before any other setup, so the file writes in the save handlers run under this
        // policy.
        initThreadPolicy();
        initGLSurfaceView();
        // Must run before the typeface line and the listeners below, which dereference these view
        // fields.
        InitializeButton();

        MineCraftFont = Typeface.createFromAsset(getAssets(), PathFont);

        Preview_font.setTypeface(MineCraftFont);

        InitializeAds();

        // Fixed once per activity instance, so both save buttons and repeated saves use the same
        // "image<millis>.png" name.
        IMG_Name = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The home action runs only in the interstitial callback; it starts the main screen and
        // closes this one.
        mHome.setOnClickListener((v) -> ShowAds.ShowInter(() -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }));

        // setSuperRun(false) clears any earlier super run, so this gives the plain running
        // animation.
        run_unpressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisibleButtonRun();
                mRenderer.mCharacter.SetRunning(true);
                mRenderer.setSuperRun(false);
            }
        });
        // Freeze starts out shown as pressed.
        freeze_pressed.setVisibility(View.VISIBLE);
        freeze_unpressed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VisibleButtonFreezing();
                mRenderer.mCharacter.ResetRunForBody();
                mRenderer.mCharacter.SetRunning(false);
            }
        });

        // The preview overlay appears only from the interstitial callback; tapping the pressed
        // image hides both views again.
        preview_unpressed.setOnClickListener((v) ->
                ShowAds.ShowInter(() -> {
                    preview_pressed.setVisibility(View.VISIBLE);
                    GameBg.setVisibility(View.VISIBLE);
                })
        );

        preview_pressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview_pressed.setVisibility(View.GONE);
                GameBg.setVisibility(View.GONE);
            }
        });

        // Same as run, but gated behind the interstitial and with setSuperRun(true).
        superRun_unpressed.setOnClickListener((v) -> ShowAds.ShowInter(() -> {
                    VisibleButtonSuperRunning();
                    mRenderer.mCharacter.SetRunning(true);
                    mRenderer.setSuperRun(true);
                })
        );

        // AddToGallery returns null on any failure, which picks the failure message.
        SaveGallery.setOnClickListener((v) -> ShowAds.ShowInter(() -> {
                    Toast.makeText(getApplicationContext(), AddToGallery() != null ? "Skin Saved In Download/Skins/" : "Skin not saved", Toast.LENGTH_SHORT).show();
                })
        );


        // Unlike the gallery save, this export is not gated behind an interstitial.
        SaveToMCPE.setOnClickListener((v) -> SaveToMineCraft()
        );


        // The index wraps around the array: with 10 entries, position 23 gives 23 % 10 = 3. b1 is
        // the fallback when the entry holds no resource.
        id = getIntent().getIntExtra(EXTRA_POSITION, 0);
        Resources res = getResources();
        TypedArray skins = res.obtainTypedArray(R.array.skin_3d);
        skinResource = skins.getResourceId(id % skins.length(), R.drawable.b1);
        // Static field, so the chosen skin is shared with everything that reads
        // GameCharacter.selected_resource.
        GameCharacter.selected_resource = skinResource;
        // TypedArray must be recycled once its values are read; skinResource is already copied out.
        skins.recycle();

    }

    public void initGLSurfaceView() {
        try {
            mSurfaceView = findViewById(R.id.skins3D);
            mRenderer = new MinecraftSkinRenderer(this, R.drawable.b1, false);
            // 8-bit RGBA channels, a 16-bit depth buffer and no stencil.
            mSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            // setFormat replaces the earlier call, so TRANSLUCENT is the format in effect; with
            // ZOrderOnTop, transparent pixels show what lies behind.
            mSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            mSurfaceView.setZOrderOnTop(true);
            mSurfaceView.setRenderer(mRenderer, getResources().getDisplayMetrics().density);
            mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // Height is 52% of the screen and width 85%, widened to the height when narrower. On
            // 1080x1920, height 998 and width 918 become 998x998, with a top margin of 100.
            height = (int) Math.round(ScreenSize.getHeightPX(this) * 0.52);
            width = (int) Math.round(ScreenSize.getWidthPX(this) * 0.85);
            if (height > width) {
                width = height;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            // RelativeLayout treats any non-zero subject as enabling a boolean rule, so this
            // centres the container horizontally.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, (int) Math.round(height * 0.1), 0,0);

            mRelativeLayout = findViewById(R.id.relativeLayout_3D);
            // The size is applied to the surrounding layout, not to the surface view itself.
            mRelativeLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    public void InitializeButton() {
        run_unpressed = findViewById(R.id.button_run_unpressed);
        freeze_unpressed = findViewById(R.id.button_3d_unpressed);
        run_pressed = findViewById(R.id.button_run_pressed);
        freeze_pressed = findViewById(R.id.button_3d_pressed);
        preview_pressed = findViewById(R.id.button_preview_pressed);
        preview_unpressed = findViewById(R.id.button_preview_unpressed);
        GameBg = findViewById(R.id.GameBg);
        superRun_unpressed = findViewById(R.id.superRun_unpressed);
        superRun_pressed = findViewById(R.id.superRun_pressed);

        SaveGallery = findViewById(R.id.saveToGallery);
        SaveToMCPE = findViewById(R.id.Add_to_Mcpe);
        mHome = findViewById(R.id.mHome);
        back = findViewById(R.id.back_editor);
        Preview_font = findViewById(R.id.Preview_font);
    }

    /**
     * Only pressed images change here; the unpressed images keep their visibility.
     */
    public void VisibleButtonRun() {
        run_pressed.setVisibility(View.VISIBLE);
        freeze_pressed.setVisibility(View.GONE);
        superRun_pressed.setVisibility(View.GONE);
    }

    /**
     * Unlike the other two, this also makes superRun_unpressed visible again.
     */
    public void VisibleButtonFreezing() {
        run_pressed.setVisibility(View.GONE);
        freeze_pressed.setVisibility(View.VISIBLE);
        superRun_unpressed.setVisibility(View.VISIBLE);
        superRun_pressed.setVisibility(View.GONE);

    }

    public void VisibleButtonSuperRunning() {
        superRun_pressed.setVisibility(View.VISIBLE);
        freeze_pressed.setVisibility(View.GONE);
        run_pressed.setVisibility(View.GONE);

    }

    private void initThreadPolicy() {
        // permitAll turns off StrictMode checks on the calling thread, so disk access in the save
        // methods is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private File AddToGallery() {
        // PNG is lossless, so the quality argument of 100 is ignored.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),skinResource);

        File skinFile = new File(getFilePath(), getmImagename());

        FileOutputStream fileOutputStream = null;
        try {
            // If the target folder does not exist, opening the stream throws and the method
            // returns null.
            fileOutputStream = new FileOutputStream(skinFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The media scan makes the new file visible to gallery apps; the completion callback
            // does nothing.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{skinFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // null is returned above when writing failed.
        return skinFile;
    }

    private void InitializeAds() {
        ViewGroup mRelativeBanner = findViewById(R.id.banner);
        ShowAds.ShowBanner(mRelativeBanner);

    }

    public String getFilePath() {
        return Constant.getFilePath(this);
    }

    public String getPathSkinCraft () {
        return Constant.getPathSkinCraft(this);
    }

    /**
     * Both save paths share this name, so each writes image<millis>.png in its own folder.
     */
    public String getmImagename() {
        return IMG_Name;
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    private File SaveToMineCraft() {
        // Decoded into a field rather than a local, so the last exported bitmap stays referenced
        // by the activity.
        localBitmap = BitmapFactory.decodeResource(getResources(), skinResource);

        File skinFile = new File(getPathSkinCraft(), getmImagename());

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(skinFile);
            // Quality 90 has no effect for PNG output.
            localBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{skinFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            // Only the existence check uses OptionMC; the rewrite below builds its path from the
            // PathFolderMC string and OptionText.
            File optionsFile = new File(Environment.getExternalStorageDirectory(), OptionMC);
            if (optionsFile.exists()) {
                // The target app is opened only when the rewrite succeeds.
                if (changeOptionsFile(getString(R.string.PathFolderMC), OptionText, mSkinText, SkinStandardText)) {
                    openApp(getApplicationContext(), getString(R.string.minecraft_pe));
                } else {
                    Toast.makeText(getApplicationContext(), "Skin not applied", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Minecraft not installed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Exceptions are only logged, so the returned file does not show whether the write
            // succeeded.
            e.printStackTrace();
        }
        return skinFile;
    }

    /**
     * Uses the app's launch intent when one exists, otherwise a market URI. FLAG_ACTIVITY_NEW_TASK
     * is needed because the caller passes the application context, not an activity.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent app_intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (app_intent == null) {

                app_intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse("market://details?id=" + packageName);
                app_intent.setData(data);
            }
            app_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(app_intent);
        } catch (ActivityNotFoundException anfe) {
            // Reached when no app handles the market scheme; falls back to the web store page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // Rewrites the options file, replacing every line that contains text with stringNew; false if
    // reading or writing failed
    public static boolean changeOptionsFile(String path, String filename, String text, String stringNew) {
        List<String> arr = new ArrayList<>();

        // The storage state is only logged; the method goes on and relies on the IOException path.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.d(TAG, "SD-card: " + Environment.getExternalStorageState());
        }
        try {
            File sdcard = Environment.getExternalStorageDirectory();
            // path is joined as a plain string, so it needs a leading separator.
            File pathToFolder = new File(sdcard.getAbsolutePath() + path);
            File file = new File(pathToFolder, filename);
            BufferedReader bfr = new BufferedReader(new FileReader(file));
            String line;

            // The match is a substring test, so every matching line is replaced, duplicates
            // included. A line "game_skintypefull:Other" becomes stringNew, and other lines are
            // kept as read.
            while ((line = bfr.readLine()) != null) {
                Log.d(TAG, "readStringsFile: " + line);
                if (line.contains(text)) {
                    line = stringNew;
                }
                arr.add(line);
            }
            // The whole file is held in memory first because FileWriter truncates the file when it
            // opens.
            bfr.close();

            BufferedWriter bfw = new BufferedWriter(new FileWriter(file));
            for (String str : arr) {
                bfw.write(str);
                // Each line is written with "\n" endings, and a final newline is added even if the
                // file had none.
                bfw.write("\n");
                Log.d(TAG, "writeStringsFile: " + str);
            }

            bfw.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause lifecycle to IronSource.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        try {
            // Runs on every resume; failures are only logged.
            ShowAds.Destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
