/*
 * Toolbar for the FAQ screen. It inflates its own layout into itself and turns taps on the close
 * button and on the title area into FaqToolbarListener calls. Taps made before setListener, or
 * after it is set to null, are ignored.
 */
package com.lanrolix.stop.activity.faq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrolix.stop.R;

public class FaqToolbarWidget extends ConstraintLayout {

    private Button btClose;
    private LinearLayout llTitle;

    private FaqToolbarListener listener;

    public FaqToolbarWidget(@NonNull Context context) {
        this(context, null);
    }

    public FaqToolbarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqToolbarWidget(@NonNull Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated views to this layout, so the findViewById calls below search
        // inside the toolbar.
        inflate(context, R.layout.widget_faq_toolbar, this);

        // Init views.
        btClose = findViewById(R.id.bt_close);
        llTitle = findViewById(R.id.llTitle);

        // Setup listeners.
        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        // The title area doubles as the contact button and reports onContactUsClick.
        llTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContactUsClick();
                }
            }
        });

    }

    public void setListener(FaqToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as FaqController, can implement it.
     */
    interface FaqToolbarListener {
        void onCloseClick();
        void onContactUsClick();
    }

}
