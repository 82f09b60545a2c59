/*
 * Drives the launcher screen under Robolectric against a local HTTP config server, then checks
 * which screen it starts next and what it leaves in the static AdConfig settings. Each test serves
 * a JSON config, or runs a server that always fails, then builds the activity and pumps the main
 * looper until a start intent appears. While polling it also notes whether the splash container
 * ever held a child view. The @Before method resets the shared AdConfig statics so one test cannot
 * leak into the next. The @After method stops the server so the next test can bind the same fixed
 * port.
 */
package com.camera.two.xiangji.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.camera.two.xiangji.App;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdConfig;
import com.camera.two.xiangji.ad.TTAdManagerHolder;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Each launch starts a new server on the same fixed port, so a test that launches twice stops
     * this one itself before the second launch.
     */
    private HttpServer server;
    private Activity launcher;
    /**
     * Sticky across polls: once any poll sees a child in the splash container, the flag stays true
     * even after the ad view is gone.
     */
    private boolean splashShown;

    @Before
    public void reset() {
        AdConfig.adDisable = false;
        AdConfig.setSplashCodeId(null);
        AdConfig.rewardAmount = 3;
        AdConfig.dialogAdAmount = 3;
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Serves the config under the app's key, launches, and returns the screen started next. */
    private Intent launch(String config) throws Exception {
        File data = File.createTempFile("config", ".json");
        // A null config serves an empty object, so the app's key is missing altogether; otherwise
        // the JSON is nested under the package name, for example
        // {"com.camera.two.xiangji":{"closeAd":0}}.
        Files.writeString(data.toPath(), config == null ? "{}" : "{\"com.camera.two.xiangji\":" + config + "}");
        server = ConfigServer.start(ConfigServer.PORT, data);
        return run();
    }

    private Intent run() throws Exception {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // Up to 400 polls. Each sleeps 20 ms of real time so the config request on its own thread
        // can answer, then advances the main looper by 100 ms of fake time. That gives about 8 s
        // of real waiting before failing.
        for (int i = 0; i < 400; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            splashShown |= splash.getChildCount() > 0;
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("no screen started");
    }

    /**
     * Besides closeAd it builds a channel object: huawei carries the splash value and meizu the
     * value the tests later expect as the reward amount.
     */
    private static String config(int closeAd, String splash, String meizu) {
        return "{\"closeAd\":" + closeAd + ",\"obj\":{\"appName\":\"5001\",\"huawei\":\"" + splash
                + "\",\"vivo\":\"v\",\"xiaomi\":\"x\",\"oppo\":\"o\",\"meizu\":\"" + meizu + "\",\"baidu\":\"7\"}}";
    }

    @Test
    public void adsOffGoesStraightToMain() throws Exception {
        Intent next = launch(config(1, "887", "5"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdConfig.adDisable);
        assertFalse(splashShown);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void adsOnShowTheSplashAdThenMain() throws Exception {
        // With closeAd 0, the tests expect the channel fields copied into AdConfig: huawei to the
        // splash id, xiaomi to the dialog id, meizu 5 to the reward amount and baidu 7 to the
        // dialog ad amount.
        Intent next = launch(config(0, "887", "5"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AdConfig.adDisable);
        assertTrue(splashShown);
        assertEquals("887", AdConfig.getSplashCodeId());
        assertEquals("x", AdConfig.getDialogCodeId());
        assertEquals(5, AdConfig.rewardAmount);
        assertEquals(7, AdConfig.dialogAdAmount);
    }

    @Test
    public void closeAdMinusOneLetsTheChannelValueDecide() throws Exception {
        // With closeAd -1, a splash value of 1.1 and a non-numeric meizu leave ads off and the
        // reward amount at its reset value of 3. The second launch, with 887 and 5, turns ads on.
        launch(config(-1, "1.1", "many"));
        assertTrue(AdConfig.adDisable);
        assertEquals(3, AdConfig.rewardAmount);
        server.stop(0);
        launch(config(-1, "887", "5"));
        assertFalse(AdConfig.adDisable);
    }

    @Test
    public void withoutSettingsOnlyCloseAdDecides() throws Exception {
        // The splash id is set beforehand because neither served config has an obj to supply one.
        AdConfig.setSplashCodeId("887");
        launch("{\"closeAd\":0}");
        assertFalse(AdConfig.adDisable);
        server.stop(0);
        // Forced true so that the assertion shows the empty config turned ads back on, rather than
        // the value simply staying unchanged.
        AdConfig.adDisable = true;
        launch(null);
        assertFalse(AdConfig.adDisable);
    }

    @Test
    public void serverErrorsAreTriedThreeTimesThenMain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // A bare server on the same port answers every request with 500 and no body (length -1).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", ConfigServer.PORT), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        AdConfig.adDisable = true;
        // run() is called directly because launch() would start a second server on the port
        // already taken.
        assertEquals(MainActivity.class.getName(), run().getComponent().getClassName());
        assertEquals(3, requests.get());
    }

    @Test
    public void adSdkHolderRefusesBeforeInit() throws Exception {
        // sInit is read first and restored in finally so the static flag survives for other tests;
        // setting it false makes get() throw.
        Field init = TTAdManagerHolder.class.getDeclaredField("sInit");
        init.setAccessible(true);
        boolean was = init.getBoolean(null);
        init.setBoolean(null, false);
        try {
            assertThrows(RuntimeException.class, TTAdManagerHolder::get);
        } finally {
            init.setBoolean(null, was);
        }
    }

    @Test
    public void cachePathFallsBackToInternalCacheWithoutExternalStorage() {
        // An anonymous App with its base context attached in an instance initializer, and with no
        // external cache dir, so the internal-cache branch is taken.
        App app = new App() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(app.getCacheDir().getAbsolutePath(), app.getCachePath());
        assertTrue(new File(app.getCacheTempPath()).isDirectory());
    }
}
