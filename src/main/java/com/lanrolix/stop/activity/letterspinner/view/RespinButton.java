/*
 * Wraps the respin layout in a frame view that starts invisible. show makes it visible at 0.9
 * alpha, writes the price and hides the price element when the cost is zero. hide fades the view
 * to alpha 0 over one second and makes it invisible once the fade ends. startRespinAnimation makes
 * the view visible again and plays the respin sound. The public isShown flag follows only show and
 * hide.
 */
package com.lanrolix.stop.activity.letterspinner.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class RespinButton extends FrameLayout {

    /**
     * Set to true by show and false by hide. startRespinAnimation leaves it unchanged, so the flag
     * can read false while the view is visible.
     */
    public boolean isShown;

    public RespinButton(Context context) {
        this(context, null);
    }

    public RespinButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RespinButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.respin, this);
        // INVISIBLE rather than GONE, so the button keeps its layout space before the first show.
        setVisibility(View.INVISIBLE);
    }

    public void show(int cost) {
        isShown = true;
        // Cancelling comes before the visibility and alpha changes, so a fade still running from
        // hide does not keep lowering alpha after the view is shown.
        animate().cancel();
        setVisibility(View.VISIBLE);
        setAlpha(0.9f);
        View v = findViewById(R.id.spinnerwheel_respin_price);
        TextView priceTv = (TextView) v;
        v = findViewById(R.id.respin_price_button);
        // Example: show(0) sets the price text to "0" but hides the whole price element, so no
        // price appears.
        if (cost == 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        priceTv.setText(String.valueOf(cost));
        // A new shader listener is built on every show and replaces the previous one.
        setOnTouchListener(new ButtonShaderUtil(getContext(), (ImageView) findViewById(R.id.spinnerwheel_respin_btn_bg)));
    }

    public void hide() {
        isShown = false;
        // clearAnimation only stops legacy View animations. The fade below runs on the property
        // animator, which show cancels.
        this.clearAnimation();
        this.animate().setDuration(1000).alpha(0f).setListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view turns invisible only when the fade ends. Alpha stays at 0 until
                        // show or startRespinAnimation sets it back to 0.9.
                        setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }

    /**
     * Does not cancel a running fade and does not touch isShown; it only forces visibility and
     * alpha, then plays the sound.
     */
    public void startRespinAnimation() {
        this.setVisibility(View.VISIBLE);
        this.setAlpha(0.9f);
        SoundManager.getInstance().play(R.raw.respin, null);
    }
}
