/*
 * Loads a drawable through AppCompat and sets its bounds to its own intrinsic size, so it can be
 * drawn without further sizing.
 */
package com.lanrolix.stop.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class DrawableUtils {

	/**
     * @return Drawable with intrinsic height and width 
     */
	public static Drawable getDrawableWithIntrinsicSizes(Context context, int resourceId) {
		Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
		// A color drawable reports -1 for both sizes, which leaves it with empty bounds.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
	
}
