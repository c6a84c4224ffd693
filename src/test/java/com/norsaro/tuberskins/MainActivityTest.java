/*
 * Exercises both of MainActivity's config paths against shared static state. Config.appdata is
 * cleared before each test, and ModifyConfig.URL and connectionType are set back after it, so one
 * test's config does not leak into the next. The online tests serve a body from a local HttpServer
 * at an address built with encode, which produces the format Decode reads. They then poll the main
 * looper until the config lands or a toast appears. startLocal and shownList are static so the
 * other test classes can reuse them.
 */
package com.norsaro.tuberskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.tuberskins.Activities.MainActivity;
import com.norsaro.tuberskins.Utils.Config;
import com.norsaro.tuberskins.Utils.Decode;
import com.norsaro.tuberskins.Utils.ModifyConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Job 1 (start: the config, the ads, the skins list) and job 11 (Decode).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Captured when the instance is built, so tearDown can restore whatever URL a test replaced.
     */
    private final String shippedUrl = ModifyConfig.URL;
    private HttpServer server;

    @Before
    public void setUp() {
        Config.appdata = null;
    }

    @After
    public void tearDown() {
        ModifyConfig.URL = shippedUrl;
        // connectionType is set to Online after every test, whatever the test set it to.
        ModifyConfig.connectionType = Config.ConnectionType.Online;
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Encodes text as Decode reads it: eight '1's, then each character as 7 bits.
     */
    static String encode(String text) {
        // Example: 'H' is 72, binary 1001000, already seven digits, so it is appended unchanged.
        // '!' is 33, binary 100001, padded to 0100001. A character above 127 has more than seven
        // digits, so substring would throw.
        StringBuilder code = new StringBuilder("11111111");
        for (char c : text.toCharArray()) {
            String bits = Integer.toBinaryString(c);
            code.append("0000000".substring(bits.length())).append(bits);
        }
        return code.toString();
    }

    static MainActivity startLocal() {
        ModifyConfig.connectionType = Config.ConnectionType.Local;
        // setup runs create, start and resume, and idle then runs the posted fragment commit.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView shownList(MainActivity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    private MainActivity startOnline(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // The status is sent as given, so 500 makes the activity's getInputStream throw.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        ModifyConfig.URL = encode("http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
        return startOnline();
    }

    private MainActivity startOnline() throws Exception {
        ModifyConfig.connectionType = Config.ConnectionType.Online;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 200 times, 25 ms apart (about 5 seconds), because the config arrives from
        // another thread. Each idle runs what runOnUiThread posted, and the loop stops as soon as
        // either outcome is visible.
        for (int i = 0; i < 200 && Config.appdata == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void localConfigStartsAdsAndShowsTheSkinsWithNativeRows() {
        MainActivity activity = startLocal();

        assertEquals("Applovin", Config.appdata.getSettings().getAdsType());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adBanner1)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adBanner2)).getChildCount());
        RecyclerView list = shownList(activity);
        // Row 0 of the skins list is a native ad placeholder holding one view, and row 1 is the
        // first skin.
        assertEquals(R.id.fl_adplaceholder, list.getChildAt(0).getId());
        assertEquals(1, ((ViewGroup) list.getChildAt(0)).getChildCount());
        assertEquals(R.id.skin_img, list.getChildAt(1).getId());

        // Each click replaces the fragment, and the looper must run before the new list is in the
        // container.
        activity.findViewById(R.id.btn_maps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.pack_img, ((ViewGroup) shownList(activity).getChildAt(0)).getChildAt(0).getId());
        activity.findViewById(R.id.btn_skins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fl_adplaceholder, shownList(activity).getChildAt(0).getId());
    }

    @Test
    public void onlineConfigIsFetchedFromTheDecodedAddress() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets/data.json")), "UTF-8");
        // The asset is served with its ads type rewritten, so reading facebook back proves the
        // config came from the server and not from the asset.
        MainActivity activity = startOnline(200, json.replace("\"adsType\": \"Applovin\"", "\"adsType\": \"facebook\""));

        assertNotNull(Config.appdata);
        assertEquals("facebook", Config.appdata.getSettings().getAdsType());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adBanner1)).getChildCount());
        assertTrue(shownList(activity).getAdapter().getItemCount() > 0);
    }

    @Test
    public void configThatCannotBeHadEndsInAToast() throws Exception {
        MainActivity activity = startOnline(500, "server error");
        assertNull(Config.appdata);
        assertEquals("Could not load the app's settings", ShadowToast.getTextOfLatestToast());
        // onConfig never ran, so no fragment was added to the container.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());

        ShadowToast.reset();
        // As in the decode test, a header that is not eight 1s makes Decode return "Invalid Code".
        // That is no URL, so the failure path is taken without any request.
        ModifyConfig.URL = "0" + encode("http://127.0.0.1/");
        startOnline();
        assertNull(Config.appdata);
        assertEquals("Could not load the app's settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decodeReadsSevenBitGroupsBehindTheHeader() {
        // The three cases are a round trip, a header ending in 0, and 17 bits after the header (14
        // for "Hi" plus 3), which do not fill whole 7-bit groups.
        assertEquals("Hi! 42", Decode.decode(encode("Hi! 42")));
        assertEquals("Invalid Code", Decode.decode("11111110" + encode("Hi").substring(8)));
        assertEquals("Invalid Code", Decode.decode(encode("Hi") + "101"));
    }
}
