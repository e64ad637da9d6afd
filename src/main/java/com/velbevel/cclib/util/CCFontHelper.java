/*
 * Walks a view tree depth-first and sets one asset font on each TextView it reaches, caching
 * loaded Typefaces by asset path in a static map so each font file is read once per process. The
 * two-argument overload uses the default font path.
 */
package com.velbevel.cclib.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a font from the assets on every TextView (buttons and edit texts included) of a view tree.
 */
public final class CCFontHelper {

    private static final String DEFAULT_FONT = "fonts/Gotham-Book.otf";

    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    private CCFontHelper() {
    }

    public static void overrideFonts(Context context, View view) {
        overrideFonts(context, view, DEFAULT_FONT);
    }

    public static void overrideFonts(Context context, View view, String fontPath) {
        // Recursion goes through every child of each ViewGroup; views that are neither a group nor
        // a TextView are left alone.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                overrideFonts(context, group.getChildAt(i), fontPath);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(getTypeface(context, fontPath));
        }
    }

    /**
     * Synchronized because the static cache is shared by every caller; the first request for a
     * path loads it from assets, later ones reuse it.
     */
    private static synchronized Typeface getTypeface(Context context, String fontPath) {
        Typeface typeface = sTypefaces.get(fontPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            sTypefaces.put(fontPath, typeface);
        }
        return typeface;
    }
}
