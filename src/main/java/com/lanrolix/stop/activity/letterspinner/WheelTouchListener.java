/*
 * Turns finger drags on the wheel into SpinThread angles. A down event records the finger's angle
 * around the wheel center, and each move sets the wheel directly to the release angle plus the
 * finger's angular offset. Lifting the finger either reports a weak spin or hands SpinThread a
 * whole number of turns to animate to. Progress is reported through the handler's result status.
 */
package com.lanrolix.stop.activity.letterspinner;

import android.view.MotionEvent;
import android.view.View;

import com.velbevel.cclib.util.CCHandler;
import com.lanrolix.stop.activity.letterspinner.view.SpinningWheel;

public class WheelTouchListener implements View.OnTouchListener {

    //----------------------------------------------------------------------------------------------
    // Class reference

    private final SpinThread mSpinThread;
    private final CCHandler<SpinningWheel.WHEEL_STATUS> mHandler;
    private final float mStep;
    private final int mCenterX, mCenterY;

    //----------------------------------------------------------------------------------------------
    // Dinamic variables

    private float mAngle, mReleaseAngle, mOldAngle, mTouchStartAngle;

    //----------------------------------------------------------------------------------------------
    // Constructors

    public WheelTouchListener(SpinThread spinThread, float startingAngle, CCHandler<SpinningWheel.WHEEL_STATUS> handler, float step, int centerX, int centerY) {
        mSpinThread = spinThread;
        mHandler = handler;
        mStep = step;
        mCenterX = centerX;
        mCenterY = centerY;

        // Uses the same inverted convention as SpinThread, so dragging starts from where the wheel
        // is drawn.
        mReleaseAngle = 360 - startingAngle;
    }

    //----------------------------------------------------------------------------------------------
    // Touch

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mSpinThread.isAnimating()) {
            // Returning false leaves the touch unconsumed while a spin is running or has settled.
            return false;
        }

        boolean result = true;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(motionEvent);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                onTouchMove(motionEvent);
                break;
            }
            case MotionEvent.ACTION_UP: {
                onTouchUp(motionEvent);
                break;
            }
        }

        return result;
    }

    private void onTouchDown(MotionEvent event) {
        float dx = mCenterX - event.getRawX();
        float dy = mCenterY - event.getRawY();

        // Angle in degrees, -180 to 180, of the vector from the finger to the center, compared
        // against raw screen coordinates.
        mTouchStartAngle = (float) Math.toDegrees((float) Math.atan2(dy, dx));
        mHandler.setResultStatus(SpinningWheel.WHEEL_STATUS.STARTED);
    }

    private void onTouchMove(MotionEvent event) {
        float dx = mCenterX - event.getRawX();
        float dy = mCenterY - event.getRawY();

        mOldAngle = mAngle;
        // Normalized to 0..360. For example, release 0, start angle 90 and the finger now at 120
        // give 30.
        mAngle = SpinningWheel.checkLimits((float) (mReleaseAngle + Math.toDegrees((float) Math.atan2(dy, dx)) - mTouchStartAngle));

        mSpinThread.setAngle(mAngle, false);
    }

    private void onTouchUp(MotionEvent event) {
        float o = mOldAngle - mAngle;
        // Wraps the last move delta into -180..180 so that crossing 0/360 is not read as a huge
        // jump: old 359 and new 1 give 358, wrapped to -2.
        if (o > 180) o -= 360;
        if (o < -180) o += 360;
        // A lift without movement since the last move event, or with no move at all, counts as
        // weak, and the wheel stays where it was dragged.
        if (Math.abs(o) < 1) {
            mReleaseAngle = mAngle;
            mHandler.setResultStatus(SpinningWheel.WHEEL_STATUS.WEAK_SPIN);
            return;
        }

        float a = (float) ((mAngle * (o * -3f)) + (Math.random() * 90));
        // Drops the remainder modulo step, then rounds to whole turns. mAngle 100, o -5 and random
        // 40 give a = 1540, about 1536.9 after the step cut, which is 4.27 turns, so 1440. A
        // negative a gives negative turns.
        mReleaseAngle = Math.round((a-(a%mStep))/360) * 360f;

        mSpinThread.setAngleSpin(mReleaseAngle);
    }

}
