/*
 * Inflates a connect-button layout, gives its two captions uniform auto-sizing, and handles
 * touches on the whole widget through its own touch listener. Pressing down fades the inner
 * content to 70% alpha over 200 ms. Lifting the finger runs the widget's click listener and fades
 * the content back to full alpha, while a cancelled gesture only fades it back.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.lanrolix.stop.R;

public class FacebookButtonWidget extends FrameLayout {

    private ViewGroup fbButton;

    public FacebookButtonWidget(Context context) {
        this(context, null);
    }

    public FacebookButtonWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_facebook_connect, this);

        fbButton = findViewById(R.id.fb_button_content);

        TextView tvPlayWithFriends = findViewById(R.id.tv_play_with_fiends);
        // Each caption's text grows or shrinks in 1 sp steps between 6 sp and 24 sp to fit its
        // bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvPlayWithFriends, 6, 24, 1, TypedValue.COMPLEX_UNIT_SP);
        TextView tvSaveProgress = findViewById(R.id.tv_save_progress);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvSaveProgress, 6, 24, 1, TypedValue.COMPLEX_UNIT_SP);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        fbButton.animate().alpha(0.7f).setDuration(200).start();
                        // Returning true on DOWN claims the gesture, so the listener goes on to
                        // receive the UP or CANCEL that ends it.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // callOnClick only invokes the listener set with setOnClickListener;
                        // unlike performClick, it sends no accessibility event.
                        callOnClick();
                        // falls through to restore the alpha
                    case MotionEvent.ACTION_CANCEL:
                        fbButton.animate().alpha(1f).setDuration(200).start();
                }

                // UP and CANCEL end here and return false, as does any other action such as MOVE,
                // which leaves the alpha unchanged.
                return false;
            }
        });
    }
}
