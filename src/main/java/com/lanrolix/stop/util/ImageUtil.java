/*
 * Static helpers around Picasso and Android bitmaps. Most avatar loaders go through load(), which
 * picks the fallback drawable, then add one of the two shared shape transformations before into().
 * The other helpers do not depend on one another: getViewBitmap and maskImage return new ARGB_8888
 * bitmaps, getImageUri writes a PNG into the cache and returns a FileProvider URI, and
 * drawableFitsInMemory compares a resource's decoded size with the heap headroom.
 */
package com.lanrolix.stop.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lanrolix.stop.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads avatars, covers and flags with Picasso and holds a few bitmap helpers. Avatars without a
 * URL show a default picture.
 */
public class ImageUtil {

    /**
     * Fallback for loadAvatar and the URL version of loadFriendListAvatar; the other avatar
     * loaders use FULANO_AVATAR.
     */
    private static final int DEFAULT_AVATAR = R.drawable.home_avatar_empty;
    private static final int FULANO_AVATAR = R.drawable.avatar_default;

    /**
     * One instance of each shape is shared by all requests. Picasso adds key() to its cache key,
     * so the round and rounded-corner versions of one URL are cached separately.
     */
    private static final Transformation ROUND = new ShapeTransformation(true);
    private static final Transformation ROUNDED_CORNERS = new ShapeTransformation(false);

    /**
     * With no URL, the fallback itself is loaded as the image. Otherwise it is shown while the
     * request is loading and again if the request fails.
     */
    private static RequestCreator load(ImageView view, String url, int fallback) {
        Picasso picasso = Picasso.get();
        if (url == null || url.isEmpty()) {
            return picasso.load(fallback);
        }
        return picasso.load(url).placeholder(fallback).error(fallback);
    }

    public static void loadAvatarWithRoundedCorners(ImageView view, String url) {
        load(view, url, FULANO_AVATAR).transform(ROUNDED_CORNERS).into(view);
    }

    public static void loadAvatarWithRoundedCornersNoFade(ImageView view, String url, Callback callback) {
        load(view, url, FULANO_AVATAR).transform(ROUNDED_CORNERS).noFade().into(view, callback);
    }

    public static void loadFulanoAvatar(ImageView view) {
        // Passing a null URL makes load() pick the fallback drawable.
        load(view, null, FULANO_AVATAR).transform(ROUNDED_CORNERS).into(view);
    }

    public static void loadFulanoAvatarNoFade(Activity activity, ImageView view, Callback callback) {
        load(view, null, FULANO_AVATAR).transform(ROUNDED_CORNERS).noFade().into(view, callback);
    }

    public static void loadRoundAvatar(ImageView view, String url) {
        load(view, url, FULANO_AVATAR).transform(ROUND).into(view);
    }

    public static void loadRoundFulanoAvatar(ImageView view) {
        load(view, null, FULANO_AVATAR).transform(ROUND).into(view);
    }

    public static void loadAvatar(Activity activity, ImageView view, String url) {
        load(view, url, DEFAULT_AVATAR).transform(ROUND).into(view);
    }

    public static void loadFriendListAvatar(Context context, ImageView view, String url) {
        load(view, url, DEFAULT_AVATAR).transform(ROUND).into(view);
    }

    public static void loadFriendListAvatar(Context context, ImageView view, int drawableRes) {
        // Loads the resource directly, with no placeholder or error image.
        Picasso.get().load(drawableRes).transform(ROUND).into(view);
    }

    public static void loadFriendListFlag(ImageView view, String flagUrl) {
        if (flagUrl == null || flagUrl.isEmpty()) {
            // Clears any earlier image rather than leaving it in place.
            view.setImageDrawable(null);
            return;
        }
        Picasso.get().load(flagUrl).into(view);
    }

    public static void loadCover(Activity activity, ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            // A missing URL leaves whatever the view already shows.
            return;
        }
        // fit() waits until the view is measured, and centerCrop then fills the view and cuts off
        // the overflow.
        Picasso.get().load(url).fit().centerCrop().into(view);
    }

    /**
     * Draws the view as it is now into a new bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        // createBitmap throws for a width or height of 0. The max(…, 1) turns a view that has not
        // been laid out yet into a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns a bitmap of the mask's size: the source, scaled to scale times the mask's width and
     * moved by offsetX and offsetY (fractions of the mask's size), kept only where the mask is
     * opaque.
     */
    public static Bitmap maskImage(Bitmap source, Bitmap mask, float offsetX, float offsetY, float scale) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The factor makes the drawn source scale times the mask's width. Example: mask 200 wide,
        // scale 1.5, source 100 wide gives a factor of 3, so the source is drawn 300 px wide and
        // 3× its height, which keeps the aspect ratio.
        float sourceScale = width * scale / source.getWidth();
        float left = offsetX * width;
        float top = offsetY * height;
        // Anything that falls outside the mask's bounds is clipped by the canvas.
        RectF dest = new RectF(left, top, left + source.getWidth() * sourceScale, top + source.getHeight() * sourceScale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, null, dest, paint);
        // DST_IN keeps the pixels already drawn, weighted by the mask's alpha. That is why the
        // source has to be drawn before the mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /**
     * Saves the bitmap as a PNG in the cache folder and returns a content URI to it from the app's
     * StopFileProvider. Returns null when the file cannot be written.
     */
    public static Uri getImageUri(Activity activity, Bitmap bitmap, String fileName) {
        File folder = new File(activity.getCacheDir(), "images");
        // The return value is ignored. If the folder cannot be made, the FileOutputStream throws
        // an IOException and the method returns null.
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // cache/images. Otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * True when the decoded drawable would fit in the heap memory still free. Drawables that are not
     * bitmaps always fit.
     */
    public static boolean drawableFitsInMemory(Resources resources, int drawableRes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image's dimensions; no pixel memory is allocated and no bitmap is
        // returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableRes, options);
        // A resource that does not decode as a bitmap, such as XML, leaves the sizes unset and is
        // treated as fitting.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return true;
        }
        // Uses 4 bytes per ARGB_8888 pixel, in long arithmetic so large sizes cannot overflow int.
        // Example: 1000×800 needs 3,200,000 bytes.
        long needed = 4L * options.outWidth * options.outHeight;
        Runtime runtime = Runtime.getRuntime();
        // In-use memory is totalMemory − freeMemory, and the room still available is maxMemory
        // minus that.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return needed < free;
    }

    /**
     * Crops to a circle, or rounds the corners by a fifth of the shorter side.
     */
    private static class ShapeTransformation implements Transformation {
        private final boolean mCircle;

        ShapeTransformation(boolean circle) {
            mCircle = circle;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // The output is a square whose side is the shorter side of the source.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Centers the crop. Example: a 300×200 source gives size 200 and shifts x by −50,
            // which cuts 50 px from each side.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // A radius of half the side makes a circle. Example: size 200 gives radius 100 for a
            // circle and 40 for rounded corners.
            float radius = mCircle ? size / 2f : size / 5f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
            // Picasso requires the source to be recycled when a transformation returns a different
            // bitmap.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Distinct keys keep Picasso from confusing the two shapes in its cache.
            return mCircle ? "round" : "roundedCorners";
        }
    }
}
