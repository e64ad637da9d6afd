/*
 * An overlay that fades in over the screen and highlights one target view. It draws a snapshot of
 * the target at the target's on-screen position and places a text balloon next to it, or it shows
 * a centred balloon with an OK button and no target. showView and showBallonWithOk store their
 * arguments in fields, do the layout once, and register a global layout listener that repeats the
 * same layout on every later layout pass. Each of them first removes the previously registered
 * listener, so only one listener is active at a time. A tap on the snapshot either clicks the real
 * target or goes to the OK listener, and taps anywhere else on the overlay are swallowed.
 */
package com.lanrolix.stop.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ScreenUtils;

public class GuideWidget extends FrameLayout {

    /**
     * Sets where the balloon goes relative to the target; TOP_OF_VIEW is accepted but leaves the
     * balloon where it already is.
     */
    public enum BalloonConfig {
        BOTTOM_OF_VIEW,
        BOTTOM_OF_VIEW_LEFT_ARROW,
        RIGHT_OF_VIEW,
        LEFT_OF_VIEW,
        TOP_OF_VIEW
    }

    ImageView ivView;
    BallonWidget ballonWidget;

    /**
     * These hold the arguments of the last showView call, so the layout listener can redo the
     * placement later with the same values.
     */
    View view;
    BalloonConfig config;
    String text;
    View.OnClickListener onOkClickListener;
    boolean showOkButton;

    /**
     * The listener registered by the last show call, kept so the next call can remove it before
     * adding its own.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalListener;

    public GuideWidget(Context context) {
        this(context, null);
    }

    public GuideWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_guide, this);

        ivView = findViewById(R.id.ivShowComponent);

        ballonWidget = findViewById(R.id.ballon);
        // consume clicks so they don't reach the views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Starting from alpha 0 makes the fade begin from fully transparent even if the overlay was
     * already visible. setListener replaces the listener that hide installs on the same property
     * animator, so hide's switch to GONE does not run when this fade ends.
     */
    public void show(Animator.AnimatorListener listener) {
        setVisibility(VISIBLE);
        setAlpha(0);
        animate().alpha(1.0f).setDuration(300).setListener(listener).start();
    }

