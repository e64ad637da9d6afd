/*
 * A touch handler for the vertical end-of-round slider. The slider follows the finger between the
 * track's top and a lower bound, and its label fades as it travels. Once its bottom edge passes a
 * threshold near the track's bottom, it calls the controller's dragTriggered one time. Releasing
 * before then snaps it back to the top, and a short tap also plays a sideways bounce. updateDrag
 * reads laid-out positions and sizes, so it gives useful bounds only after layout.
 */
package com.lanrolix.stop.activity.game;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.lanrolix.stop.R;

import java.util.Calendar;

public class EndgameDrag implements View.OnTouchListener{
    /**
     * A press shorter than this many milliseconds counts as a tap and plays the bounce.
     */
    private static final int MAX_CLICK_DURATION = 200;

    private final GameController mController;
    private final ViewGroup mSlider;
    private final View mTrack;
    private final View mDragLabel;


    /**
     * The y value the slider's bottom edge must reach, which is the track bottom minus one eighth
     * of the slider height. A track bottom of 1000 and a slider 160 tall give 980.
     */
    private int mMovingThreshold;
    private long mStartClickTime;
    private float mTouchOffset;
    private float mDragTop;
    /**
     * The lowest allowed slider top, where its bottom lines up with the track's bottom.
     */
    private int mDragBottom;
    /**
     * Latches true once triggered. After that the slider no longer follows the finger and a
     * release does not snap it back.
     */
    private boolean didDrag;



    public EndgameDrag(GameController controller, ViewGroup slider, View track, View label, int endgameType){
        mController = controller;
        mSlider = slider;
        mTrack = track;
        mDragLabel = label;
        didDrag = false;

        // endgame type 1 uses the green slider, type 2 the blue one
        if(endgameType == 1){
            slider.findViewById(R.id.red_slider).setVisibility(View.GONE);
            slider.findViewById(R.id.green_slider).setVisibility(View.VISIBLE);
        }else if( endgameType == 2){
            slider.findViewById(R.id.red_slider).setVisibility(View.GONE);
            slider.findViewById(R.id.blue_slider).setVisibility(View.VISIBLE);
        }

        updateDrag();
        slider.setOnTouchListener(this);
    }

    public void destroy(){
        mSlider.setOnTouchListener(null);
    }

    public void updateDrag() {
        mDragTop = mTrack.getY();
        mDragBottom = (int) (mTrack.getBottom() - mSlider.getHeight());

        // Moves the slider back to the track's top only if it has not triggered yet.
        if( !didDrag ){
            mSlider.setY(mTrack.getY());
        }
        mMovingThreshold = (mTrack.getBottom() - Math.round(mSlider.getHeight()/8));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartClickTime = Calendar.getInstance().getTimeInMillis();
                // The offset is measured from the track's top, which assumes the slider rests
                // there when the touch starts.
                mTouchOffset = event.getRawY() - mDragTop;
                if(!mController.mOneWordTooltipHiding) {
                    mController.hideOneWordTooltip();
                }
                break;
            case MotionEvent.ACTION_UP:
                long clickDuration = Calendar.getInstance().getTimeInMillis() - mStartClickTime;

                // After a trigger, lifting the finger does nothing, so the slider stays where it
                // stopped.
                if (!didDrag) {
                    // If did not drag and drop, allow for a bounce animation.
                    if (clickDuration < MAX_CLICK_DURATION) {
                        // animation
                        bounceButton();
                    }
                    dragRelease();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragRelease();
                break;
            case MotionEvent.ACTION_MOVE:
                dragMove(event.getRawY());
                break;
        }
        return true;
    }

    private void bounceButton() {
        mSlider.setTranslationX(-20);
        mSlider.animate()
                .setInterpolator(new BounceInterpolator())
                .translationXBy(20);
    }

    private void dragMove(float y) {
        // Clamps the finger position minus the offset to the range from mDragTop to mDragBottom.
        float newY = Math.max(Math.min(y - mTouchOffset, mDragBottom), mDragTop);

        if(newY <= mDragBottom) {
            // The threshold is checked against the slider's position after this move is applied.
            int sliderPosition = Math.round(newY + mSlider.getHeight());
            float trackTop = mTrack.getY();
            // The label is fully opaque at the track's top and transparent after 60 percent of the
            // track height minus the slider height. A track 1000 tall with a slider 160 tall gives
            // a depth of 440, so a progress of 220 sets alpha 0.5.
            float maxDragDepth = mTrack.getHeight() * 0.6f - mSlider.getHeight();
            float trackProgress = newY - trackTop;
            float dragOpacity = trackProgress / maxDragDepth;
            mDragLabel.setAlpha(1-dragOpacity);

            // Fires the controller only once, when the bottom edge reaches the threshold.
            if (sliderPosition >= mMovingThreshold && !didDrag) {
                didDrag = true;
                mController.dragTriggered();
            }

            if (!didDrag) {
                mSlider.setY(newY);
            }

        }
    }

    private void dragRelease() {
        // Resets the label's opacity and glides the slider back to the top in 100 ms.
        if( !didDrag ){
            mDragLabel.setAlpha(1);
            mSlider.animate()
                    .setDuration(100)
                    .y(mDragTop);
        }
    }

    private void restartButtomPosition() {
        Animation anim = new Animation() {
            float y0;
            float y1;

            {
                y1 = y0 = mSlider.getY();
                y1 -= mDragTop;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                mSlider.setY(y0 - interpolatedTime * y1);
            }
        };
        anim.setDuration(100);
        mSlider.startAnimation(anim);
    }

    public void disable(){
        // The checks on the enabled state skip repeated work. Disabling and enabling swap the red
        // slider image between its disabled and normal drawables.
        if (mSlider.isEnabled()) {
            ((ImageView)mSlider.findViewById(R.id.red_slider)).setImageResource(R.drawable.game_drag_disabled);
            mSlider.setEnabled(false);
        }
    }

    public void enable(){
        if (!mSlider.isEnabled()) {
            ((ImageView)mSlider.findViewById(R.id.red_slider)).setImageResource(R.drawable.game_drag);
            mSlider.setEnabled(true);
        }
    }
}
