/*
 * Inflates a row for buying lives and provides setters for its title text, its price text and its
 * icon. setType records the chosen Type and loads the icon drawable that goes with it from
 * resources.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrolix.stop.R;

public class BuyLivesWidget extends LinearLayout {

    public enum Type {
        INFINITE,
        THREE
    }

    /**
     * The last value passed to setType; it stays null until setType is called.
     */
    Type type;
    TextView tvTitle;
    TextView tvPrice;
    ImageView ivIcon;

    public BuyLivesWidget(Context context) {
        this(context, null);
    }

    public BuyLivesWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyLivesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_buy_lives, this);

        tvTitle = findViewById(R.id.tvLabel);
        tvPrice = findViewById(R.id.tvPrice);
        ivIcon = findViewById(R.id.iv_icon);

    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setPrice(String text) {
        tvPrice.setText(text);
    }

    public void setType(Type type) {
        this.type = type;
        // A null type throws at this switch before any icon is set; the default branch is reached
        // by no current constant and uses the same three-lives icon as THREE.
        switch (type) {
            case INFINITE:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_infinite_lives));
                break;
            case THREE:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_3lifes));
                break;
            default:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_3lifes));
                break;
        }
    }
}
