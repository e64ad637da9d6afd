/*
 * Compound row view: the constructor inflates its layout into itself, finds the icon and label
 * views, and fills them from the src and text attributes set on the widget's tag in the layout.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;

/**
 * An icon and a label in one clickable row, taken from the layout's android:src and android:text.
 */
public class DrawerIconLinkWidget extends FrameLayout {

    /**
     * Positions in this array are the indexes read below: 0 is the drawable and 1 is the text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public DrawerIconLinkWidget(Context context) {
        this(context, null);
    }

    public DrawerIconLinkWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerIconLinkWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the children, so the findViewById calls below
        // find them.
        inflate(context, R.layout.layout_drawer_icon_link_widget, this);

        ImageView icon = findViewById(R.id.iv_icon);
        TextView label = findViewById(R.id.tv_label);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // An attribute that is not set gives null, which leaves the icon or label empty.
        icon.setImageDrawable(a.getDrawable(0));
        label.setText(a.getText(1));
        // The TypedArray is returned to the pool, so it must not be read after this line.
        a.recycle();
    }
}
