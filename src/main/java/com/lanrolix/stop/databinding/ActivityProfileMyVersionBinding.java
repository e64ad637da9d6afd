/*
 * Holds typed, non-null references to the views of the user's own profile layout, built from
 * R.layout.activity_profile_my_version. The inflate overloads build the tree and pass it to bind,
 * which looks up each id in field order and stops at the first one missing. The binding exists
 * only when every lookup succeeds; otherwise bind throws a NullPointerException naming the missing
 * id. The root ScrollView is also exposed as profileContainer.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.NonScrollListView;

public final class ActivityProfileMyVersionBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts it, so a root that is not a ScrollView throws
   * ClassCastException.
   */
  private final ScrollView rootView;

  public final FrameLayout main;

  public final NonScrollListView profileBottomCategories;

  public final TextView profileBottomCategoriesLabel;

  public final FrameLayout profileBtnFriends;

  /**
   * Not looked up by id: it is the root itself, the same object getRoot returns.
   */
  public final ScrollView profileContainer;

  public final ImageView profileCover;

  /**
   * Required like every other field, so a layout without profile_empty_categories_message cannot
   * be bound at all, even if the message is never shown.
   */
  public final TextView profileEmptyCategoriesMessage;

  public final ImageView profileFlag;

  public final TextView profileLastPlayed;

  public final ProgressBar profileLevelIndicator;

  public final TextView profileLevelName;

  public final TextView profileName;

  public final ImageView profilePicture;

  public final TextView profileStatsAvgTopTime;

  public final TextView profileStatsCorrectWords;

  public final TextView profileStatsGamesWon;

  public final TextView profileStatsRareWords;

  public final NonScrollListView profileTopCategories;

  public final TextView profileTopCategoriesLabel;

  /**
   * Private so only bind, after all lookups succeed, can create an instance. Several parameters
   * share a type, so the argument order in bind must match this list or views land in the wrong
   * fields without a compile error.
   */
  private ActivityProfileMyVersionBinding(ScrollView rootView, FrameLayout main,
      NonScrollListView profileBottomCategories, TextView profileBottomCategoriesLabel,
      FrameLayout profileBtnFriends, ScrollView profileContainer, ImageView profileCover,
      TextView profileEmptyCategoriesMessage, ImageView profileFlag, TextView profileLastPlayed,
      ProgressBar profileLevelIndicator, TextView profileLevelName, TextView profileName,
      ImageView profilePicture, TextView profileStatsAvgTopTime, TextView profileStatsCorrectWords,
      TextView profileStatsGamesWon, TextView profileStatsRareWords,
      NonScrollListView profileTopCategories, TextView profileTopCategoriesLabel) {
    this.rootView = rootView;
    this.main = main;
    this.profileBottomCategories = profileBottomCategories;
    this.profileBottomCategoriesLabel = profileBottomCategoriesLabel;
    this.profileBtnFriends = profileBtnFriends;
    this.profileContainer = profileContainer;
    this.profileCover = profileCover;
    this.profileEmptyCategoriesMessage = profileEmptyCategoriesMessage;
    this.profileFlag = profileFlag;
    this.profileLastPlayed = profileLastPlayed;
    this.profileLevelIndicator = profileLevelIndicator;
    this.profileLevelName = profileLevelName;
    this.profileName = profileName;
    this.profilePicture = profilePicture;
    this.profileStatsAvgTopTime = profileStatsAvgTopTime;
    this.profileStatsCorrectWords = profileStatsCorrectWords;
    this.profileStatsGamesWon = profileStatsGamesWon;
    this.profileStatsRareWords = profileStatsRareWords;
    this.profileTopCategories = profileTopCategories;
    this.profileTopCategoriesLabel = profileTopCategoriesLabel;
  }

  /**
   * Narrows the return type to ScrollView so callers need no cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching; the root gets no layout params from a
   * parent.
   */
  public static ActivityProfileMyVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfileMyVersionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view this layout's own root, which bind needs; attaching is
    // done afterwards if asked.
    View root = inflater.inflate(R.layout.activity_profile_my_version, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfileMyVersionBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several ids are missing, only the first in this order is reported.
      id = R.id.main;
      // The generic lookup casts to FrameLayout here, so a view of another type under this id
      // throws ClassCastException rather than leaving the block.
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.profile_bottom_categories;
      NonScrollListView profileBottomCategories = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomCategories == null) {
        break missingId;
      }

      id = R.id.profile_bottom_categories_label;
      TextView profileBottomCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.profile_btn_friends;
      FrameLayout profileBtnFriends = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnFriends == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds R.id.profile_btn_friends; only the cast can
      // fail here.
      ScrollView profileContainer = (ScrollView) rootView;

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
        break missingId;
      }

      id = R.id.profile_empty_categories_message;
      TextView profileEmptyCategoriesMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyCategoriesMessage == null) {
        break missingId;
      }

      id = R.id.profile_flag;
      ImageView profileFlag = ViewBindings.findChildViewById(rootView, id);
      if (profileFlag == null) {
        break missingId;
      }

      id = R.id.profile_last_played;
      TextView profileLastPlayed = ViewBindings.findChildViewById(rootView, id);
      if (profileLastPlayed == null) {
        break missingId;
      }

      id = R.id.profile_level_indicator;
      ProgressBar profileLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelIndicator == null) {
        break missingId;
      }

      id = R.id.profile_level_name;
      TextView profileLevelName = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelName == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_stats_avg_top_time;
      TextView profileStatsAvgTopTime = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsAvgTopTime == null) {
        break missingId;
      }

      id = R.id.profile_stats_correct_words;
      TextView profileStatsCorrectWords = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsCorrectWords == null) {
        break missingId;
      }

      id = R.id.profile_stats_games_won;
      TextView profileStatsGamesWon = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsGamesWon == null) {
        break missingId;
      }

      id = R.id.profile_stats_rare_words;
      TextView profileStatsRareWords = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsRareWords == null) {
        break missingId;
      }

      id = R.id.profile_top_categories;
      NonScrollListView profileTopCategories = ViewBindings.findChildViewById(rootView, id);
      if (profileTopCategories == null) {
        break missingId;
      }

      id = R.id.profile_top_categories_label;
      TextView profileTopCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileTopCategoriesLabel == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null.
      return new ActivityProfileMyVersionBinding((ScrollView) rootView, main,
          profileBottomCategories, profileBottomCategoriesLabel, profileBtnFriends, profileContainer, profileCover, profileEmptyCategoriesMessage, profileFlag, profileLastPlayed, profileLevelIndicator, profileLevelName, profileName, profilePicture, profileStatsAvgTopTime, profileStatsCorrectWords, profileStatsGamesWon, profileStatsRareWords, profileTopCategories, profileTopCategoriesLabel);
    }
    // For example, if profile_empty_categories_message were absent, id holds
    // R.id.profile_empty_categories_message, getResourceName yields the full name ending in
    // id/profile_empty_categories_message, and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as NullPointerException, not as a layout error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
