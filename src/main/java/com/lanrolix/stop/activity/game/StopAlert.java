/*
 * Building an instance adds an alert view over the activity's content layout. The view holds the
 * opponent's name, the given time text and an avatar whose URL comes from the current match
 * record, and it fades in over 300 ms. hideAfter later drops the view after a delay, without any
 * fade.
 */
package com.lanrolix.stop.activity.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.util.ImageUtil;

/**
 * Overlay over the game telling that the opponent pressed STOP, with their avatar, name and time.
 * It shows at once and stays until hideAfter's delay ends.
 */
class StopAlert {

    private final View mView;

    StopAlert(Activity activity, String time, String opponentName) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Passing content with attach set to false gives the view layout params for that parent
        // without adding it. It is added further down, once it is filled in.
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_game_alert, content, false);
        // Takes the taps meant for the game below while it shows.
        mView.setClickable(true);

        TextView name = mView.findViewById(R.id.stopalert_name);
        if (opponentName != null) {
            name.setText(opponentName);
        } else {
            // With no name, the name line is removed from the layout instead of showing empty.
            name.setVisibility(View.GONE);
        }
        ((TextView) mView.findViewById(R.id.stopalert_time)).setText(time);

        ViewGroup avatarHolder = mView.findViewById(R.id.stopalert_avatar_holder);
        ImageView avatar = new ImageView(activity);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarHolder.addView(avatar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageUtil.loadAvatar(activity, avatar, getOpponentPictureUrl());

        CCFontHelper.overrideFonts(activity, mView, "fonts/Gotham-Bold.otf");

        content.addView(mView);
        mView.setAlpha(0f);
        mView.animate().alpha(1f).setDuration(300).start();
    }

    /**
     * A Facebook id takes precedence over a profile picture id. An empty picture id counts as
     * absent, and a missing match record gives null.
     */
    private static String getOpponentPictureUrl() {
        MatchList.RecordJson record = GameState.getMatchRecord();
        if (record == null) {
            return null;
        }
        if (record.opponentFacebookId != null) {
            return StopApplication.getInstance().getFbFriendPicureUrl(record.opponentFacebookId);
        }
        if (record.opponentProfilePictureId != null && !record.opponentProfilePictureId.isEmpty()) {
            return StopApplication.getInstance().getProfilePictureUrl(record.opponentProfilePictureId);
        }
        return null;
    }

    void hideAfter(long millis) {
        mView.postDelayed(() -> {
            // Skips the removal when the view is already detached, for example on a second
            // hideAfter call.
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }, millis);
    }
}
