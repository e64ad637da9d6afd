package com.lanrolix.stop;

import android.provider.Settings;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.velbevel.cclib.framework.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import stubserver.StopServer;

/**
 * A job driven from the program's start: the stand-in server on this machine, the device's id set
 * before the app starts (the application is created at the first launch), then the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppTest {

    protected StopServer server;
    protected Screens screens;

    @Before
    public void startServer() throws Exception {
        // a new process has a new bus: the app keeps it in a static field that outlives a test
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("mInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a new device has no saved games: the Play Games stand-in keeps them for the process
        java.lang.reflect.Field saved = com.google.android.gms.games.SnapshotsClient.class.getDeclaredField("saved");
        saved.setAccessible(true);
        ((java.util.Map<?, ?>) saved.get(null)).clear();
        if (Boolean.getBoolean("test.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "device-1");
        server = new StopServer(8089);
        server.start();
        screens = new Screens();
    }

    @After
    public void stopServer() {
        screens.close();
        server.stop();
    }

    @org.junit.Rule
    public org.junit.rules.TestWatcher requests = new org.junit.rules.TestWatcher() {
        @Override
        protected void failed(Throwable e, org.junit.runner.Description description) {
            synchronized (server.received) {
                for (StopServer.Request request : server.received) {
                    System.out.println("server received " + request.path + " " + request.params);
                }
            }
        }
    };

    /** A fresh install: launch, accept the terms, and wait for home. */
    protected MatchesActivity home() {
        screens.launch();
        screens.waitFor(com.lanrolix.stop.activity.gdpr.GDPRActivity.class, Duration.ofSeconds(20));
        screens.click(R.id.btn_accept);
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        return home;
    }

    /** The player starts a new game and comes back: the first-run guide is done, and home refreshes. */
    protected void startAndComeBack() {
        screens.click(R.id.matches_start);
        screens.waitFor(com.lanrolix.stop.activity.newgame.NewGameActivity.class, Duration.ofSeconds(10));
        screens.click(R.id.header_back_click_area);
        screens.run(Duration.ofSeconds(2));
    }

    /** Settings from home's left drawer. */
    protected SettingsActivity openSettings() {
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        SettingsActivity settings = screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        return settings;
    }

    protected int count(String path) {
        int n = 0;
        synchronized (server.received) {
            for (StopServer.Request request : server.received) {
                n += request.path.equals(path) ? 1 : 0;
            }
        }
        return n;
    }
}
