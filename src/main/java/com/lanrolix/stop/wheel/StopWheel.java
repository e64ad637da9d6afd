/*
 * A circular letter wheel for Android: letters sit around a ring that the user drags with a
 * finger, or flings so that it spins, slows a little each frame and then snaps to the nearest
 * letter. Nothing works until setLetters runs init, which finds the child views and, after the
 * first layout, builds one rotated text view per letter and attaches the touch listener. Dragging,
 * spinning and the snap animation all write the shared wheelAngle and pass it to updateViews, and
 * getLetter turns that angle back into a letter for the listener. A fling below minVelocity makes
 * a weak spin that a new touch can stop. A stronger fling ignores touches and locks the wheel
 * until unlockWheel is called.
 */
package com.lanrolix.stop.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.lanrolix.stop.R;

import java.util.Random;

public class StopWheel extends FrameLayout {
    /**
     * Order sets placement: letter i is drawn at i × mStep degrees clockwise from the top, and
     * getLetter returns letters by this same index.
     */
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * A fling slower than this makes a weak spin; the speed is in pixels per 10 ms, summed over
     * both axes.
     */
    private double minVelocity = 10;
    int ringSize = 0;
    int notchSize = 0;
    ViewGroup container;
    Rect containerRect;
    ViewGroup content;
    View ivCenter;
    ImageView notch;
    View ring;
    /**
     * Degrees per letter, 360 / letters.length, which is about 13.85 for the 26 defaults. It is
     * set in init, so it stays 0 until setLetters is called.
     */
    private float mStep;
    private int mLetterWidth;
    /**
     * True while the frame callback moves the wheel; clearing it ends the spin at the next frame,
     * with no snap.
     */
    boolean isRotating;
    /**
     * Set for a fling below minVelocity: the spin uses the finger speed, a touch may interrupt it,
     * and the start and stop callbacks are skipped.
     */
    boolean isWeak;
    /**
     * Set by a strong spin and cleared only by unlockWheel; while it is set, every touch is
     * swallowed.
     */
    boolean isLocked = false;
    long oldFrame = 0;
    /**
     * Degrees added to wheelAngle per frame; the sign gives the direction, and the value shrinks
     * by 2% each frame.
     */
    double rotatingVelocity = 0;
    /**
     * Starting speed of the current spin, kept for the stop test in doFrame.
     */
    double oldVelocity = 0;
    /**
     * Current clockwise rotation of the letters and ring, in degrees; dragging can leave it
     * slightly outside 0..360, and it is normalized when a spin stops.
     */
    float wheelAngle = 0;
    private Choreographer.FrameCallback frameCallback = null;
    /**
     * Keeps at most one frame callback posted at a time.
     */
    private boolean frameCallbackPending = false;
    private LetterListener listener;

    /**
     * onLetterSelected fires on every drag step and every spin frame, not only when the letter
     * changes; onSpinStarted and onSpinStoped fire only for strong spins.
     */
    public interface LetterListener {
        void onLetterSelected(String letter);

        void onSpinStarted();

        void onSpinStoped();

        void onTooWeak();
    }

    public void setListener(LetterListener listener) {
        this.listener = listener;
    }

    public StopWheel(Context context) {
        this(context, null);
    }

