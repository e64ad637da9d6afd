/*
 * Binds matches_header_2: a PercentRelativeLayout root with seventeen required descendants. They
 * include image views, text labels, LinearLayout and FrameLayout groups, plain View click areas
 * and a Lottie animation view. inflate produces the tree, and bind resolves each view by ID in
 * declaration order. The binding is built only when every view is present; otherwise bind throws
 * with the first missing ID. Once built, the object holds fixed references, so code that updates
 * the header works through the public fields.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrolix.stop.R;

public final class MatchesHeader2Binding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout headerBarCenter;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView headerChat;

  /**
   * Typed as plain View, so any view class with ID header_chat_click_area is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View headerChatClickArea;

  /**
   * header_coins is a FrameLayout, while header_coins_label is looked up as a separate TextView
   * field.
   */
  @NonNull
  public final FrameLayout headerCoins;

  @NonNull
  public final TextView headerCoinsLabel;

  /**
   * A LinearLayout. The heart, label, time and click-area views with header_lives IDs each have
   * their own lookup and field.
   */
  @NonNull
  public final LinearLayout headerLives;

  @NonNull
  public final View headerLivesClickArea;

  @NonNull
  public final ImageView headerLivesHeart;

  @NonNull
  public final TextView headerLivesLabel;

  @NonNull
  public final TextView headerLivesTime;

  @NonNull
  public final ImageView headerMenu;

  @NonNull
  public final View headerMenuClickArea;

  @NonNull
  public final View headerShopClickArea;

  @NonNull
  public final ImageView headerStoreIcon;

  @NonNull
  public final ImageView infintyIcon;

  /**
   * The one view type here from the Lottie library. The typed assignment requires the view with ID
   * lottie_animation_coin_starts to be a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationCoinStarts;

  private MatchesHeader2Binding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout headerBarCenter, @NonNull ImageView headerBg,
      @NonNull ImageView headerChat, @NonNull View headerChatClickArea,
      @NonNull FrameLayout headerCoins, @NonNull TextView headerCoinsLabel,
      @NonNull LinearLayout headerLives, @NonNull View headerLivesClickArea,
      @NonNull ImageView headerLivesHeart, @NonNull TextView headerLivesLabel,
      @NonNull TextView headerLivesTime, @NonNull ImageView headerMenu,
      @NonNull View headerMenuClickArea, @NonNull View headerShopClickArea,
      @NonNull ImageView headerStoreIcon, @NonNull ImageView infintyIcon,
      @NonNull LottieAnimationView lottieAnimationCoinStarts) {
    this.rootView = rootView;
    this.headerBarCenter = headerBarCenter;
    this.headerBg = headerBg;
    this.headerChat = headerChat;
    this.headerChatClickArea = headerChatClickArea;
    this.headerCoins = headerCoins;
    this.headerCoinsLabel = headerCoinsLabel;
    this.headerLives = headerLives;
    this.headerLivesClickArea = headerLivesClickArea;
    this.headerLivesHeart = headerLivesHeart;
    this.headerLivesLabel = headerLivesLabel;
    this.headerLivesTime = headerLivesTime;
    this.headerMenu = headerMenu;
    this.headerMenuClickArea = headerMenuClickArea;
    this.headerShopClickArea = headerShopClickArea;
    this.headerStoreIcon = headerStoreIcon;
    this.infintyIcon = infintyIcon;
    this.lottieAnimationCoinStarts = lottieAnimationCoinStarts;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true then adds the view through
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.matches_header_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesHeader2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block before the constructor runs, leaving id set to
    // the ID that failed. Example: if header_coins_label is absent, the first five lookups
    // succeed. id then becomes R.id.header_coins_label, findChildViewById returns null, and
    // control jumps to the resource-name lookup below.
    missingId: {
      id = R.id.header_bar_center;
      LinearLayout headerBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerBarCenter == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_chat;
      ImageView headerChat = ViewBindings.findChildViewById(rootView, id);
      if (headerChat == null) {
        break missingId;
      }

      id = R.id.header_chat_click_area;
      View headerChatClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerChatClickArea == null) {
        break missingId;
      }

      id = R.id.header_coins;
      FrameLayout headerCoins = ViewBindings.findChildViewById(rootView, id);
      if (headerCoins == null) {
        break missingId;
      }

      id = R.id.header_coins_label;
      TextView headerCoinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerCoinsLabel == null) {
        break missingId;
      }

      id = R.id.header_lives;
      LinearLayout headerLives = ViewBindings.findChildViewById(rootView, id);
      if (headerLives == null) {
        break missingId;
      }

      id = R.id.header_lives_click_area;
      View headerLivesClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerLivesClickArea == null) {
        break missingId;
      }

      id = R.id.header_lives_heart;
      ImageView headerLivesHeart = ViewBindings.findChildViewById(rootView, id);
      if (headerLivesHeart == null) {
        break missingId;
      }

      id = R.id.header_lives_label;
      TextView headerLivesLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLivesLabel == null) {
        break missingId;
      }

      id = R.id.header_lives_time;
      TextView headerLivesTime = ViewBindings.findChildViewById(rootView, id);
      if (headerLivesTime == null) {
        break missingId;
      }

      id = R.id.header_menu;
      ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.header_menu_click_area;
      View headerMenuClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuClickArea == null) {
        break missingId;
      }

      id = R.id.header_shop_click_area;
      // Like the chat, lives and menu click areas, this View is checked only for presence, not for
      // a specific class.
      View headerShopClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerShopClickArea == null) {
        break missingId;
      }

      id = R.id.header_store_icon;
      ImageView headerStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreIcon == null) {
        break missingId;
      }

      id = R.id.infinty_icon;
      ImageView infintyIcon = ViewBindings.findChildViewById(rootView, id);
      if (infintyIcon == null) {
        break missingId;
      }

      id = R.id.lottie_animation_coin_starts;
      // The last of the seventeen lookups; it runs only if all sixteen before it succeeded.
      LottieAnimationView lottieAnimationCoinStarts = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationCoinStarts == null) {
        break missingId;
      }

      // Even with every child found, the root cast throws ClassCastException if the layout root is
      // not a PercentRelativeLayout.
      return new MatchesHeader2Binding((PercentRelativeLayout) rootView, headerBarCenter, headerBg,
          headerChat, headerChatClickArea, headerCoins, headerCoinsLabel, headerLives,
          headerLivesClickArea, headerLivesHeart, headerLivesLabel, headerLivesTime, headerMenu,
          headerMenuClickArea, headerShopClickArea, headerStoreIcon, infintyIcon,
          lottieAnimationCoinStarts);
    }
    // getResourceName turns the stored integer into its full resource name for the message. This
    // resolution happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
