/*
 * Binds the match_item layout, whose root is a LinearLayout, to typed fields for eight guidelines,
 * three image views, a ConstraintLayout used as a right button with its own background and label,
 * three score texts, and two further texts. The inflate methods build the tree and pass it to
 * bind. bind looks up all nineteen ids under the root in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first missing id. The instance is a plain set
 * of final references for the caller to fill and style.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * Every field is final and is set only by the private constructor, so a binding always refers to
 * the views of the one tree it was built from.
 */
public final class MatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight Guideline fields are views like any other here: bind requires each one, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline btnGuideline10H;

  @NonNull
  public final Guideline btnGuideline50H;

  @NonNull
  public final Guideline btnGuideline90H;

  @NonNull
  public final Guideline guideline10H;

  @NonNull
  public final Guideline guideline50H;

  @NonNull
  public final Guideline guideline70V;

  @NonNull
  public final Guideline guideline85V;

  @NonNull
  public final Guideline guideline90H;

  @NonNull
  public final ImageView homeMatchZenIcon;

  /**
   * Typed as an ImageView, as bind looks it up, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView matchDescription;

  @NonNull
  public final ImageView matchImage;

  /**
   * A ConstraintLayout, not a Button, so a caller makes it clickable through the View API; its
   * background and label are separate fields found from the root, not from this view.
   */
  @NonNull
  public final ConstraintLayout matchItemRightButton;

  @NonNull
  public final ImageView matchItemRightButtonBg;

  @NonNull
  public final TextView matchItemRightButtonLabel;

  /**
   * The three score fields are separate TextViews, so each part of the score is set on its own
   * view.
   */
  @NonNull
  public final TextView matchItemScoreChallenged;

  @NonNull
  public final TextView matchItemScoreDivider;

  @NonNull
  public final TextView matchItemScorePlayer;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final TextView matchText;

  /**
   * Only assigns the nineteen views and the root that bind resolved; argument order must match the
   * call in bind, since many parameters share a type and a swap would not fail to compile.
   */
  private MatchItemBinding(@NonNull LinearLayout rootView, @NonNull Guideline btnGuideline10H,
      @NonNull Guideline btnGuideline50H, @NonNull Guideline btnGuideline90H,
      @NonNull Guideline guideline10H, @NonNull Guideline guideline50H,
      @NonNull Guideline guideline70V, @NonNull Guideline guideline85V,
      @NonNull Guideline guideline90H, @NonNull ImageView homeMatchZenIcon,
      @NonNull ImageView matchDescription, @NonNull ImageView matchImage,
      @NonNull ConstraintLayout matchItemRightButton, @NonNull ImageView matchItemRightButtonBg,
      @NonNull TextView matchItemRightButtonLabel, @NonNull TextView matchItemScoreChallenged,
      @NonNull TextView matchItemScoreDivider, @NonNull TextView matchItemScorePlayer,
      @NonNull TextView matchName, @NonNull TextView matchText) {
    this.rootView = rootView;
    this.btnGuideline10H = btnGuideline10H;
    this.btnGuideline50H = btnGuideline50H;
    this.btnGuideline90H = btnGuideline90H;
    this.guideline10H = guideline10H;
    this.guideline50H = guideline50H;
    this.guideline70V = guideline70V;
    this.guideline85V = guideline85V;
    this.guideline90H = guideline90H;
    this.homeMatchZenIcon = homeMatchZenIcon;
    this.matchDescription = matchDescription;
    this.matchImage = matchImage;
    this.matchItemRightButton = matchItemRightButton;
    this.matchItemRightButtonBg = matchItemRightButtonBg;
    this.matchItemRightButtonLabel = matchItemRightButtonLabel;
    this.matchItemScoreChallenged = matchItemScoreChallenged;
    this.matchItemScoreDivider = matchItemScoreDivider;
    this.matchItemScorePlayer = matchItemScorePlayer;
    this.matchName = matchName;
    this.matchText = matchText;
  }

  /**
   * Returns the LinearLayout root that a list or container adds as the item's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, which matters when the item is
   * later added to one.
   */
  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching depends on attachToParent alone; when that flag is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under the root, so views nested inside
   * match_item_right_button are found directly. The root must be a LinearLayout, or the cast in
   * the return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break carries the failing one; for example, if
      // all eight guidelines are found but home_match_zen_icon is not, the error names
      // home_match_zen_icon.
      id = R.id.btn_guideline10H;
      Guideline btnGuideline10H = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideline10H == null) {
        break missingId;
      }

      id = R.id.btn_guideline50H;
      Guideline btnGuideline50H = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideline50H == null) {
        break missingId;
      }

      id = R.id.btn_guideline90H;
      Guideline btnGuideline90H = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideline90H == null) {
        break missingId;
      }

      id = R.id.guideline10H;
      Guideline guideline10H = ViewBindings.findChildViewById(rootView, id);
      if (guideline10H == null) {
        break missingId;
      }

      id = R.id.guideline50H;
      Guideline guideline50H = ViewBindings.findChildViewById(rootView, id);
      if (guideline50H == null) {
        break missingId;
      }

      id = R.id.guideline70V;
      Guideline guideline70V = ViewBindings.findChildViewById(rootView, id);
      if (guideline70V == null) {
        break missingId;
      }

      id = R.id.guideline85V;
      Guideline guideline85V = ViewBindings.findChildViewById(rootView, id);
      if (guideline85V == null) {
        break missingId;
      }

      id = R.id.guideline90H;
      Guideline guideline90H = ViewBindings.findChildViewById(rootView, id);
      if (guideline90H == null) {
        break missingId;
      }

      id = R.id.home_match_zen_icon;
      ImageView homeMatchZenIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMatchZenIcon == null) {
        break missingId;
      }

      id = R.id.match_description;
      ImageView matchDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchDescription == null) {
        break missingId;
      }

      id = R.id.match_image;
      ImageView matchImage = ViewBindings.findChildViewById(rootView, id);
      if (matchImage == null) {
        break missingId;
      }

      // Found by id like the leaf views; its two children are looked up next from the root as
      // well.
      id = R.id.match_item_right_button;
      ConstraintLayout matchItemRightButton = ViewBindings.findChildViewById(rootView, id);
      if (matchItemRightButton == null) {
        break missingId;
      }

      id = R.id.match_item_right_button_bg;
      ImageView matchItemRightButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (matchItemRightButtonBg == null) {
        break missingId;
      }

      id = R.id.match_item_right_button_label;
      TextView matchItemRightButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchItemRightButtonLabel == null) {
        break missingId;
      }

      id = R.id.match_item_score_challenged;
      TextView matchItemScoreChallenged = ViewBindings.findChildViewById(rootView, id);
      if (matchItemScoreChallenged == null) {
        break missingId;
      }

      id = R.id.match_item_score_divider;
      TextView matchItemScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchItemScoreDivider == null) {
        break missingId;
      }

      id = R.id.match_item_score_player;
      TextView matchItemScorePlayer = ViewBindings.findChildViewById(rootView, id);
      if (matchItemScorePlayer == null) {
        break missingId;
      }

      id = R.id.match_name;
      TextView matchName = ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.match_text;
      TextView matchText = ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, which is where a mismatch between
      // two same-typed views would show.
      return new MatchItemBinding((LinearLayout) rootView, btnGuideline10H, btnGuideline50H,
          btnGuideline90H, guideline10H, guideline50H, guideline70V, guideline85V, guideline90H,
          homeMatchZenIcon, matchDescription, matchImage, matchItemRightButton,
          matchItemRightButtonBg, matchItemRightButtonLabel, matchItemScoreChallenged,
          matchItemScoreDivider, matchItemScorePlayer, matchName, matchText);
    }
    // Only a break reaches this point; getResourceName turns the int id into its
    // package:type/entry name, so the message ends in something like id/match_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so no caller is forced to handle it; it reports a layout that lacks
    // one of the nineteen required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
