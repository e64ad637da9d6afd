/*
 * Inflates a coin-balance layout and shows the integer passed to setCoinBalance as plain decimal
 * text in its label, so 1500 is shown as "1500".
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolix.stop.R;

public class WidgetCoinsBalance extends RelativeLayout {

    private TextView tvBalance;

    public WidgetCoinsBalance(Context context) {
        this(context, null);
    }

    public WidgetCoinsBalance(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetCoinsBalance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_coins_balance, this);

        // The label is looked up once, after inflating, and every setCoinBalance call reuses it.
        tvBalance = findViewById(R.id.header_store_balance);
    }

    public void setCoinBalance(int balance) {
        tvBalance.setText(String.valueOf(balance));
    }
}
