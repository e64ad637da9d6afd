/*
 * Binds the social_buttons_holder layout: a ConstraintLayout root with two ConstraintLayout
 * children, social_challenge_instagram and social_invite_friends, plus seven Guideline views.
 * Callers reach the holder through either inflate overload or directly through bind. Each route
 * finishes in bind, which looks up all nine children in a fixed order and stops at the first one
 * that is absent. The holder only stores references, so later changes made through its fields act
 * on the live views.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class SocialButtonsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline fields are layout anchors inside the ConstraintLayout. bind requires them like
   * any other child, so removing one from the layout makes bind throw even though it draws
   * nothing.
   */
  @NonNull
  public final Guideline buttonBottom;

  @NonNull
  public final Guideline buttonBottom2;

  @NonNull
  public final Guideline buttonsSeparator;

  /**
   * These two are the only children kept that are not Guidelines. The layout must declare each as
   * a ConstraintLayout, or the typed assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout socialChallengeInstagram;

  @NonNull
  public final ConstraintLayout socialInviteFriends;

  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final Guideline textEnd2;

  @NonNull
  public final Guideline textSeparator;

  @NonNull
  public final Guideline textSeparator2;

  private SocialButtonsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonBottom, @NonNull Guideline buttonBottom2,
      @NonNull Guideline buttonsSeparator, @NonNull ConstraintLayout socialChallengeInstagram,
      @NonNull ConstraintLayout socialInviteFriends, @NonNull Guideline textEnd,
      @NonNull Guideline textEnd2, @NonNull Guideline textSeparator,
      @NonNull Guideline textSeparator2) {
    this.rootView = rootView;
    this.buttonBottom = buttonBottom;
    this.buttonBottom2 = buttonBottom2;
    this.buttonsSeparator = buttonsSeparator;
    this.socialChallengeInstagram = socialChallengeInstagram;
    this.socialInviteFriends = socialInviteFriends;
    this.textEnd = textEnd;
    this.textEnd2 = textEnd2;
    this.textSeparator = textSeparator;
    this.textSeparator2 = textSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialButtonsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialButtonsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The view is added to parent below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.social_buttons_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialButtonsHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from button_bottom to text_separator_2, and id is overwritten
    // before each one. For example, if button_bottom through social_challenge_instagram are found
    // but social_invite_friends is not, the message names social_invite_friends and the four text
    // Guidelines after it are never searched.
    missingId: {
      id = R.id.button_bottom;
      Guideline buttonBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.button_bottom_2;
      Guideline buttonBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom2 == null) {
        break missingId;
      }

      id = R.id.buttons_separator;
      Guideline buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparator == null) {
        break missingId;
      }

      id = R.id.social_challenge_instagram;
      ConstraintLayout socialChallengeInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialChallengeInstagram == null) {
        break missingId;
      }

      id = R.id.social_invite_friends;
      ConstraintLayout socialInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (socialInviteFriends == null) {
        break missingId;
      }

      id = R.id.text_end;
      Guideline textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_end_2;
      Guideline textEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (textEnd2 == null) {
        break missingId;
      }

      id = R.id.text_separator;
      Guideline textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.text_separator_2;
      Guideline textSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator2 == null) {
        break missingId;
      }

      return new SocialButtonsHolderBinding((ConstraintLayout) rootView, buttonBottom,
          buttonBottom2, buttonsSeparator, socialChallengeInstagram, socialInviteFriends, textEnd,
          textEnd2, textSeparator, textSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
