/*
 * Renders and animates the letter wheel on a SurfaceView from its own thread. SpinningWheel builds
 * it, calls startRunning, and stops and joins it when the surface goes away. WheelTouchListener
 * drives it through setAngle while dragging and setAngleSpin on release. Each loop pass eases
 * mAngle toward mTargetAngle, redraws only when the angle changed, and calls back into
 * SpinningWheel for tick sounds and once when a spin comes to rest. SpinningWheel also reuses
 * drawOnCanvas to paint a still snapshot of the current frame.
 */
package com.lanrolix.stop.activity.letterspinner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.velbevel.cclib.util.CCHandler;
import com.lanrolix.stop.activity.letterspinner.view.SpinningWheel;

public class SpinThread extends Thread {

    //----------------------------------------------------------------------------------------------
    // Class reference

    private final SpinningWheel mSpinningWheel;
    private final SurfaceHolder mHolder;
    private final CCHandler<SpinningWheel.WHEEL_STATUS> mHandler;
    private final Bitmap mWheelBitmap, mNotchBitmap, mCenterBitmap;
    private final float mStep, mLetterAngle;
    /**
     * mCenterX and mCenterY are the rotation pivot: the wheel bitmap's middle, moved down by
     * wheelTopMargin to leave room for the notch drawn above it.
     */
    private final int mCenterX, mCenterY, mNotchX, mWheelY;
    private final Rect mNotchBitmapRect, mNotchBitmapRectDest;
    private final Rect mCenterBitmapRect, mCenterBitmapRectDest;
    private final Matrix mMatrix;
    private final Paint mPaint;

    private Canvas mCanvas;

    //----------------------------------------------------------------------------------------------
    // Dinamic variables

    private int mAngleTickCount;
    /**
     * Overwritten in the constructor with 360 - startingAngle before any frame is drawn.
     */
    private float mAngle = 10000;
    private float mTargetAngle, mLastAngle, mOldAngle;
    private float mLastClick, mHandledAngle;
    /**
     * Written by UI-side callers (touch listener, surface callbacks) and read by this thread's
     * loop, hence volatile.
     */
    private volatile boolean mRunning, mAnimating;

    //----------------------------------------------------------------------------------------------
    // Constructors

    public SpinThread(SpinningWheel spinningWheel, float startingAngle, float step, int wheelTopMargin, SurfaceHolder holder, CCHandler<SpinningWheel.WHEEL_STATUS> handler, Bitmap wheelBitmap, Bitmap notchBitmap, Bitmap centerBitmap, float letterAngle) {
        mSpinningWheel = spinningWheel;
        mHolder = holder;
        mHandler = handler;
        mWheelBitmap = wheelBitmap;
        mNotchBitmap = notchBitmap;
        mCenterBitmap = centerBitmap;
        mStep = step;
        mLetterAngle = letterAngle;

        mCenterX = mWheelBitmap.getWidth() / 2;
        mCenterY = mWheelBitmap.getHeight() / 2 + wheelTopMargin;
        mNotchX = mCenterX - mNotchBitmap.getWidth() / 2;
        // Same value SpinningWheel uses for its top margin (30% of the notch height). Translating
        // by it and pivoting at mCenterY keeps the rotation on the shifted bitmap's own center.
        mWheelY = (int) (mNotchBitmap.getHeight() * .3f);
        mNotchBitmapRect = new Rect(0, 0, mNotchBitmap.getWidth(), mNotchBitmap.getHeight());
        mNotchBitmapRectDest = new Rect(mNotchX, 0, mNotchX + mNotchBitmap.getWidth(), mNotchBitmap.getHeight());
        mCenterBitmapRect = new Rect(0, 0, mCenterBitmap.getWidth(), mCenterBitmap.getHeight());
        int centerX = mCenterX - mCenterBitmap.getWidth() / 2;
        int centerY = mCenterY - mCenterBitmap.getHeight() / 2;
        mCenterBitmapRectDest = new Rect(centerX, centerY, centerX + mCenterBitmap.getWidth(), centerY + mCenterBitmap.getHeight());

        mMatrix = new Matrix();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);

