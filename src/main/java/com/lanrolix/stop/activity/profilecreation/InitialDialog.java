/*
 * First step of profile creation: an in-layout panel that offers a Facebook login or
 * play-as-guest. It looks up its views in the activity's layout and wires click and touch-shading
 * handlers to them. Close and guest both fade the panel out and move the activity to its
 * create-profile dialog. The Facebook button marks the reward and starts login.
 */
package com.lanrolix.stop.activity.profilecreation;

import android.animation.Animator;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class InitialDialog implements View.OnClickListener {
  private View mDialogContainer;
  private ProfileCreationActivity mActivity;

  /**
   * The activity's layout must already contain every view looked up here, so construct this after
   * setContentView.
   */
  public InitialDialog(ProfileCreationActivity activity) {
    mActivity = activity;

    ImageView close = (ImageView) mActivity.findViewById(R.id.initial_dialog_close);
    FrameLayout facebook = (FrameLayout) mActivity.findViewById(R.id.dialog_profile_initial_facebook_login_button);
    TextView guest = (TextView) mActivity.findViewById(R.id.play_as_guest);

    int stars = Session.getInstance().getFacebookConnectReward();
    Resources resources = activity.getResources();
    // The reward count both picks the plural form and fills the number, e.g. 1 selects the
    // singular text and 5 the plural one with 5 in it.
    String labelText = resources.getQuantityString(R.plurals.login_with_facebook, stars, stars);
    TextView fbButton = (TextView) facebook.findViewById(R.id.login_with_facebook);
    fbButton.setText(labelText);

    close.setOnClickListener(this);
    close.setOnTouchListener(new ButtonShaderUtil(mActivity, close));

    facebook.setOnClickListener(this);
    facebook.setOnTouchListener(new ButtonShaderUtil(mActivity, facebook));

    guest.setOnClickListener(this);
    guest.setOnTouchListener(new ButtonShaderUtil(mActivity, guest));

    mDialogContainer = mActivity.findViewById(R.id.dialog_profile_initial);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.initial_dialog_close:
      // Closing and playing as guest lead to the same place, so both skip login and go straight to
      // profile entry.
      case R.id.play_as_guest:
        hide();
        mActivity.showCreateProfileDialog();
        break;
      case R.id.dialog_profile_initial_facebook_login_button:
        Analytics.logEvent(AnalyticsEvent.Modal_Connect_To_Facebook);
        // Flag the user to win the Facebook login coins.
        ProfileCreationActivity.flagWinFacebookLoginCoins(mActivity, true);
        // The panel stays visible here; it is not hidden on this path.
        mActivity.login();
        break;
    }
  }

  public void show() {
    mDialogContainer.setVisibility(View.VISIBLE);
    // Alpha is reset to 0 first so the fade always starts from fully transparent, even if the
    // panel was half faded.
    mDialogContainer.setAlpha(0f);
    mDialogContainer.animate().alpha(1f).setDuration(500).start();
  }

  public void hide() {
    mDialogContainer.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The panel is set to GONE only when the fade ends, so it keeps taking touches while
        // fading; if the fade is cancelled it stays visible.
        mDialogContainer.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    }).start();
  }
}