    public StopWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StopWheel);
        // The density is applied as is: at 1.5 this gives 1.5 × 28 = 42 px.
        ringSize = a.getDimensionPixelSize(R.styleable.StopWheel_wheelRingSize, (int) (metrics.density * 28));
        notchSize = a.getDimensionPixelSize(R.styleable.StopWheel_notchSize, (int) (metrics.density * 36));
        a.recycle();
        // Only sizes are read and the layout inflated here; the child views are looked up in init,
        // so setLetters must be called before the wheel can draw or take touches.
        inflate(context, R.layout.stop_wheel, this);
    }

    public void unlockWheel(){
        isLocked = false;
    }

    private void init() {
        notch = findViewById(R.id.notch);
        FrameLayout.LayoutParams lp = (LayoutParams) notch.getLayoutParams();
        lp.width = notchSize;
        lp.height = notchSize;
        notch.setLayoutParams(lp);
        container = findViewById(R.id.container);
        FrameLayout.LayoutParams lp2 = (LayoutParams) container.getLayoutParams();
        // Insets the container by the ring width on every side, so the letters sit inside the
        // ring.
        lp2.setMargins(ringSize, ringSize, ringSize, ringSize);
        container.setLayoutParams(lp2);
        content = findViewById(R.id.content);
        containerRect = new Rect();
        container.getHitRect(containerRect);
        ring = findViewById(R.id.ring);
        ivCenter = findViewById(R.id.ivCenter);
        mStep = 360.0f / letters.length;
        final ViewGroup viewGroup = this;
        // Letter sizes depend on the container's measured width, so the views are built only once
        // a layout pass has given it a size.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Arc length per letter, the container's circumference split evenly: a 300 px wide
                // container with 26 letters gives 300 × π / 26 ≈ 36 px.
                mLetterWidth = (int) (container.getWidth() * Math.PI / letters.length);

                int padding = (int) (getWidth() * 0.015f);

                // Insets the center image by 20% of the wheel's width on each side.
                int margin = (int) (getWidth() * 0.2f);
                FrameLayout.LayoutParams lp = (LayoutParams) ivCenter.getLayoutParams();
                lp.setMargins(margin, margin, margin, margin);
                ivCenter.setLayoutParams(lp);

                // Clears the letters from an earlier build, so calling setLetters again replaces
                // them instead of stacking duplicates.
                content.removeAllViews();
                setPivotX(container.getWidth() / 2);
                setPivotY(container.getHeight() / 2);

                for (int i = 0; i < letters.length; i++) {
                    AppCompatTextView tv = new AppCompatTextView(getContext());
                    tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tv.setWidth(mLetterWidth);
                    tv.setHeight(mLetterWidth);
                    // The pivot is the container's center, so rotating by i × mStep swings each
                    // letter around the ring rather than turning it in place.
                    tv.setPivotX(mLetterWidth / 2);
                    tv.setPivotY(container.getHeight() / 2);
                    tv.setTextColor(0xFF999999);
                    tv.setText(letters[i]);
                    // Centers each letter horizontally at the top edge before it is rotated into
                    // position.
                    tv.setX(container.getWidth() / 2 - mLetterWidth / 2);
                    tv.setRotation(i*mStep);
                    tv.setPadding(0, padding, 0, 0);
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    content.addView(tv);
                }
                final View.OnTouchListener myOnTouchListener = new MyOnTouchListener();
                container.setOnTouchListener(myOnTouchListener);
                // Removing the listener limits the build to one run per init call.
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    public void setLetters(String[] letters) {
        if (letters != null) this.letters = letters;
        init();
    }

    public String getLetter(float angle) {
        // The wheel turns clockwise, so a letter at the top sits at a negative angle; negating and
        // adding half a step gives each letter a sector centered on it. With 26 letters, an angle
        // of 0 gives 6.92 / 13.85 = 0.5, index 0 ('A'), and -20 gives 26.92 / 13.85 ≈ 1.94, index
        // 1 ('B').
        angle = checkLimits(angle* (-1) + mStep / 2);
        // The min keeps a normalized value of exactly 360, which float rounding can produce, from
        // indexing one past the end.
        return letters[(int) Math.min(angle / mStep, letters.length - 1)];

    }


    public float checkLimits(float angle){
        float alpha = angle;
        // Maps any angle into the range 0 up to 360: -30 becomes 330 and 725 becomes 5.
        alpha %= 360;
        if (alpha < 0) alpha += 360;
        if (alpha > 360) alpha -= 360;
        Log.i("checkLimits", "" + alpha);
        return alpha;
    }

    public void armVSyncHandler() {
        if (!frameCallbackPending) {
            frameCallbackPending = true;

            // The callback is built once and reposted for every frame of the spin.
            if (frameCallback == null) {
                frameCallback = new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long l) {

                        // Cleared first, so the repost at the end of this frame is not blocked.
                        frameCallbackPending = false;
                        if (isRotating) {
                            if (oldFrame == 0) {
                                oldFrame = l;
                            }
                            rotatingVelocity =rotatingVelocity*0.98f;
                            // oldVelocity holds the starting speed and the speed only shrinks, so
                            // this test reduces to |rotatingVelocity| < 0.09 degrees per frame;
                            // starting from 30, that takes about 288 frames.
                            if (Math.abs(Math.abs(rotatingVelocity) - Math.abs(oldVelocity)) + 0.09 > Math.abs(oldVelocity)) {// close to zero
                                Log.i("trackVelocity", "end:" + rotatingVelocity );
                                rotatingVelocity = 0;
                                isRotating = false;
                                // Normalized before snapping, so snap works in 0..360.
                                wheelAngle =checkLimits(wheelAngle);
                                updateViews(wheelAngle);
                                // Animates onto the letter that getLetter picks for the final
                                // angle.
                                snap(getAngleForLetter(getLetter(wheelAngle)));
                                if (!isWeak && listener != null) listener.onSpinStoped();
                            } else {
                                wheelAngle +=rotatingVelocity;
                                Log.i("wheelAngle", "" + wheelAngle);
                                Log.i("rotatingVelocity", "" + rotatingVelocity);

                                if (listener != null) listener.onLetterSelected(getLetter(wheelAngle));
                                updateViews(wheelAngle);

                                // The spin continues only through this repost for the next frame.
                                armVSyncHandler();
                            }

                        }
                    }
                };
            }
           Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    private void snap(float targetAngle) {
        float beginAngle = checkLimits(wheelAngle);
        // Letter i sits at wheel angle -i × mStep, which is 360 - i × mStep once normalized.
        float endAngle = 360 - targetAngle;
        if (beginAngle > endAngle) {
            if ((360 - beginAngle) < (beginAngle - endAngle)) {
                endAngle = beginAngle + (360 - beginAngle);
            }

        } else if (beginAngle < endAngle) {
            // If going forward is longer than going back across 0, begin is lifted by a full turn
            // so the animation takes the short way: begin 2 with end 360 (index 0) becomes 362 →
            // 360, a 2° turn.
            if ((endAngle - beginAngle) > (360 + beginAngle - endAngle)) {
                beginAngle = beginAngle + 360;
            }

        }

        ValueAnimator va = ValueAnimator.ofFloat(beginAngle, endAngle);
        int randomTime = 600;
        va.setDuration(randomTime);

        // Set an animation interpolator.
        va.setInterpolator(new OvershootInterpolator(0.5f));

        // Add an AnimatorUpdateListener
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                // Each step writes the shared angle, so getLetter and later drags see where the
                // wheel really is.
                wheelAngle = val;
                updateViews(wheelAngle);
            }
        });

        va.start();
    }

    private class MyOnTouchListener implements View.OnTouchListener {
        private VelocityTracker mVelocityTracker;
        private double startAngle;
        private long startTime = 0;
        private double initialAngle;
        private float velocity = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            final int index = event.getActionIndex();
            final int pointerId = event.getPointerId(index);
            // A strong spin or a lock swallows the touch. A weak spin does not, and the DOWN below
            // stops it by clearing isRotating.
            if ((isRotating && !isWeak) || isLocked) return true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    motionDown(event);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    logAngles("UP", event);
                    double endAngle = getAngle(event.getX(), event.getY());
                    // A release counts as a fling only when the finger has moved more than 1°
                    // around the center since DOWN and the last move had some speed; otherwise the
                    // wheel just settles on the nearest letter.
                    if (Math.abs(initialAngle - endAngle) > 1 && Math.abs(velocity)>0.1 ) {
                        // A slow fling still spins, but weakly, after telling the listener.
                        if (Math.abs(velocity) < minVelocity) {
                            isWeak = true;
                            if (listener != null) listener.onTooWeak();
                        }
                        startRotating(velocity);
                    } else {
                        snap(getAngleForLetter(getLetter(wheelAngle)));
                    }
                    // Return a VelocityTracker object back to be re-used by others.
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A move that arrives with no tracker is treated as the start of a new
                    // gesture.
                    if (mVelocityTracker == null) motionDown(event);
                    mVelocityTracker.addMovement(event);
                    // Units are pixels per 10 ms, and the speed is the sum of both axis magnitudes
                    // rather than their true magnitude.
                    mVelocityTracker.computeCurrentVelocity(10);
                    velocity = Math.abs(mVelocityTracker.getXVelocity(pointerId)) + Math.abs(mVelocityTracker.getYVelocity(pointerId));
                    double angle = getAngle(event.getX(), event.getY());
                    // getAngle grows counter-clockwise, so a clockwise finger motion gives a
                    // positive delta, matching the positive clockwise rotation that rotate
                    // applies.
                    double delta = startAngle - angle;
                    // Crossing between 360 and 0 is taken the short way round.
                    if (delta > 180) delta -= 360;
                    else if (delta < -180) delta += 360;
                    // The sign follows the turn direction, so startRotating spins the same way the
                    // finger moved.
                    if (delta < 0) velocity *= -1;
                    Log.i("velocity", "" + velocity);
                    rotate((float) delta);

                    startAngle = angle;
                    logAngles("MOVE", event);
                    break;
                }
            }
            return true;
        }

        void motionDown(MotionEvent event) {
            if (mVelocityTracker == null) {
                // Retrieve a new VelocityTracker object to watch the
                // velocity of a motion.
                mVelocityTracker = VelocityTracker.obtain();
            } else {
                // Reset the velocity tracker back to its initial state.
                mVelocityTracker.clear();
            }
            // Add a user's movement to the tracker.
            mVelocityTracker.addMovement(event);
            startAngle = getAngle(event.getX(), event.getY());
            initialAngle = startAngle;
            startTime = System.currentTimeMillis();
            // Clearing isRotating also ends any spin in progress, because the frame callback only
            // advances while it is set.
            isRotating = false;
            isWeak = false;
            oldVelocity = 0;
            rotatingVelocity = 0;
            logAngles("DOWN", event);
        }

        private void logAngles(String state, MotionEvent event) {
            Log.i("angles", "Command:" + state + " Start:" + startAngle + "Time:" + (System.currentTimeMillis() - startTime) + " X:" + event.getX() + " Y:" + event.getY());
        }
    }

    // Angle in degrees of the touch point around the container's center, counter-clockwise from the positive x axis.
    private double getAngle( double x, double y) {

        // Coordinates are taken relative to the container's center with y flipped to point up;
        // centerY2 works out to height / 2 - y.
        double centerX = (double) container.getWidth() /2;
        double centerX2 = x - centerX;
        double centerY = container.getHeight() ;
        double centerY2 = centerY -  y- (double) container.getHeight() /2;


        double angle = 0.0d;
        // asin covers only -90..90, so the quadrant picks the branch: right of center gives 0°,
        // top 90°, left 180° and bottom 360 - 90 = 270°.
        int quadrant = getQuadrant(centerX2, centerY2);
        switch (quadrant) {
            case 1:
                angle = Math.asin(centerY2 / Math.hypot(centerX2, centerY2)) * 180 / Math.PI;
                break;
            case 2:
            case 3:
                angle = 180 - (Math.asin(centerY2 / Math.hypot(centerX2, centerY2)) * 180 / Math.PI);
                break;
            case 4:
                angle = 360 + (Math.asin(centerY2 / Math.hypot(centerX2, centerY2)) * 180 / Math.PI);
                break;
        }

        return angle;
    }

    private void rotate(float angelDelta) {
        // Once the angle has gone past a full turn either way, it is pulled back by 360 before the
        // delta is added: 365 with +2 gives 7, and -370 with +2 gives -8.
        if ((Math.abs(wheelAngle) / 360) > 1) {
            if (wheelAngle > 0) {
                wheelAngle = wheelAngle - 360 + angelDelta;
            } else {
                wheelAngle = wheelAngle + (angelDelta + 360);
            }
        } else wheelAngle += angelDelta;
        updateViews(wheelAngle);
        if (listener != null) listener.onLetterSelected(getLetter(wheelAngle));
    }

    private void updateViews(float angelDelta) {
        // Sets an absolute rotation on both the letters and the ring, so they turn together while
        // the center image and notch stay fixed.
        content.setRotation(angelDelta);
        ring.setRotation(angelDelta);
    }

    public void startRotating(double velocity) {
        Log.i("touchVelocity", "start:" + velocity);
        if (isRotating) return;
        // A strong spin ignores the finger speed and uses 29.35 plus a random 0 to 7.33 degrees
        // per frame, taking only the sign from the fling; a weak spin uses the finger speed
        // itself.
        float randomNumber = (float) new Random().nextFloat() * 7.33f;
        double a = isWeak ? Math.abs(velocity) : 29.35f;
        if (velocity < 0){
            randomNumber *= -1;
            a *= -1;
        }
        // With the 2% decay, the wheel travels about 49 times this speed: 1438 to 1797 degrees for
        // a strong spin, four to five turns, and about 245 for a weak spin at 5.
        rotatingVelocity = a  +( isWeak ? 0 :randomNumber);
        Log.i("trackVelocity", "start:" + rotatingVelocity);
        Log.i("randomNumber", "" + randomNumber);
        oldVelocity = rotatingVelocity;
        // A zero speed starts nothing and sets no lock.
        if (Math.abs(oldVelocity) > 0.001) {
            isRotating = true;
            // A strong spin locks touches until the owner calls unlockWheel; stopping the spin
            // does not clear the lock.
            isLocked = isWeak ? false: true;
            if (!isWeak && listener != null) listener.onSpinStarted();
            armVSyncHandler();
        }
    }

    public void reset(){
        // Leaves isLocked as it is, and, like every view update, needs setLetters to have run
        // first.
        wheelAngle = 0;
        isRotating = false;
        isWeak = false;
        oldVelocity = 0;
        rotatingVelocity = 0;
        oldFrame = 0;
        updateViews(0);
    }

    public float getAngleForLetter(String myLetter) {
        if (this.letters == null) return 0;
        for (int i = 0; i < letters.length; i++) {
            if (myLetter.equals(letters[i])) {
                return i * mStep;
            }
        }
        // An unknown letter maps to 0, the same angle as the first letter.
        return 0;
    }

    public void setMinVelocity(double minVelocity) {
        this.minVelocity = minVelocity;
    }

    private static int getQuadrant(double x, double y) {
        // A point on an axis counts as the positive side, so straight down (x = 0, y < 0) falls in
        // quadrant 4.
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }
}
