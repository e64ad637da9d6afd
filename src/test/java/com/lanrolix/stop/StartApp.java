package com.lanrolix.stop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import stubserver.StopServer;

/**
 * The start (see README): the stand-in server on this machine, then the app booted as Android
 * would, the Application of the manifest and the activity of its launcher filter. Prints each
 * screen it reaches and saves a PNG of it under target/start/. Not a test: surefire runs it only
 * when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StopServer server = new StopServer(8089);
        server.start();
        try {
            File dir = new File("target/start");
            dir.mkdirs();
            Screens screens = new Screens();
            screens.launch();
            String last = null;
            int count = 0;
            long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
            while (System.currentTimeMillis() < end) {
                screens.run(Duration.ofSeconds(1));
                String screen = screens.describe();
                if (!screen.equals(last)) {
                    last = screen;
                    String png = new File(dir, String.format("%02d-%s.png", ++count, screens.current().getClass().getSimpleName())).getPath();
                    screens.savePng(png);
                    System.out.println("== screen " + count + " (" + png + ")\n" + screen);
                }
            }
        } finally {
            server.stop();
        }
    }
}
