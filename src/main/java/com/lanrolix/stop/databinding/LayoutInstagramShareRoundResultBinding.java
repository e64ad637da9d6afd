/*
 * Gives typed access to the views of the round-result share layout: a frame image, a player name
 * text, three sticker views and nine guidelines. Either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind looks up every required child id in a
 * fixed order and builds the binding only when all fourteen are found. If one is missing, it
 * throws a NullPointerException that names that id. The fields are final and set once, so one
 * binding stays valid for as long as its view tree.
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

/**
 * The constructor is private, so instances come only from bind or from the inflate overloads,
 * which end in bind.
 */
public final class LayoutInstagramShareRoundResultBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout. bind casts it only after all fourteen children are found, so a
   * root of another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine Guideline fields sit alongside the visible views. Like them, each must exist when
   * bind runs, so none of these fields is ever null.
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

  @NonNull
  public final Guideline screenshotLeft;

  @NonNull
  public final Guideline screenshotRight;

  @NonNull
  public final ImageView stickerAvatar;

  @NonNull
  public final ConstraintLayout stickerHolder;

  @NonNull
  public final ImageView stickerMask;

  @NonNull
  public final Guideline textBottom;

  @NonNull
  public final Guideline textLeft;

  @NonNull
  public final Guideline textRight;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from the
   * checks in bind.
   */
  private LayoutInstagramShareRoundResultBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline avBottom, @NonNull Guideline avLeft, @NonNull Guideline avRight,
      @NonNull Guideline avTop, @NonNull ImageView frameImage, @NonNull TextView playerName,
      @NonNull Guideline screenshotLeft, @NonNull Guideline screenshotRight,
      @NonNull ImageView stickerAvatar, @NonNull ConstraintLayout stickerHolder,
      @NonNull ImageView stickerMask, @NonNull Guideline textBottom, @NonNull Guideline textLeft,
      @NonNull Guideline textRight) {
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
    this.stickerMask = stickerMask;
    this.textBottom = textBottom;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  /**
   * Returns the FrameLayout type instead of the plain View that ViewBinding declares, so callers
   * can use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstagramShareRoundResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstagramShareRoundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when attachToParent is true, still lets the parent
    // supply layout params. It also makes inflate return the layout root instead of the parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_instagram_share_round_result, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstagramShareRoundResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that the code after the block can report it.
      // If av_bottom and frame_image were both missing, the block would exit at av_bottom, and
      // only that id would be reported.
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

      id = R.id.sticker_mask;
      ImageView stickerMask = ViewBindings.findChildViewById(rootView, id);
      if (stickerMask == null) {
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

      // Reached only when all fourteen lookups returned a view, so every constructor argument is
      // non-null.
      return new LayoutInstagramShareRoundResultBinding((FrameLayout) rootView, avBottom, avLeft,
          avRight, avTop, frameImage, playerName, screenshotLeft, screenshotRight, stickerAvatar,
          stickerHolder, stickerMask, textBottom, textLeft, textRight);
    }
    // getResourceName turns the stored int back into a full resource name. A missing sticker_mask,
    // for example, gives a message ending in id/sticker_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
