/*
 * Where the config comes from depends on ModifyConfig.connectionType. Local parses the data.json
 * asset on the main thread, and any other value opens the decoded URL on a background thread. Both
 * paths pass the stream through readConfig and end in onConfig or onConfigFailed on the UI thread.
 * onConfig stores the parsed data in the static Config.appdata before starting the ads, because
 * the network classes read their ids from it. It then wires the two buttons to swap fragments in
 * the container.
 */
package com.norsaro.tuberskins.Activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.R;
import com.norsaro.tuberskins.Utils.Banner_Ads;
import com.norsaro.tuberskins.Utils.Config;
import com.norsaro.tuberskins.Utils.Decode;
import com.norsaro.tuberskins.Utils.ModifyConfig;
import com.norsaro.tuberskins.fragments.Skin_Map;
import com.norsaro.tuberskins.fragments.Skin_items;
import com.norsaro.tuberskins.modules.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The launcher: loads the app's config (the bundled data.json, or the address that
 * ModifyConfig.URL decodes to), starts the ads with it and shows the skins or the map packs.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (ModifyConfig.connectionType == Config.ConnectionType.Local) {
            try {
                // readConfig's try-with-resources closes the asset stream. Any failure, a JSON
                // syntax error included, lands in onConfigFailed.
                onConfig(readConfig(getAssets().open("data.json")));
            } catch (Exception e) {
                onConfigFailed(e);
            }
        } else {
            // The network may not be used on the main thread.
            new Thread(() -> {
                try {
                    // HttpURLConnection's getInputStream throws an IOException for a 4xx or 5xx
                    // status, so a server error takes the failure path.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Decode.decode(ModifyConfig.URL)).openConnection();
                    data config = readConfig(connection.getInputStream());
                    // onConfig touches views, so it has to run on the UI thread and not on this
                    // worker.
                    runOnUiThread(() -> onConfig(config));
                } catch (Exception e) {
                    runOnUiThread(() -> onConfigFailed(e));
                }
            }).start();
        }
    }

    /**
     * Gson returns null when the stream is empty, and getSettings stays null when the JSON has no
     * settings object. Both cases become one IOException, so callers see a single failure path.
     */
    private static data readConfig(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data config = new Gson().fromJson(reader, data.class);
            if (config == null || config.getSettings() == null) {
                throw new IOException("empty config");
            }
            return config;
        }
    }

    private void onConfig(data config) {
        // The network thread can finish after the activity is gone. Without this check, the ads
        // and the fragment transaction would run against a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // This must be set before ShowAds.Init and the banners, because the ad network classes
        // read Config.appdata for their ids.
        Config.appdata = config;
        ShowAds.Init(this);
        Banner_Ads.showBanner1(this);
        Banner_Ads.showBanner2(this);
        findViewById(R.id.btn_skins).setOnClickListener(v -> show(new Skin_items()));
        findViewById(R.id.btn_maps).setOnClickListener(v -> show(new Skin_Map()));
        // The skins list is the first screen. Each click builds a fresh fragment, and replace
        // drops the one shown before.
        show(new Skin_items());
    }

    private void onConfigFailed(Exception e) {
        // Only the exception's class name is logged, not its message.
        Log.e(TAG, "config not loaded: " + e.getClass().getSimpleName());
        if (!isDestroyed()) {
            Toast.makeText(this, "Could not load the app's settings", Toast.LENGTH_SHORT).show();
        }
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the fragment appears only after the main looper runs. The
        // tests idle the looper before they inspect the container for this reason.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