        // Angles are stored inverted. SpinningWheel reports 360 - angle when a spin stops, and
        // passing that back in here restores the same rest position: a reported 27.7 gives mAngle
        // 332.3, which equals -27.7 modulo 360.
        mAngle = 360 - startingAngle;
        // Sets a non-animated target equal to mAngle, so the first run pass changes nothing and
        // idles.
        setAngle(mAngle, false);
        drawFrame();
    }

    //----------------------------------------------------------------------------------------------
    // Thread

    @Override
    public void run() {
        // Loops without pause while the angle moves, drawing one frame per pass; once the angle
        // stops changing, it polls every 66 ms instead.
        while (mRunning) {
            mLastAngle = mAngle;
            computeAngle();

            if (mLastAngle != mAngle) {
                drawFrame();
            }
            // not animating idle
            else {
                try {
                    Thread.sleep(66);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Drawing

    public void drawFrame() {
        try {
            // lockCanvas returns null before the surface exists. drawOnCanvas then throws on the
            // null canvas, and the catch below stops the loop.
            mCanvas = mHolder.lockCanvas(null);
            synchronized (mHolder) {
                drawOnCanvas(mCanvas);
            }
        }
        catch (NullPointerException ignored) {
            // the surface can only be used once it's created (post creation)
            if (isRunning()) {
                stopRunning();
            }
        }
        finally {
            // Don't leave the surface in an inconsistent state
            if (mCanvas != null) {
                // Posts only a canvas that was actually locked; every successful lock must be
                // paired with this call.
                mHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    public void drawOnCanvas(Canvas canvas) {
        // setRotate followed by preTranslate means the bitmap is first moved down by mWheelY and
        // then rotated about the pivot.
        mMatrix.setRotate(mAngle, mCenterX, mCenterY);
        mMatrix.preTranslate(0, mWheelY);

        // The surface is transparent and drawn on top, so the previous frame is wiped to full
        // transparency before repainting.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR); //for image stop
        canvas.drawBitmap(mWheelBitmap, mMatrix, mPaint);
        canvas.drawBitmap(mNotchBitmap, mNotchBitmapRect, mNotchBitmapRectDest, mPaint);
        canvas.drawBitmap(mCenterBitmap, mCenterBitmapRect, mCenterBitmapRectDest, mPaint);
    }

    //----------------------------------------------------------------------------------------------
    // Angle

    public void setAngle(float angle, boolean animated) {
        // Stays true after a spin settles, since only setAngle(..., false) clears it;
        // WheelTouchListener ignores touches while it is true.
        mAnimating = animated;
        mTargetAngle = angle;
    }

    public void setAngleSpin(float angle) {
        mAnimating = true;
        // With a release angle of k*360 and letter index i, the wheel comes to rest at k*360 -
        // i*step, which stoppedAtAngle reports as i*step. The result is therefore fixed by
        // mLetterAngle, not by the swipe.
        mTargetAngle = angle - mLetterAngle;
    }

    private void computeAngle() {
        mOldAngle = mAngle;

        // Eased scrolling toward the target angle
        if (mAnimating) {
            // Scrolling to target
            if (Math.abs(mAngle-mTargetAngle)>1) {
                // Moves 1/15 of the remaining distance per pass. Going from 0 toward 720, the
                // first step is 48 and the next 44.8, shrinking until the wheel is within 1
                // degree.
                mAngle -= (mAngle-mTargetAngle)/15f;
            }
            // Target reached
            else {
                // Snaps exactly onto the target so the reported angle maps cleanly to a letter.
                mAngle = mTargetAngle;

                // just stopped turning
                if (mHandledAngle != mAngle) {
                    // mHandledAngle makes this fire once per resting angle rather than on every
                    // idle pass. The value is normalized and inverted: mAngle 1440 gives
                    // checkLimits 0 and reports 360.
                    mSpinningWheel.stoppedAtAngle(360 - SpinningWheel.checkLimits(mAngle));
                    mHandledAngle = mAngle;
                }
            }
        }
        // Just update
        else {
            mAngle = mTargetAngle;
        }

        // Knock sound update
        float step = Math.round(mAngle / mStep);
        if (step != mLastClick) {
            mLastClick = step;
            mSpinningWheel.click();
        }
    }

    //----------------------------------------------------------------------------------------------
    // Run control

    public void startRunning() {
        // Set before start so run does not exit immediately; the first frame is drawn on the
        // caller's thread.
        mRunning = true;
        drawFrame();
        start();
    }

    public void stopRunning() {
        // The loop notices this on its next check, after at most one frame or one 66 ms sleep;
        // SpinningWheel joins afterwards.
        mRunning = false;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

}
