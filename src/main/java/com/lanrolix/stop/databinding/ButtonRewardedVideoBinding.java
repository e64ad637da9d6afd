/*
 * Binds the button_rewarded_video layout, whose LinearLayout root holds a reward button, an icon,
 * a title and an included remove-ads layout. inflate builds the layout and calls bind, which looks
 * up four children in order and wraps the included one in LayoutRemoveAdsButtonBinding. bind
 * throws a NullPointerException naming the first id it cannot find. rewardedButtons and getRoot
 * both return the root.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ButtonRewardedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding for the included layout; its child views are read through this
   * field.
   */
  @NonNull
  public final LayoutRemoveAdsButtonBinding removeAdsButton;

  @NonNull
  public final FrameLayout rewardButton;

  @NonNull
  public final LinearLayout rewardedButtons;

  @NonNull
  public final ImageView rewardedVideoLivesIcon;

  @NonNull
  public final TextView rewardedVideoTitle;

  private ButtonRewardedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRemoveAdsButtonBinding removeAdsButton, @NonNull FrameLayout rewardButton,
      @NonNull LinearLayout rewardedButtons, @NonNull ImageView rewardedVideoLivesIcon,
      @NonNull TextView rewardedVideoTitle) {
    this.rootView = rootView;
    this.removeAdsButton = removeAdsButton;
    this.rewardButton = rewardButton;
    this.rewardedButtons = rewardedButtons;
    this.rewardedVideoLivesIcon = rewardedVideoLivesIcon;
    this.rewardedVideoTitle = rewardedVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_rewarded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRewardedVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error message: remove_ads_button is checked first. So if both it and
    // rewarded_video_title are missing, the exception names remove_ads_button and the other
    // lookups never run.
    missingId: {
      id = R.id.remove_ads_button;
      View removeAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsButton == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before reward_button is searched.
      LayoutRemoveAdsButtonBinding binding_removeAdsButton = LayoutRemoveAdsButtonBinding.bind(removeAdsButton);

      id = R.id.reward_button;
      FrameLayout rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is this field, so the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rewardedButtons = (LinearLayout) rootView;

      id = R.id.rewarded_video_lives_icon;
      ImageView rewardedVideoLivesIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideoLivesIcon == null) {
        break missingId;
      }

      id = R.id.rewarded_video_title;
      TextView rewardedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideoTitle == null) {
        break missingId;
      }

      return new ButtonRewardedVideoBinding((LinearLayout) rootView, binding_removeAdsButton,
          rewardButton, rewardedButtons, rewardedVideoLivesIcon, rewardedVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
