/*
 * Full-screen view of a player's avatar and cover image, with the player's name as the title. All
 * three values arrive as intent extras under the keys defined here. The back area plays a click
 * sound and closes the screen.
 */
package com.lanrolix.stop.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ImageUtil;

public class ProfilePictureActivity extends StopBaseActivity implements View.OnClickListener {
  /**
   * Extra keys a launching intent must use; a missing extra reads as null.
   */
  public static final String PLAYER_NAME_KEY = "playerNameKey";
  public static final String PROFILE_PICTURE_URL_KEY = "profilePictureUrlKey";
  public static final String PROFILE_COVER_URL_KEY = "profileCoverUrlKey";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_picture);

    findViewById(R.id.header_back_click_area).setOnClickListener(this);

    Intent intent = getIntent();
    String playerName = intent.getStringExtra(PLAYER_NAME_KEY);
    String profilePictureUrl = intent.getStringExtra(PROFILE_PICTURE_URL_KEY);
    String profileCoverUrl = intent.getStringExtra(PROFILE_COVER_URL_KEY);

    TextView title = (TextView) findViewById(R.id.profile_picture_title);
    title.setText(playerName);

    ImageView picture = (ImageView) findViewById(R.id.profile_picture);
    // The avatar is loaded even when its URL extra is null; how a null URL is handled is up to
    // ImageUtil.
    ImageUtil.loadRoundAvatar(picture, profilePictureUrl);

    ImageView coverView = (ImageView) findViewById(R.id.profile_picture_cover);
    // The cover is loaded only for a non-null, non-empty URL, so otherwise the layout's own cover
    // content stays.
    if (profileCoverUrl != null && !profileCoverUrl.isEmpty()) {
      ImageUtil.loadCover(ProfilePictureActivity.this, coverView, profileCoverUrl);
    }
  }

  @Override
  public void onClick(View v) {
    //noinspection SwitchStatementWithTooFewBranches
    switch (v.getId()) {
      // The sound is played before finish so the click is heard as the screen closes.
      case R.id.header_back_click_area:
        // play sound
        SoundManager.getInstance().playBackClick();
        finish();
        break;
    }
  }

  @Override
  public void onPushReceived() {

  }
}
