/*
 * Binds the countdown layout, rooted at a PercentRelativeLayout, to typed text, image and
 * container views plus a nested binding for an included layout. inflate builds the tree from
 * R.layout.activity_countdown and passes the root to bind. bind resolves each id in order and
 * throws a NullPointerException naming the first one absent. main is the root itself, so main and
 * getRoot return one object.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityCountdownBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView countdownGetReadyTo;

  @NonNull
  public final ImageView countdownHintballoon;

  /**
   * Nested binding for the included layout found under id countdown_letter_container. Its children
   * are reached through it.
   */
  @NonNull
  public final LayoutLetterCountdownHolderBinding countdownLetterContainer;

  @NonNull
  public final ImageView countdownNumber;

  @NonNull
  public final TextView countdownTip;

  @NonNull
  public final ConstraintLayout countdownTopMessage;

  @NonNull
  public final ImageView countdownZenBadge;

  @NonNull
  public final ImageView ivRotatingBack;

  @NonNull
  public final PercentRelativeLayout main;

  @NonNull
  public final TextView textView3;

  private ActivityCountdownBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView countdownGetReadyTo, @NonNull ImageView countdownHintballoon,
      @NonNull LayoutLetterCountdownHolderBinding countdownLetterContainer,
      @NonNull ImageView countdownNumber, @NonNull TextView countdownTip,
      @NonNull ConstraintLayout countdownTopMessage, @NonNull ImageView countdownZenBadge,
      @NonNull ImageView ivRotatingBack, @NonNull PercentRelativeLayout main,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.countdownGetReadyTo = countdownGetReadyTo;
    this.countdownHintballoon = countdownHintballoon;
    this.countdownLetterContainer = countdownLetterContainer;
    this.countdownNumber = countdownNumber;
    this.countdownTip = countdownTip;
    this.countdownTopMessage = countdownTopMessage;
    this.countdownZenBadge = countdownZenBadge;
    this.ivRotatingBack = ivRotatingBack;
    this.main = main;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // Example: if countdown_tip is absent, the four earlier lookups succeed and id holds
    // R.id.countdown_tip when the block is left. The later views are never checked.
    missingId: {
      id = R.id.countdown_get_ready_to;
      TextView countdownGetReadyTo = ViewBindings.findChildViewById(rootView, id);
      if (countdownGetReadyTo == null) {
        break missingId;
      }

      id = R.id.countdown_hintballoon;
      ImageView countdownHintballoon = ViewBindings.findChildViewById(rootView, id);
      if (countdownHintballoon == null) {
        break missingId;
      }

      id = R.id.countdown_letter_container;
      View countdownLetterContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownLetterContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it completes even if a later id
      // turns out missing. The nested object is then discarded along with the exception.
      LayoutLetterCountdownHolderBinding binding_countdownLetterContainer = LayoutLetterCountdownHolderBinding.bind(countdownLetterContainer);

      id = R.id.countdown_number;
      ImageView countdownNumber = ViewBindings.findChildViewById(rootView, id);
      if (countdownNumber == null) {
        break missingId;
      }

      id = R.id.countdown_tip;
      TextView countdownTip = ViewBindings.findChildViewById(rootView, id);
      if (countdownTip == null) {
        break missingId;
      }

      id = R.id.countdown_top_message;
      ConstraintLayout countdownTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (countdownTopMessage == null) {
        break missingId;
      }

      id = R.id.countdown_zen_badge;
      ImageView countdownZenBadge = ViewBindings.findChildViewById(rootView, id);
      if (countdownZenBadge == null) {
        break missingId;
      }

      id = R.id.iv_rotating_back;
      ImageView ivRotatingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingBack == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // here before textView3 is checked, so a missing textView3 is reported only for a
      // PercentRelativeLayout root.
      PercentRelativeLayout main = (PercentRelativeLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityCountdownBinding((PercentRelativeLayout) rootView, countdownGetReadyTo,
          countdownHintballoon, binding_countdownLetterContainer, countdownNumber, countdownTip,
          countdownTopMessage, countdownZenBadge, ivRotatingBack, main, textView3);
    }
    // getResourceName gives the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
