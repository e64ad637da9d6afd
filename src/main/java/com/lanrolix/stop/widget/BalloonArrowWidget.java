/*
 * A frame view that fills itself with the pointer layout when it is built; the balloon widget
 * looks up five of these by id and shows or hides them to choose which way its tail points.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanrolix.stop.R;

public class BalloonArrowWidget extends FrameLayout {

    public BalloonArrowWidget(Context context) {
        this(context, null);
    }

    public BalloonArrowWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalloonArrowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_pointer, this);

    }
}