    public void hide() {
        setVisibility(VISIBLE);
        // The overlay stays VISIBLE while the fade plays; when the fade ends it becomes GONE, so
        // it takes up no space and receives no touches.
        animate().alpha(0.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void showView(View view, GuideWidget.BalloonConfig config, String text, boolean showOkButton, View.OnClickListener onOkClickListener) {
        this.view = view;
        this.config = config;
        this.text = text;
        this.showOkButton = showOkButton;
        this.onOkClickListener = onOkClickListener;

        // The layout runs once straight away, and the listener then repeats it on each later
        // layout pass, for example after the target moves or changes size.
        showView();

        // Removing the old listener first stops repeated calls from piling up listeners that would
        // each redo the placement on every layout pass.
        if (globalListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        }
        globalListener = () -> showView();
        getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
    }

    private void showView() {
        // Both positions are in screen coordinates, and subtracting the overlay's own position
        // converts them to overlay coordinates. For example, a target at (100, 400) on screen with
        // the overlay at (0, 80) places the snapshot at x=100, y=320.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The snapshot has the target's current width and height; Bitmap.createBitmap throws if
        // either is 0, so the target must already be laid out.
        Bitmap bitmap = createBitmapFromView(view);

        int[] thisLocation = new int[2];
        getLocationOnScreen(thisLocation);
        int thisX = thisLocation[0];
        int thisY = thisLocation[1];

        ivView.setVisibility(VISIBLE);
        ivView.setImageBitmap(bitmap);
        ivView.setY(y - thisY);
        ivView.setX(x - thisX);
        // Without an OK listener, a tap on the snapshot passes a click on to the real target; with
        // one, the tap plays the click sound and calls the listener with the target as its view.
        if (onOkClickListener == null) {
            ivView.setOnClickListener(v -> this.view.performClick());
        } else {
            ivView.setOnClickListener(v -> { SoundManager.getInstance().playButtonClick(); onOkClickListener.onClick(this.view); });
        }

        ballonWidget.setText(text);

        if (showOkButton) {
            ballonWidget.showBtnOk();
        } else {
            ballonWidget.hideBtnOk();
        }

        // A tap on the balloon does nothing when there is no OK listener; when there is one, the
        // listener receives the balloon view, not the target.
        ballonWidget.setOnClickListener(v -> {
            if (onOkClickListener != null) {
                SoundManager.getInstance().playButtonClick(); onOkClickListener.onClick(v);
            }
        });

        // The raw width and height are read as MeasureSpecs in UNSPECIFIED mode, so the measured
        // size is the balloon's natural size and can be larger than the overlay; the cases below
        // check for this.
        ballonWidget.measure(getWidth(), getHeight());
        ballonWidget.requestLayout();
        switch (config) {
            case BOTTOM_OF_VIEW:
                // The balloon's top sits at the target's bottom edge. It is centred across the
                // overlay; for example, an overlay 1080 wide and a balloon 600 wide give x = 540 -
                // 300 = 240. A balloon wider than the overlay is instead set to the overlay's
                // width at x=0.
                ballonWidget.setY(y - thisY + view.getHeight());
                if (ballonWidget.getMeasuredWidth() > getWidth()) {
                    LayoutParams llp = (LayoutParams) ballonWidget.getLayoutParams();
                    llp.width = getWidth();
                    ballonWidget.setLayoutParams(llp);
                    ballonWidget.setX(0);
                } else {
                    ballonWidget.setX(getWidth() / 2 - ballonWidget.getMeasuredWidth() / 2);
                }
                ballonWidget.setText(text);
                ballonWidget.showTopCenterArrow();
                break;
            case BOTTOM_OF_VIEW_LEFT_ARROW:
                ballonWidget.setY(y - thisY + view.getHeight());
                // The balloon is centred, and x is clamped to 0 when the balloon is wider than the
                // overlay; its width is not changed in this case.
                int centerX = getWidth() / 2 - ballonWidget.getMeasuredWidth() / 2;
                ballonWidget.setX(centerX > 0 ? centerX : 0);
                ballonWidget.showTopLeftArrow();
                break;
            case RIGHT_OF_VIEW:
                // The balloon is raised 32 dp above the target's top and starts at the target's
                // right edge. If it would run past the overlay's right edge, its width is cut to
                // the space that remains; for example, with an overlay 1080 wide, x=700 and a
                // measured width of 500, the total of 1200 exceeds 1080, so the width becomes 380.
                ballonWidget.setY(y - thisY - ScreenUtils.dpToPX(getContext(), 32));
                ballonWidget.setX(x - thisX + view.getWidth());
                if (ballonWidget.getX() + ballonWidget.getMeasuredWidth() > getWidth()) {
                    LayoutParams llp = ((LayoutParams) ballonWidget.getLayoutParams());
                    llp.width = (int) (getWidth() - ballonWidget.getX());
                    ballonWidget.setLayoutParams(llp);
                    ballonWidget.setText(text);
                }
                ballonWidget.showLeftTopArrow();
                break;
            case LEFT_OF_VIEW:
                ballonWidget.setY(y - thisY - ScreenUtils.dpToPX(getContext(), 32));
                // If it fits left of the target, it ends at the target's left edge. Otherwise its
                // width is cut to that space and it starts at x=0.
                if (ballonWidget.getMeasuredWidth() < x - thisX) {
                    ballonWidget.setX(x - thisX - ballonWidget.getMeasuredWidth());
                } else {
                    LayoutParams llp = ((LayoutParams) ballonWidget.getLayoutParams());
                    llp.width = x - thisX;
                    ballonWidget.setLayoutParams(llp);
                    ballonWidget.setX(0);
                    ballonWidget.setText(text);
                }
                ballonWidget.showRightTopArrow();
                break;
            // TOP_OF_VIEW and any other value keep the balloon's position and arrow from the
            // previous placement.
            case TOP_OF_VIEW:
                break;
            default:
                break;
        }
    }

    /**
     * Clears the snapshot image, then removes the old listener, runs the layout once and registers
     * a new listener, just as showView does, with showWithOk as the step that repeats.
     */
    public void showBallonWithOk(String text, View.OnClickListener onOkClickListener) {
        ivView.setImageBitmap(null);

        this.text = text;
        this.onOkClickListener = onOkClickListener;

        if (globalListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        }

        showWithOk();

        globalListener = () -> showWithOk();
        getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
    }

    private void showWithOk() {
        ivView.setVisibility(GONE);
        ballonWidget.hideArrows();
        ballonWidget.showBtnOk();
        ballonWidget.setText(text);
        ballonWidget.measure(getWidth(), getHeight());
        // A balloon wider than the overlay is set to the overlay's width at x=0. Otherwise its
        // layout params are set to its measured size and it is centred; for example, with an
        // overlay of 1080x1920 and a balloon of 600x400, x=240 and y=760.
        if (ballonWidget.getMeasuredWidth() > getWidth()) {
            LayoutParams llp = (LayoutParams) ballonWidget.getLayoutParams();
            llp.width = getWidth();
            ballonWidget.setLayoutParams(llp);
            ballonWidget.setX(0);
        } else {
            LayoutParams llp = (LayoutParams) ballonWidget.getLayoutParams();
            llp.width = ballonWidget.getMeasuredWidth();
            llp.height = ballonWidget.getMeasuredHeight();
            ballonWidget.setLayoutParams(llp);
            ballonWidget.setX(getWidth() / 2 - ballonWidget.getMeasuredWidth() / 2);
        }
        // The vertical centring uses the height measured before any narrowing, so in the too-wide
        // branch the real height after wrapping can differ.
        ballonWidget.setY(getHeight() / 2 - ballonWidget.getMeasuredHeight() / 2);
        ballonWidget.setText(text);
        ballonWidget.requestLayout();
        // The listener is called here without a null check, so showBallonWithOk needs a listener
        // that is not null, or a tap on the balloon will throw.
        ballonWidget.setOnClickListener(v -> {
            SoundManager.getInstance().playButtonClick();
            onOkClickListener.onClick(v);
        });
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap with its top-left corner at
     * the origin; a new bitmap is created on every call, including each layout pass that reruns
     * showView.
     */
    public Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }
}
