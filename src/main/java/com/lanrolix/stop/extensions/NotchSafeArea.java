/*
 * Measures the display cutout so callers can keep views clear of it. getSafeArea posts its work to
 * the main looper, reads the decor view's insets and height there, and hands the safe insets and
 * merged cutout rects to the callback. isIntersecting can then test a view's on-screen bounds
 * against one of those rects. No state is kept between calls.
 */
package com.lanrolix.stop.extensions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reports the display cutout's safe insets and the cutout rects at the top and bottom of the
 * screen. The callback always runs, later on the main looper, with 0 insets and empty rects when
 * there is no cutout.
 */
public final class NotchSafeArea {

    public interface Callback {
        void onSafeArea(int topInset, int bottomInset, Rect topCutout, Rect bottomCutout);
    }

    private NotchSafeArea() {
    }

    public static void getSafeArea(Activity activity, Callback callback) {
        final View decor = activity.getWindow().getDecorView();
        // The decor view is read only when the posted runnable runs; if getRootWindowInsets()
        // returns null, the callback still gets zero insets.
        new Handler(Looper.getMainLooper()).post(() -> {
            int top = 0;
            int bottom = 0;
            Rect topRect = new Rect();
            Rect bottomRect = new Rect();
            // DisplayCutout needs API 28, so older devices always report zeros and empty rects.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    top = cutout.getSafeInsetTop();
                    bottom = cutout.getSafeInsetBottom();
                    for (Rect r : cutout.getBoundingRects()) {
                        // Rects centred above half the decor height merge into topRect and the
                        // rest into bottomRect, e.g. on a 2400 px view a notch centred at y 40
                        // goes on top. union on an empty Rect simply takes the added rect.
                        if (r.centerY() < decor.getHeight() / 2) {
                            topRect.union(r);
                        } else {
                            bottomRect.union(r);
                        }
                    }
                }
            }
            callback.onSafeArea(top, bottom, topRect, bottomRect);
        });
    }

    public static boolean isIntersecting(View view, Rect rect) {
        // A null or empty rect, the no-cutout case from getSafeArea, never counts as intersecting.
        if (rect == null || rect.isEmpty()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Built from the view's top-left corner on screen plus its current width and height.
        Rect viewRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return Rect.intersects(viewRect, rect);
    }
}
