/*
 * Wraps the inflated new-game layout in an object that exposes each named view as a typed, final
 * field. Both inflate methods create the root and pass it to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves the views by resource id in a fixed order,
 * throws on the first one absent, and otherwise hands them all to the private constructor. The
 * binding holds no state beyond these references, which stay fixed after construction.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * Construction is possible only through bind, so every instance has passed its null checks.
 */
public final class ActivityNewgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameModeButtonClassic;

  @NonNull
  public final ImageView gameModeButtonClassicCheckmark;

  @NonNull
  public final TextView gameModeButtonTextClassic;

  /**
   * Typed as Button, unlike its TextView neighbours, so bind needs a Button or subclass at this id
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Button gameModeButtonUnlockZen;

  @NonNull
  public final TextView gameModeButtonZen;

  @NonNull
  public final ImageView gameModeButtonZenCheckmark;

  @NonNull
  public final TextView gameModeDescriptionText;

  /**
   * Refers to the root itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout newgameButtonHolder;

  @NonNull
  public final RelativeLayout newgameLanguageButton;

  @NonNull
  public final ImageView newgameLanguageButtonArrow;

  @NonNull
  public final ImageView newgameLanguageButtonBody;

  @NonNull
  public final TextView newgameLanguageLabel;

  @NonNull
  public final LinearLayout newgamePlayWithFriends;

  @NonNull
  public final ImageView newgamePlayWithFriendsBackground;

  @NonNull
  public final ImageView newgamePlayWithFriendsImage;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView newgamePlayWithFriendsLabel;

  @NonNull
  public final LinearLayout newgameRandom;

  @NonNull
  public final ImageView newgameRandomOpponentImage;

  @NonNull
  public final AppCompatTextView newgameRandomOpponentLabel;

  @NonNull
  public final FrameLayout zenModeLockLabel;

  @NonNull
  public final TextView zenModeLockText;

  private ActivityNewgameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameModeButtonClassic,
      @NonNull ImageView gameModeButtonClassicCheckmark,
      @NonNull TextView gameModeButtonTextClassic, @NonNull Button gameModeButtonUnlockZen,
      @NonNull TextView gameModeButtonZen, @NonNull ImageView gameModeButtonZenCheckmark,
      @NonNull TextView gameModeDescriptionText, @NonNull LinearLayout main,
      @NonNull LinearLayout newgameButtonHolder,
      @NonNull RelativeLayout newgameLanguageButton,
      @NonNull ImageView newgameLanguageButtonArrow, @NonNull ImageView newgameLanguageButtonBody,
      @NonNull TextView newgameLanguageLabel, @NonNull LinearLayout newgamePlayWithFriends,
      @NonNull ImageView newgamePlayWithFriendsBackground,
      @NonNull ImageView newgamePlayWithFriendsImage,
      @NonNull AppCompatTextView newgamePlayWithFriendsLabel,
      @NonNull LinearLayout newgameRandom, @NonNull ImageView newgameRandomOpponentImage,
      @NonNull AppCompatTextView newgameRandomOpponentLabel,
      @NonNull FrameLayout zenModeLockLabel, @NonNull TextView zenModeLockText) {
    this.rootView = rootView;
    this.gameModeButtonClassic = gameModeButtonClassic;
    this.gameModeButtonClassicCheckmark = gameModeButtonClassicCheckmark;
    this.gameModeButtonTextClassic = gameModeButtonTextClassic;
    this.gameModeButtonUnlockZen = gameModeButtonUnlockZen;
    this.gameModeButtonZen = gameModeButtonZen;
    this.gameModeButtonZenCheckmark = gameModeButtonZenCheckmark;
    this.gameModeDescriptionText = gameModeDescriptionText;
    this.main = main;
    this.newgameButtonHolder = newgameButtonHolder;
    this.newgameLanguageButton = newgameLanguageButton;
    this.newgameLanguageButtonArrow = newgameLanguageButtonArrow;
    this.newgameLanguageButtonBody = newgameLanguageButtonBody;
    this.newgameLanguageLabel = newgameLanguageLabel;
    this.newgamePlayWithFriends = newgamePlayWithFriends;
    this.newgamePlayWithFriendsBackground = newgamePlayWithFriendsBackground;
    this.newgamePlayWithFriendsImage = newgamePlayWithFriendsImage;
    this.newgamePlayWithFriendsLabel = newgamePlayWithFriendsLabel;
    this.newgameRandom = newgameRandom;
    this.newgameRandomOpponentImage = newgameRandomOpponentImage;
    this.newgameRandomOpponentLabel = newgameRandomOpponentLabel;
    this.zenModeLockLabel = zenModeLockLabel;
    this.zenModeLockText = zenModeLockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityNewgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs;
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_newgame, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all the ids below; the root itself must be a LinearLayout,
   * because it is cast to one for main and for the constructor.
   */
  @NonNull
  public static ActivityNewgameBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was missing.
    int id;
    // A break skips the return and falls through to the throw; finishing the block without a break
    // returns the binding, so the code after the block runs only on failure.
    missingId: {
      id = R.id.game_mode_button_classic;
      // Lookups run in field order, so when several views are missing only the first is reported,
      // e.g. game_mode_button_classic whenever it is absent.
      TextView gameModeButtonClassic = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonClassic == null) {
        break missingId;
      }

      id = R.id.game_mode_button_classic_checkmark;
      ImageView gameModeButtonClassicCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonClassicCheckmark == null) {
        break missingId;
      }

      id = R.id.game_mode_button_text_classic;
      TextView gameModeButtonTextClassic = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonTextClassic == null) {
        break missingId;
      }

      id = R.id.game_mode_button_unlock_zen;
      Button gameModeButtonUnlockZen = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonUnlockZen == null) {
        break missingId;
      }

      id = R.id.game_mode_button_zen;
      TextView gameModeButtonZen = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonZen == null) {
        break missingId;
      }

      id = R.id.game_mode_button_zen_checkmark;
      ImageView gameModeButtonZenCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (gameModeButtonZenCheckmark == null) {
        break missingId;
      }

      id = R.id.game_mode_description_text;
      TextView gameModeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (gameModeDescriptionText == null) {
        break missingId;
      }

      // The root needs no lookup or null check, and id keeps its previous value, so a wrong root
      // type shows as ClassCastException instead of the missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.newgame_button_holder;
      LinearLayout newgameButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (newgameButtonHolder == null) {
        break missingId;
      }

      id = R.id.newgame_language_button;
      RelativeLayout newgameLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (newgameLanguageButton == null) {
        break missingId;
      }

      id = R.id.newgame_language_button_arrow;
      ImageView newgameLanguageButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (newgameLanguageButtonArrow == null) {
        break missingId;
      }

      id = R.id.newgame_language_button_body;
      ImageView newgameLanguageButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (newgameLanguageButtonBody == null) {
        break missingId;
      }

      id = R.id.newgame_language_label;
      TextView newgameLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newgameLanguageLabel == null) {
        break missingId;
      }

      id = R.id.newgame_play_with_friends;
      LinearLayout newgamePlayWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (newgamePlayWithFriends == null) {
        break missingId;
      }

      id = R.id.newgame_play_with_friends_background;
      ImageView newgamePlayWithFriendsBackground = ViewBindings.findChildViewById(rootView, id);
      if (newgamePlayWithFriendsBackground == null) {
        break missingId;
      }

      id = R.id.newgame_play_with_friends_image;
      ImageView newgamePlayWithFriendsImage = ViewBindings.findChildViewById(rootView, id);
      if (newgamePlayWithFriendsImage == null) {
        break missingId;
      }

      id = R.id.newgame_play_with_friends_label;
      AppCompatTextView newgamePlayWithFriendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newgamePlayWithFriendsLabel == null) {
        break missingId;
      }

      id = R.id.newgame_random;
      LinearLayout newgameRandom = ViewBindings.findChildViewById(rootView, id);
      if (newgameRandom == null) {
        break missingId;
      }

      id = R.id.newgame_random_opponent_image;
      ImageView newgameRandomOpponentImage = ViewBindings.findChildViewById(rootView, id);
      if (newgameRandomOpponentImage == null) {
        break missingId;
      }

      id = R.id.newgame_random_opponent_label;
      AppCompatTextView newgameRandomOpponentLabel = ViewBindings.findChildViewById(rootView, id);
      if (newgameRandomOpponentLabel == null) {
        break missingId;
      }

      id = R.id.zen_mode_lock_label;
      FrameLayout zenModeLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (zenModeLockLabel == null) {
        break missingId;
      }

      id = R.id.zen_mode_lock_text;
      TextView zenModeLockText = ViewBindings.findChildViewById(rootView, id);
      if (zenModeLockText == null) {
        break missingId;
      }

      // Every value passed here was checked non-null above; the root is cast again for the
      // constructor's LinearLayout parameter.
      return new ActivityNewgameBinding((LinearLayout) rootView, gameModeButtonClassic,
          gameModeButtonClassicCheckmark, gameModeButtonTextClassic, gameModeButtonUnlockZen,
          gameModeButtonZen, gameModeButtonZenCheckmark, gameModeDescriptionText, main,
          newgameButtonHolder, newgameLanguageButton, newgameLanguageButtonArrow,
          newgameLanguageButtonBody, newgameLanguageLabel, newgamePlayWithFriends,
          newgamePlayWithFriendsBackground, newgamePlayWithFriendsImage,
          newgamePlayWithFriendsLabel, newgameRandom, newgameRandomOpponentImage,
          newgameRandomOpponentLabel, zenModeLockLabel, zenModeLockText);
    }
    // Resolves the failing id to its resource name, e.g. a missing zen_mode_lock_text gives a
    // message ending in ":id/zen_mode_lock_text"; the exception is a NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
