/*
 * setItems rebuilds the games LinearLayout from a list of OtherGamesItemData, inflating one row
 * per item with its name and an icon loaded through ImageUtils. A click on a row plays the button
 * sound and then passes that row's item to the listener. The listener is read at click time, so it
 * can be set before or after setItems.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.sound.SoundManager;

import java.util.List;

/**
 * A shelf of our other games, one icon and name each. A click on a game goes to the listener.
 */
public class WidgetOtherGames extends FrameLayout {

    public interface GameClickListener {
        void onGameClick(OtherGamesItemData data);
    }

    private final LinearLayout mGames;
    /**
     * Null until setGameClickListener is called. While it is null, clicks only play the sound.
     */
    private GameClickListener mListener;

    public WidgetOtherGames(Context context) {
        this(context, null);
    }

    public WidgetOtherGames(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetOtherGames(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_other_games, this);

        mGames = findViewById(R.id.ll_games);
    }

    public void setItems(List<OtherGamesItemData> items) {
        // Clears the old rows so that repeated calls replace the shelf instead of adding to it. An
        // empty list leaves the shelf empty.
        mGames.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (OtherGamesItemData item : items) {
            // Passing mGames with attachToRoot false gives the row LayoutParams from its parent;
            // addView below attaches it.
            View itemView = inflater.inflate(R.layout.widget_other_game_item, mGames, false);
            ((TextView) itemView.findViewById(R.id.tv_game_name)).setText(item.getName());
            ImageUtils.loadUrl(item.getIconUrl(), (ImageView) itemView.findViewById(R.id.iv_game_icon));
            // The lambda captures this loop's item, so each row reports its own game.
            itemView.setOnClickListener(v -> {
                SoundManager.getInstance().playButtonClick();
                if (mListener != null) {
                    mListener.onGameClick(item);
                }
            });
            mGames.addView(itemView);
        }
    }

    public void setGameClickListener(GameClickListener listener) {
        mListener = listener;
    }
}
