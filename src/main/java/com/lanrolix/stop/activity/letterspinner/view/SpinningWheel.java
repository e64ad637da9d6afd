/*
 * Hosts the letter wheel: a transparent SurfaceView on top of the layout animated by SpinThread, a
 * weighted pool that pre-picks the letter, and a click sound. When the surface is created, a new
 * SpinThread and WheelTouchListener are built with the letter already chosen by getLetter. When
 * the thread reports a stop, work is deferred through mHandler in two posted steps. First a bitmap
 * snapshot of the wheel is added as an ImageView; then the surface and touch listener are removed,
 * and the letter and STOPPED status are published. enableSpinning restores the surface and drops
 * the snapshot.
 */
package com.lanrolix.stop.activity.letterspinner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbevel.cclib.util.CCHandler;
import com.crashlytics.android.Crashlytics;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.letterspinner.SpinThread;
import com.lanrolix.stop.activity.letterspinner.WheelTouchListener;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.serverapi.MatchLetters;
import com.lanrolix.stop.core.sound.SoundManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SpinningWheel extends FrameLayout implements SurfaceHolder.Callback {

    //----------------------------------------------------------------------------------------------
    // Class reference

    private final float mVolume;
    private int mSoundClickId;
    private SoundPool mAudio;
    private final CCHandler<WHEEL_STATUS> mHandler;
    private final WheelView mWheelView;

    //----------------------------------------------------------------------------------------------
    // Layout variables

    private Bitmap mWheelBitmap, mNotchBitmap, mCenterBitmap;
    private SpinThread mSpinThread;
    private int mWheelTopMargin;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mHolder;
    private WheelTouchListener mTouchListener;
    /**
     * Last reported resting angle; it seeds the next SpinThread and touch listener when the
     * surface is recreated.
     */
    private float mCurrentAngle;
    private ImageView mImageView;
    /**
     * Weighted list in which a letter appears once per unit of its weight; entries are drawn from
     * it uniformly.
     */
    private ArrayList<String> mPoolLetters;

    //----------------------------------------------------------------------------------------------
    // Enums

    public enum WHEEL_STATUS {
        STARTED,
        WEAK_SPIN,
        STOPPED
    }

    //----------------------------------------------------------------------------------------------
    // Constructors

    public SpinningWheel(Context context, CCHandler<WHEEL_STATUS> spinningWheelHandler) {
        super(context);
        mHandler = spinningWheelHandler;

        mWheelView = new WheelView(getContext());
        mWheelBitmap = mWheelView.getResultBitmap();

        mNotchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_top_notch_green);
        mCenterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_center_logo);
        // Room above the wheel for the notch; SpinThread derives the same 30% value from the same
        // bitmap.
        mWheelTopMargin = (int) (mNotchBitmap.getHeight() * .3f);

        mSurfaceView = new SurfaceView(getContext());
        // The surface is as wide as the wheel bitmap and taller than it by the top margin.
        mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(mWheelView.getWheelWidth(), mWheelView.getWheelHeight() + mWheelTopMargin));
        // Drawn above the window; the transparent format lets the layout show wherever the wheel
        // doesn't paint.
        mSurfaceView.setZOrderOnTop(true);
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        mHolder.setFormat(PixelFormat.TRANSPARENT);

        // get audio
        mAudio = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        mSoundClickId = mAudio.load(getContext(), R.raw.wheel_click, 1);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Ratio of current to maximum music volume, between 0 and 1, used for both channels. It is
        // computed once and not refreshed when the volume changes later.
        mVolume = actualVolume / maxVolume;

        // No snapshot exists yet, so this only adds the surface.
        enableSpinning();
    }

    //----------------------------------------------------------------------------------------------
    // Getters

    public int getWheelCenterY() {
        // Vertical center of the wheel inside this layout, matching the touch center handed to
        // WheelTouchListener.
        return mWheelTopMargin + mWheelBitmap.getHeight() / 2;
    }

    /**
     * Must run before the surface is created for the weights to affect the letter picked in
     * surfaceCreated. Server letters are matched after upper-casing, and a letter listed twice
     * uses its first entry; unmatched wheel letters get 100 copies. Example: only {a, 50} gives A
     * 50 of 2550 entries. A valor of 0 or less leaves a letter out; an empty array makes all 26
     * equally likely.
     */
    public void setLetters(MatchLetters.Letter[] letters) {
        mPoolLetters = new ArrayList<>();
        String[] allLetters = mWheelView.getAllLetters();
        for (int i=0; i<allLetters.length; i++) {
            boolean found = false;
            for (MatchLetters.Letter letter : letters)
                if (allLetters[i].equals(letter.letter.toUpperCase())) {
                    addPooLetter(allLetters[i], letter.valor);
                    found = true;
                    break;
                }
            if (!found) {
                addPooLetter(allLetters[i], 100);
            }
        }
    }

    private void addPooLetter(String letter, int valor) {
        for (int i=0; i<valor; i++) {
            mPoolLetters.add(letter);
        }
    }

    public String getLetter() {
        if (mPoolLetters == null || mPoolLetters.size() <= 0) {
            return mWheelView.getGenericRandomLetter();
        }

        // Math.random is below 1, so the index is always below the size.
        return mPoolLetters.get((int) (Math.random() * mPoolLetters.size()));
    }

    //----------------------------------------------------------------------------------------------
    // UI Activity Control

    public void enableSpinning() {
        // Removing and re-adding puts the surface last, above other children, and avoids adding a
        // view that already has a parent; removing an absent view does nothing.
        removeView(mSurfaceView);
        addView(mSurfaceView);

        if (mImageView != null) {
            // A snapshot from the previous spin is removed later through the handler, after which
            // the current thread redraws.
            mHandler.post(new EnableSpinningRunnable(this));
        }
    }

    void enableSpinningRunnableCallback() {
        removeView(mImageView);
        mImageView = null;
        mSpinThread.drawFrame();
    }

    //----------------------------------------------------------------------------------------------
    // Surface callbacks

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The letter is chosen here, before any touch; SpinThread uses its angle as the final
        // offset.
        mSpinThread = new SpinThread(SpinningWheel.this, mCurrentAngle, mWheelView.getStep(), mWheelTopMargin, mHolder, mHandler, mWheelBitmap, mNotchBitmap, mCenterBitmap, mWheelView.getAngleForLetter(getLetter()));
        // The touch center matches SpinThread's pivot: half the wheel width, and half its height
        // plus the top margin.
        mTouchListener = new WheelTouchListener(mSpinThread, mCurrentAngle, mHandler, mWheelView.getStep(), mWheelView.getWheelWidth()/2, mWheelView.getWheelHeight()/2+mWheelTopMargin);
        setOnTouchListener(mTouchListener);

        mSpinThread.startRunning();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // No change desired when surface changes
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the thread, then joins it, retrying on interrupt, because the surface must not be
        // drawn on after this callback returns.
        mSpinThread.stopRunning();
        boolean retry = true;
        while(retry) {
            try {
                mSpinThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // shutting down
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Spin thread callbacks

    public void stoppedAtAngle(float angle) {
        // Called on the spin thread, so the view changes are posted rather than done here.
        Analytics.logEvent(AnalyticsEvent.Letter_Picked);

        // Stored in the inverted form SpinThread reports, e.g. 27.7 for the third letter.
        mCurrentAngle = angle;

        mHandler.post(new StoppedAtAngleRunnable(this));
    }

    void stoppedAtAngleRunnableCallback() {
        // Request image stop
        Bitmap bitmap = null;
        try {
            // Sized like the whole layout. On out-of-memory it falls back to RGB_565, which has no
            // alpha channel, so transparent areas cannot be kept.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        catch (OutOfMemoryError e) {
            Crashlytics.logException(e);
            Analytics.crashlyticsLog("Insuficient memory for spinner graphics rendering. Rendering alphaless version instead.");
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Paints the thread's current frame, already settled on its target, into the bitmap.
        mSpinThread.drawOnCanvas(canvas);

        // Show drawing as image
        mImageView = new ImageView(getContext());
        mImageView.setImageBitmap(bitmap);
        addView(mImageView);

        // Posted as a separate step, so the surface is removed only after the snapshot view has
        // been added.
        mHandler.post(new SetResultRunnable(this));
    }

    void setLetterRunnableCallback() {
        removeView(mSurfaceView);
        setOnTouchListener(null);

        // Maps the resting angle back to a letter: 27.7 with a step of about 13.85 gives index 2,
        // C.
        mHandler.setResultValue(mWheelView.getLetter(mCurrentAngle));
        mHandler.setResultStatus(WHEEL_STATUS.STOPPED);
    }

    public void click() {
        // Runs on the spin thread while onDetachedFromWindow may null the field; reading it once
        // keeps the check and the play on the same instance.
        SoundPool audio = mAudio;
        if (audio != null && SoundManager.getInstance().isSoundEnabled()) audio.play(mSoundClickId, mVolume, mVolume, 1, 0, 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the pool released on detach so clicks work after re-attachment.
        if (mAudio == null) {
            mAudio = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
            mSoundClickId = mAudio.load(getContext(), R.raw.wheel_click, 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAudio != null) {
            mAudio.release();
            mAudio = null;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Angle cecking

    public static float checkLimits(float a) {
        // Java % keeps the sign of a, so -30 stays -30 and is lifted to 330, while 725 becomes 5.
        // Results lie in 0..360, with 360 reachable only through float rounding of a tiny
        // negative.
        a = a % 360;
        if (a < 0) {
            a += 360;
        }
        if (a > 360) {
            a -= 360;
        }
        return a;
    }

    //----------------------------------------------------------------------------------------------
    // Inner Runnable classes

    private static class SetResultRunnable implements Runnable {

        /**
         * Weak reference so a queued message does not keep the view alive; if the view has been
         * collected, the callback is skipped.
         */
        private WeakReference<SpinningWheel> mWheel;

        public SetResultRunnable(SpinningWheel wheel) {
            mWheel = new WeakReference<>(wheel);
        }

        @Override
        public void run() {
            if (mWheel.get() != null) {
                mWheel.get().setLetterRunnableCallback();
            }
        }

    }

    /**
     * Second step after a stop: builds the snapshot image.
     */
    private static class StoppedAtAngleRunnable implements Runnable {

        private WeakReference<SpinningWheel> mWheel;

        public StoppedAtAngleRunnable(SpinningWheel wheel) {
            mWheel = new WeakReference<>(wheel);
        }

        @Override
        public void run() {
            if (mWheel.get() != null) {
                mWheel.get().stoppedAtAngleRunnableCallback();
            }
        }

    }

    /**
     * Removes the snapshot once spinning is re-enabled.
     */
    private static class EnableSpinningRunnable implements Runnable {

        private WeakReference<SpinningWheel> mWheel;

        public EnableSpinningRunnable(SpinningWheel wheel) {
            mWheel = new WeakReference<>(wheel);
        }

        @Override
        public void run() {
            if (mWheel.get() != null) {
                mWheel.get().enableSpinningRunnableCallback();
            }
        }

    }
}
