/*
 * A FrameLayout that inflates the shop row layout into itself and keeps a reference to that
 * layout's items holder view.
 */
package com.lanrolix.stop.activity.shop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanrolix.stop.R;

public class Row extends FrameLayout {

    private final ViewGroup mHolder;

    public Row(Context context) {
        super(context);

        inflate(context, R.layout.shop_row, this);
        mHolder = findViewById(R.id.newshop_items_holder);
    }
}
