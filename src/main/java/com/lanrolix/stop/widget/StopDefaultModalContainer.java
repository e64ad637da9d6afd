package com.lanrolix.stop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolix.stop.R;

/**
 * The standard modal frame: a header with the title (android:title) and a close button, above a
 * content area. Children declared inside it in a layout go into the content area. Close finishes
 * the host activity unless another listener is set.
 */
public class StopDefaultModalContainer extends LinearLayout {

    private final View mClose;
    private final ViewGroup mContent;

    public StopDefaultModalContainer(Context context) {
        this(context, null);
    }

    public StopDefaultModalContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopDefaultModalContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_stop_default_modal_container, this);

        TextView title = findViewById(R.id.tvTitle);
        mClose = findViewById(R.id.btn_close);
        mContent = findViewById(R.id.content);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        title.setText(a.getText(0));
        a.recycle();

        setOnCloseClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mContent == null) {
            super.addView(child, index, params);
        } else {
            mContent.addView(child, index, params);
        }
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        mClose.setOnClickListener(listener);
    }
}
