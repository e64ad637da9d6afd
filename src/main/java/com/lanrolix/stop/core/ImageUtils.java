package com.lanrolix.stop.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.velbevel.cclib.util.CCSimpleHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Bitmap masking and image loading from URLs.
 */
public class ImageUtils {

    /**
     * Picasso holds targets weakly, so pending ones are kept here until they finish.
     */
    private static final Set<Target> sPendingTargets = new HashSet<>();

    /**
     * Returns a bitmap of the mask's size showing source only where the mask is opaque. With
     * scaleToMask the source is stretched over the whole mask, otherwise it is drawn at its size.
     */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask, boolean scaleToMask) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (scaleToMask) {
            canvas.drawBitmap(source, null, new Rect(0, 0, mask.getWidth(), mask.getHeight()), paint);
        } else {
            canvas.drawBitmap(source, 0, 0, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    public static void loadUrl(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(imageView);
        }
    }

    /**
     * The handler gets the bitmap on success, or an error when the URL is empty or fails to load.
     */
    public static void loadUrl(String url, final CCSimpleHandler<Bitmap> handler) {
        if (TextUtils.isEmpty(url)) {
            handler.setError("empty url");
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                sPendingTargets.remove(this);
                handler.setSuccess(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                sPendingTargets.remove(this);
                handler.setError(e != null ? e.getMessage() : null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        sPendingTargets.add(target);
        Picasso.get().load(url).into(target);
    }

    /**
     * Appends the suffix for the screen density to the base URL: "@3x.png", "@2x.png" or ".png".
     */
    public static void loadUrlWithDensity(String baseUrl, ImageView imageView, Activity activity) {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        String suffix = density >= 3 ? "@3x.png" : density >= 2 ? "@2x.png" : ".png";
        loadUrl(baseUrl + suffix, imageView);
    }
}
