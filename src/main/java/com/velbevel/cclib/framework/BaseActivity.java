/*
 * Base activity with a helper that switches the window to sticky immersive mode, hiding the status
 * and navigation bars, when the device appears to have no hardware navigation keys.
 */
package com.velbevel.cclib.framework;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Hides the system bars, sticky, when the device has on-screen navigation keys only.
     */
    public void makeImmersiveIfSoftKeys() {
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Only the absence of both a permanent menu key and a hardware back key counts as soft-key
        // navigation. A device with either key keeps its bars.
        if (!hasMenuKey && !hasBackKey) {
            // In sticky immersive mode, a swipe shows the bars for a moment and then they hide
            // again. The LAYOUT flags lay content out behind the bars so it does not move when
            // they appear.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
