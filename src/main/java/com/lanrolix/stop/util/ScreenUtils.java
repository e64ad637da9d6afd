/*
 * Converts dp to pixels by display density, truncating, so 10 dp at density 2.75 gives 27 px.
 */
package com.lanrolix.stop.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPX(Context context, float DP) {
        float px = DP * context.getResources().getDisplayMetrics().density;
        return (int)px;
    }

}
