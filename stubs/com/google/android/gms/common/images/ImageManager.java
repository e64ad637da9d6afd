// Stand-in for Play services' ImageManager: created, loads nothing.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class ImageManager {
    public static ImageManager create(Context context) {
        return new ImageManager();
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}
