/*
 * Binds the reward-life banner layout. inflate creates the tree from
 * R.layout.layout_live_granted_banner, and bind checks for the icon and text children. It then
 * returns a binding whose fields point at them, or throws with the first missing id. The root
 * RelativeLayout is exposed twice, through getRoot and through rewardLifeBanner.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutLiveGrantedBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rewardLifeBanner;

  @NonNull
  public final ImageView rewardLifeBannerIcon;

  @NonNull
  public final TextView rewardLifeBannerText;

  private LayoutLiveGrantedBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rewardLifeBanner, @NonNull ImageView rewardLifeBannerIcon,
      @NonNull TextView rewardLifeBannerText) {
    this.rootView = rootView;
    this.rewardLifeBanner = rewardLifeBanner;
    this.rewardLifeBannerIcon = rewardLifeBannerIcon;
    this.rewardLifeBannerText = rewardLifeBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGrantedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGrantedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated RelativeLayout itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_live_granted_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGrantedBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The banner's own id sits on the root, which findChildViewById never returns because it
      // only searches descendants, so the root is cast directly; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rewardLifeBanner = (RelativeLayout) rootView;

      id = R.id.reward_life_banner_icon;
      ImageView rewardLifeBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerIcon == null) {
        break missingId;
      }

      id = R.id.reward_life_banner_text;
      TextView rewardLifeBannerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerText == null) {
        break missingId;
      }

      return new LayoutLiveGrantedBannerBinding((RelativeLayout) rootView, rewardLifeBanner,
          rewardLifeBannerIcon, rewardLifeBannerText);
    }
    // Reached only after a break. id then holds the failed lookup, for example
    // R.id.reward_life_banner_text when the icon exists but the text does not, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
