/*
 * Shows one map pack picked by an intent position. It loads that pack's preview images into a
 * swipeable pager with a dot indicator, and its description in a bundled font. On install, it
 * copies the matching asset folder tree into the external game worlds folder. The install button
 * goes through the interstitial callback, opens a progress dialog, runs the recursive copy, then
 * reveals the play button or cancels the dialog depending on the shared installFailed flag. The
 * play button launches the game package or falls back to its store listing, and pause and resume
 * are forwarded to the ad SDK.
 */
package com.norsaro.tuberskins.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.relex.circleindicator.CircleIndicator;

public class detail_pack extends AppCompatActivity {
    AlertDialog mDownloadDialog ;
    ProgressBar Progressbar;
    /**
     * Written by the background progress thread and read by the runnables it posts to the UI
     * thread. It is reset to 0 each time the dialog opens.
     */
    int progressBarValue=0;
    /**
     * Cleared just before each install and set to true by Install_map or Copy_map on any
     * exception, so a single failed file marks the whole install as failed.
     */
    boolean installFailed;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it update
     * views on the UI thread.
     */
    Handler handler = new Handler();
    Button close_dialog,Install_btn,Play_InMC;
    TextView ShowText,Full_Description,Preview_font;
    TypedArray placePictures;
    String PathFont ="fonts/MINECRAFT.ttf";
    /**
     * Asset folder names indexed by position: position 0 installs pack1 and position 10 installs
     * pack11.
     */
    String pack_a="pack1",pack_b="pack2",pack_c="pack3",pack_d="pack4",pack_e="pack5",pack_f="pack6",pack_g="pack7",
    pack_h="pack8",pack_i="pack9",pack_j="pack10",pack_k="pack11";
    String MineCraftFolder;
    /**
     * Appended to the external storage root in onCreate. The trailing slash lets asset-relative
     * paths be concatenated directly.
     */
    String MineCraftFolderPath="/games/com.mojang/minecraftWorlds/";
    CircleIndicator indicator;
    ViewPager mViewPager;
    Resources resources ;
    int position;
    Typeface MineCraftFont ;
    /**
     * Intent extra key for the pack index. A missing extra defaults to 0, the first pack.
     */
    public static final String EXTRA_POSITION ="position";
    ImageView Home,Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pack);
        // Views must be looked up before Preview_font and Full_Description are styled or filled
        // below.
        initializeButton();
        InitializeAds();
        resources =getResources();
         position = getIntent().getIntExtra(EXTRA_POSITION,0);
        MineCraftFolder = Environment.getExternalStorageDirectory().getPath() + MineCraftFolderPath;
        MineCraftFont = Typeface.createFromAsset(getAssets(),PathFont);
        Preview_font.setTypeface(MineCraftFont);
        // Must run before the adapter is built, because it is what assigns placePictures for the
        // current position.
        CheckThePosition();
        mViewPager =findViewById(R.id.view_pager);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this,placePictures);
        mViewPager.setAdapter(pagerAdapter);
        indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);
        Install_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything in this block runs only when the ad layer invokes the callback. The
                // copy runs synchronously here, so the flag is already final when checked. For
                // example, if one asset fails to open, the dialog is cancelled and the toast shown
                // instead of the play button.
                showInter(() -> {
                    ShowDownloadDialog();
                    installFailed = false;
                    Install_Items();
                    if (installFailed) {
                        mDownloadDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Map not installed", Toast.LENGTH_SHORT).show();
                    } else {
                        Play_InMC.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        Play_InMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game package name comes from a string resource; the same name is used for
                // the presence check and for the launch.
                if (checkAppInDevice(getApplicationContext(), getString(R.string.minecraft_pe))) {
                    openApp(getApplicationContext(), getString(R.string.minecraft_pe));
                } else {
                    Toast.makeText(getApplicationContext(),"MineCraft Not Installing",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the main screen, then finishes this one so that Back does not return here.
        Home.setOnClickListener(view -> showInter(() -> {
            safedk_detail_pack_startActivity(this,
                    new Intent(getApplicationContext(),MainActivity.class));
           finish();

        }));
        Back.setOnClickListener(view -> finish());

    }


    /**
     * Positions 0 to 10 select the preview arrays a_prev to k_prev and the descriptions
     * Full_Description_1 to Full_Description_11. Any other position leaves placePictures null and
     * the description text unchanged.
     */
    public void CheckThePosition() {

        if (position==0){
            placePictures=resources.obtainTypedArray(R.array.a_prev);
            Full_Description.setText(getString(R.string.Full_Description_1));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==1){
            placePictures=resources.obtainTypedArray(R.array.b_prev);
            Full_Description.setText(getString(R.string.Full_Description_2));
            Full_Description.setTypeface(MineCraftFont);

        }
        else if (position==2){
            placePictures=resources.obtainTypedArray(R.array.c_prev);
            Full_Description.setText(getString(R.string.Full_Description_3));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==3){
            placePictures=resources.obtainTypedArray(R.array.d_prev);
            Full_Description.setText(getString(R.string.Full_Description_4));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==4){
            placePictures=resources.obtainTypedArray(R.array.e_prev);
            Full_Description.setText(getString(R.string.Full_Description_5));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==5){
            placePictures=resources.obtainTypedArray(R.array.f_prev);
            Full_Description.setText(getString(R.string.Full_Description_6));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==6){
            placePictures=resources.obtainTypedArray(R.array.g_prev);
            Full_Description.setText(getString(R.string.Full_Description_7));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==7){
            placePictures=resources.obtainTypedArray(R.array.h_prev);
            Full_Description.setText(getString(R.string.Full_Description_8));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==8){
            placePictures=resources.obtainTypedArray(R.array.i_prev);
            Full_Description.setText(getString(R.string.Full_Description_9));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==9){
            placePictures=resources.obtainTypedArray(R.array.j_prev);
            Full_Description.setText(getString(R.string.Full_Description_10));
            Full_Description.setTypeface(MineCraftFont);
        }
        else if (position==10){
            placePictures=resources.obtainTypedArray(R.array.k_prev);
            Full_Description.setText(getString(R.string.Full_Description_11));
            Full_Description.setTypeface(MineCraftFont);
        }
    }

    /**
     * Uses the same index mapping as CheckThePosition. A position outside 0 to 10 copies nothing
     * and leaves installFailed false.
     */
    public void Install_Items() {
        if (position==0){
            Install_map(pack_a);
        }
        else if (position==1){
            Install_map(pack_b);
        }
        else if (position==2){
            Install_map(pack_c);
        }
        else if (position==3){
            Install_map(pack_d);
        }
        else if (position==4){
            Install_map(pack_e);
        }
        else if (position==5){
            Install_map(pack_f);
        }
        else if (position==6){
            Install_map(pack_g);
        }
        else if (position==7){
            Install_map(pack_h);
        }
        else if (position==8){
            Install_map(pack_i);
        }
        else if (position==9){
            Install_map(pack_j);
        }
        else if (position==10){
            Install_map(pack_k);
        }

    }




    /**
     * Builds a non-cancelable dialog, so Back and outside taps do not dismiss it; only its close
     * button does. It also starts a timed progress animation that does not depend on the copy
     * itself.
     */
    public void ShowDownloadDialog() {
        //Download map Dialog
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(detail_pack.this,R.style.MyAlertDialogStyle);
        final View mView = getLayoutInflater().inflate(R.layout.dowload_dialogue, null);
        mBuilder.setView(mView).setCancelable(false);
        mDownloadDialog =mBuilder.create();
        mDownloadDialog.show();
        Progressbar =mView.findViewById(R.id.progressBar1);
        ShowText=mView.findViewById(R.id.textView1);
        close_dialog=mView.findViewById(R.id.close_dialgue);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadDialog.cancel();
            }
        });
        // simulated progress, advanced in steps on a background thread from 0
        progressBarValue = 0;
        new Thread(new Runnable() {
            public void run() {
                while (progressBarValue < 100) {
                    progressBarValue = progressBarValue + 2;
                    // Update the progress bar and display the
                    //current value in the text view
                    handler.post(new Runnable() {
                        public void run() {
                            // Reads the shared field when the runnable runs, not when it was
                            // posted, so a later value than the one that triggered the post can be
                            // shown. The text reads the value over the bar's max.
                            Progressbar.setProgress(progressBarValue);
                            ShowText.setText(progressBarValue + "/"
                                    + Progressbar.getMax());
                        }
                    });

                    try {
                        // Just to display the progress slowly
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();


    }


    /**
     * Places the banner inside the layout's banner container.
     */
    private void InitializeAds() {
        ViewGroup container = findViewById(R.id.banner);
        ShowAds.ShowBanner(container);
    }

    /**
     * The install and home actions are wrapped in this callback and passed to ShowAds.ShowInter.
     */
    private void showInter(InterCallback callback) {
        ShowAds.ShowInter(callback);
    }


    public void initializeButton() {
        Full_Description=findViewById(R.id.text_full_description);
        Install_btn =findViewById(R.id.Install_btn);
        Play_InMC=findViewById(R.id.play_inMc_btn);
        Preview_font=findViewById(R.id.pack_prev_test);
        Home=findViewById(R.id.Home);
        Back=findViewById(R.id.back);
    }


    /**
     * Walks the asset tree recursively. An empty listing is treated as a file and copied;
     * otherwise a matching directory is created and each child is visited as parent/child. For
     * example, pack1 listing level.dat and db creates .../pack1/, copies pack1/level.dat, and
     * recurses into pack1/db.
     */
    private void Install_map(String fileName) {

        AssetManager assets = this.getAssets();

        try {
            Log.i("tag", "Install_map() " + fileName);
            String[] myfiles = assets.list(fileName);
            // Asset listing cannot tell an empty folder from a file, so empty asset folders go to
            // Copy_map, where opening fails and sets the failure flag.
            if (myfiles.length == 0) {
                Copy_map(fileName);
            } else {
                String sPath = MineCraftFolder + fileName;
                Log.i("tag", "path=" + sPath);
                File f = new File(sPath);
                // Paths starting with images, sounds or webkit get no directory and no recursion.
                if ((!f.exists()) && (!fileName.startsWith("images"))
                        && (!fileName.startsWith("sounds"))
                        && (!fileName.startsWith("webkit"))) {
                    // A failed mkdirs is only logged; the later file copies into it then fail and
                    // set installFailed.
                    if (!f.mkdirs())
                        Log.i("tag", "could not create dir " + sPath);
                }

                for (int i = 0; i < myfiles.length; i++) {
                    String sSubFolder = "";
                    // Only an empty name skips the separator; it would list the asset root and
                    // visit its children without a prefix.
                    if (!fileName.equals("")) {
                        sSubFolder = fileName + "/";
                    }
                    if ((!fileName.startsWith("images"))
                            && (!fileName.startsWith("sounds"))
                            && (!fileName.startsWith("webkit"))) {
                        Install_map(sSubFolder + myfiles[i]);
                    }
                }
            }
        } catch (IOException e) {
            // A failed listing aborts only this branch of the tree; siblings visited by the
            // caller's loop still proceed.
            Log.e("tag", "I/O Exception", e);
            installFailed = true;
        }
    }

    /**
     * Copies one asset file to the same relative path under the worlds folder. A .jpg suffix is
     * dropped from the target, so pack1/icon.jpg is written as .../pack1/icon.
     */
    private void Copy_map(String filename) {
        AssetManager assets = this.getAssets();
        String sPath = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            Log.i("tag", "Copy_map() " + filename);
            in = assets.open(filename);

            // a ".jpg" suffix is stripped from the target name
            if (filename.endsWith(".jpg"))
                sPath = MineCraftFolder + filename.substring(0, filename.length() - 4);
            else
                sPath = MineCraftFolder + filename;

            // Overwrites any existing file at the target path, so reinstalling replaces earlier
            // files of the same name.
            out = new FileOutputStream(sPath);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;

            // Reads in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // len bytes actually filled each time.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            in.close();
            out.flush();
            out.close();

        } catch (Exception e) {
            // sPath is still null here if opening the asset failed, since it is assigned only
            // after the open.
            Log.e("tag", "Exception in Copy_map() of " + sPath);
            Log.e("tag", "Exception in Copy_map() " + e.toString());
            installFailed = true;
            // Closing is attempted so that a stream opened before the failure is released; close
            // errors are only logged.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException closeFailed) {
                Log.e("tag", "Exception in Copy_map() " + closeFailed.toString());
            }
        }
    }



    /**
     * Supplies one page per preview image from the typed array for the current pack.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private Context mContext;
        private TypedArray GalImages;
        private  LayoutInflater layoutInflater;

        public MyPagerAdapter(Context context, TypedArray images) {
            mContext=context;
            GalImages=images;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates a fresh page view on each call; pages removed by destroyItem are not
            // reused.
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.img_pager, null);
            ImageView imageView = view.findViewById(R.id.imageView_pager);
            // getResourceId falls back to 0 when the entry is missing or not a resource, which
            // leaves the image empty.
            imageView.setImageResource(GalImages.getResourceId(position, 0));
            // Inserting at index 0 places the new page first among the container's children.
            container.addView(view, 0);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public int getCount() {
            // Fixed at three pages, so only the first three entries of each preview array are ever
            // shown, and each array needs at least three to fill them.
            return 3;
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == object;
        }
    }

    /**
     * Prefers the installed app's launch intent. If the package has none, it opens a market: URI.
     * If no activity handles that scheme, the catch opens the web store page instead.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (i == null) {
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + packageName));
            }
            // NEW_TASK is required because the caller passes the application context, which is not
            // an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity(context, i);
        } catch (ActivityNotFoundException anfe) {
            safedk_Context_startActivity(context, new Intent(Intent.ACTION_VIEW
                    , Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. Any other exception
     * is also reported as not installed instead of propagating.
     */
    public static boolean checkAppInDevice(Context context, String packageName) {
        boolean appInDevice ;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInDevice = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInDevice = false;
        } catch (Exception ex) {
            appInDevice = false;
        }
        return appInDevice;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the IronSource SDK, paired with the onResume call below.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        try {
            // Any exception from ShowAds.Destroy is printed, so resuming the screen still
            // completes.
            ShowAds.Destroy();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Logs the call through Logger.d, then starts the activity from the given context. A null
     * intent is silently ignored.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Same as the context variant, but starts the activity from this activity, so no NEW_TASK flag
     * is needed.
     */
    public static void safedk_detail_pack_startActivity(detail_pack activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/norsaro/tuberskins/Activities/detail_pack;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
