package com.lanrolix.stop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import stubserver.StopServer;

/**
 * The start (see README): the stand-in server on this machine, then the app booted as Android
 * would, the Application of the manifest and the activity of its launcher filter. Prints each
 * screen it reaches and saves a PNG of it under target/start/. With -Dstart.steps it then acts as a
 * person would, step by step (separated by ';'): "click:ID" taps the first shown view with that id
 * name, "tap:TEXT" the row or button showing exactly that text, "type:ID=TEXT" types into a field,
 * "wait:SECONDS" lets time pass; "push:KEY=VALUE,..." hands a push with that data to the app's
 * messaging service as Firebase would, "link:URL" opens the app by that link as the system would.
 * Not a test: surefire runs it only when asked for by name. -Dstart.log=true prints the app's log
 * and the server's requests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        // the device's own id, read by the app at its start (a real device always has one)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, System.getProperty("start.device", "start-device"));
        StopServer server = new StopServer(8089);
        server.start();
        try {
            File dir = new File("target/start");
            dir.mkdirs();
            Screens screens = new Screens();
            screens.launch();
            show(screens, dir, Long.getLong("start.seconds", 15));
            for (String step : System.getProperty("start.steps", "").split(";")) {
                if (step.isBlank()) {
                    continue;
                }
                System.out.println("== step " + step);
                String[] kv = step.split(":", 2);
                if (kv[0].equals("click")) {
                    screens.click(id(kv[1]));
                } else if (kv[0].equals("tap")) {
                    screens.tap(kv[1]);
                } else if (kv[0].equals("swipe")) {
                    String[] by = kv[1].split("[=,]");
                    screens.swipe(id(by[0]), Integer.parseInt(by[1]), Integer.parseInt(by[2]), Integer.parseInt(by[3]), Integer.parseInt(by[4]));
                } else if (kv[0].equals("type")) {
                    String[] field = kv[1].split("=", 2);
                    screens.type(id(field[0]), field[1]);
                } else if (kv[0].equals("push")) {
                    Bundle data = new Bundle();
                    for (String pair : kv[1].split(",")) {
                        String[] entry = pair.split("=", 2);
                        data.putString(entry[0], entry[1]);
                    }
                    screens.push(data);
                } else if (kv[0].equals("link")) {
                    screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse(kv[1])).addCategory(Intent.CATEGORY_BROWSABLE));
                }
                show(screens, dir, kv[0].equals("wait") ? Long.parseLong(kv[1]) : 3);
            }
        } finally {
            if (Boolean.getBoolean("start.log")) {
                for (StopServer.Request request : server.received) {
                    System.out.println("server received " + request.path + " " + request.params);
                }
            }
            server.stop();
        }
    }

    private String last;
    private int count;

    /** Runs the app for the given seconds, printing and saving each new screen. */
    private void show(Screens screens, File dir, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            screens.run(Duration.ofMillis(1)); // one frame: what shows for a moment (a banner) is seen
            String screen = screens.describe();
            if (!screen.equals(last)) {
                last = screen;
                String png = new File(dir, String.format("%02d-%s.png", ++count, screens.current().getClass().getSimpleName())).getPath();
                screens.savePng(png);
                System.out.println("== screen " + count + " (" + png + ")\n" + screen);
            }
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.lanrolix.stop");
    }
}
