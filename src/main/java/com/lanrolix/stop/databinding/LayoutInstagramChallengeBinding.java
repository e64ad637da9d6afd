/*
 * Binds the layout_instagram_challenge layout, rooted in a FrameLayout, to a holder of thirteen
 * required views: nine Guidelines, two images, a player name text and a ConstraintLayout holder.
 * inflate inflates the layout detached and hands its root to bind. bind searches for each id under
 * the root in a fixed order and builds the holder only when all are present. A single absent view
 * makes bind throw a NullPointerException naming that id, so the layout and this class must use
 * the same ids.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutInstagramChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four av guidelines are separate views, and each one is required just like the visible
   * views.
   */
  @NonNull
  public final Guideline avBottom;

  @NonNull
  public final Guideline avLeft;

  @NonNull
  public final Guideline avRight;

  @NonNull
  public final Guideline avTop;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView playerName;

  /**
   * The screenshot and text guidelines are also all required, even though the holder only stores
   * them.
   */
  @NonNull
  public final Guideline screenshotLeft;

  @NonNull
  public final Guideline screenshotRight;

  @NonNull
  public final ImageView stickerAvatar;

  /**
   * A ConstraintLayout somewhere under the FrameLayout root. Because lookups search the whole
   * subtree, views nested inside it are found as well.
   */
  @NonNull
  public final ConstraintLayout stickerHolder;

  @NonNull
  public final Guideline textBottom;

  @NonNull
  public final Guideline textLeft;

  @NonNull
  public final Guideline textRight;

  private LayoutInstagramChallengeBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline avBottom, @NonNull Guideline avLeft, @NonNull Guideline avRight,
      @NonNull Guideline avTop, @NonNull ImageView frameImage, @NonNull TextView playerName,
      @NonNull Guideline screenshotLeft, @NonNull Guideline screenshotRight,
      @NonNull ImageView stickerAvatar, @NonNull ConstraintLayout stickerHolder,
      @NonNull Guideline textBottom, @NonNull Guideline textLeft, @NonNull Guideline textRight) {
    this.rootView = rootView;
    this.avBottom = avBottom;
    this.avLeft = avLeft;
    this.avRight = avRight;
    this.avTop = avTop;
    this.frameImage = frameImage;
    this.playerName = playerName;
    this.screenshotLeft = screenshotLeft;
    this.screenshotRight = screenshotRight;
    this.stickerAvatar = stickerAvatar;
    this.stickerHolder = stickerHolder;
    this.textBottom = textBottom;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstagramChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstagramChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_instagram_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstagramChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Thirteen lookups run in this order. For example, with av_top and text_right both absent,
      // the error names av_top because it is checked earlier.
      id = R.id.av_bottom;
      Guideline avBottom = ViewBindings.findChildViewById(rootView, id);
      if (avBottom == null) {
        break missingId;
      }

      id = R.id.av_left;
      Guideline avLeft = ViewBindings.findChildViewById(rootView, id);
      if (avLeft == null) {
        break missingId;
      }

      id = R.id.av_right;
      Guideline avRight = ViewBindings.findChildViewById(rootView, id);
      if (avRight == null) {
        break missingId;
      }

      id = R.id.av_top;
      Guideline avTop = ViewBindings.findChildViewById(rootView, id);
      if (avTop == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.screenshot_left;
      Guideline screenshotLeft = ViewBindings.findChildViewById(rootView, id);
      if (screenshotLeft == null) {
        break missingId;
      }

      id = R.id.screenshot_right;
      Guideline screenshotRight = ViewBindings.findChildViewById(rootView, id);
      if (screenshotRight == null) {
        break missingId;
      }

      id = R.id.sticker_avatar;
      ImageView stickerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stickerAvatar == null) {
        break missingId;
      }

      id = R.id.sticker_holder;
      ConstraintLayout stickerHolder = ViewBindings.findChildViewById(rootView, id);
      if (stickerHolder == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      Guideline textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_left;
      Guideline textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      Guideline textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // Even after all thirteen views are found, a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutInstagramChallengeBinding((FrameLayout) rootView, avBottom, avLeft, avRight,
          avTop, frameImage, playerName, screenshotLeft, screenshotRight, stickerAvatar,
          stickerHolder, textBottom, textLeft, textRight);
    }
    // id still holds the failed lookup's resource id, which getResourceName turns into a readable
    // name such as com.lanrolix.stop:id/text_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
