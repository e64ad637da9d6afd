// Small working replacement for Leonids' ParticleSystem: ImageViews of the drawable fly out from the emitter over the activity's content, then are removed.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final float density;
    private float speedMin;
    private float speedMax;
    private float rotationSpeed;
    private float accelerationX;
    private float accelerationY;
    private long fadeOut;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Speeds in dp per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin * density;
        this.speedMax = speedMax * density;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Acceleration in dp per square millisecond, towards angle degrees (90 is down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        accelerationX = (float) (acceleration * density * Math.cos(Math.toRadians(angle)));
        accelerationY = (float) (acceleration * density * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public ParticleSystem setFadeOut(long millisecondsBeforeEnd) {
        fadeOut = millisecondsBeforeEnd;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        float centerX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float centerY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;

        Random random = new Random();
        // The cap counts this call alone: each oneShot makes its own views, whereas Leonids draws
        // every emission from one pool of maxParticles particles.
        final int count = Math.min(numParticles, maxParticles);
        final ImageView[] views = new ImageView[count];
        final float[][] motion = new float[count][4];
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(activity);
            view.setImageResource(drawableResId);
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            motion[i][0] = centerX - view.getDrawable().getIntrinsicWidth() / 2f;
            motion[i][1] = centerY - view.getDrawable().getIntrinsicHeight() / 2f;
            motion[i][2] = (float) (speed * Math.cos(angle));
            motion[i][3] = (float) (speed * Math.sin(angle));
            views[i] = view;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float alpha = t > timeToLive - fadeOut ? (timeToLive - t) / fadeOut : 1f;
            for (int i = 0; i < count; i++) {
                views[i].setTranslationX(motion[i][0] + motion[i][2] * t + accelerationX * t * t / 2);
                views[i].setTranslationY(motion[i][1] + motion[i][3] * t + accelerationY * t * t / 2);
                views[i].setRotation(rotationSpeed * t / 1000);
                views[i].setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView view : views) {
                    parent.removeView(view);
                }
            }
        });
        animator.start();
    }
}
