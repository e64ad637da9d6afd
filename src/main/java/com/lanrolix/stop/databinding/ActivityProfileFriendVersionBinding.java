/*
 * Holds typed, non-null references to the views of the friend-profile layout, so callers read
 * fields instead of searching by id. Either inflate overload builds the tree from
 * R.layout.activity_profile_friend_version and hands it to bind. bind looks up each id in a fixed
 * order and stops at the first one absent. The object is built only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming that id. The root doubles as
 * profileContainer, and every field is final, so an instance stays tied to one view tree.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.NonScrollListView;

public final class ActivityProfileFriendVersionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts it from View, so a layout whose root is
   * not a ScrollView fails with ClassCastException.
   */
  private final ScrollView rootView;

  /**
   * Public and final: bind only builds the object once this and every other lookup is non-null, so
   * callers need no null checks.
   */
  public final LinearLayout actionsContainer;

  public final FrameLayout main;

  /**
   * Both category lists are typed as NonScrollListView, so the lookups for them cast to that class
   * and fail on a plain ListView.
   */
  public final NonScrollListView profileBottomCategories;

  public final TextView profileBottomCategoriesLabel;

  public final FrameLayout profileBtnAddRemove;

  public final ImageView profileBtnAddRemoveFbLogo;

  public final TextView profileBtnAddRemoveLabel;

  public final FrameLayout profileBtnChat;

  public final TextView profileBtnChatText;

  public final FrameLayout profileBtnPlay;

  public final TextView profileBtnPlayText;

  /**
   * Not found by id: it is the root itself, the same object that getRoot returns.
   */
  public final ScrollView profileContainer;

  public final ImageView profileCover;

  public final ImageView profileFlag;

  public final TextView profileLastPlayed;

  public final ProgressBar profileLevelIndicator;

  public final TextView profileLevelName;

  public final TextView profileMatchesAgainstName;

  public final TextView profileMatchesFriendsScore;

  public final TextView profileMatchesMyScore;

  public final TextView profileName;

  public final ImageView profilePicture;

  public final TextView profileStatsAvgTopTime;

  public final TextView profileStatsCorrectWords;

  public final TextView profileStatsGamesWon;

  public final TextView profileStatsRareWords;

  public final NonScrollListView profileTopCategories;

  public final TextView profileTopCategoriesLabel;

  /**
   * Private so instances come only from bind, which has already found every argument. Many
   * parameters share the type TextView, so the argument order in bind must match this list
   * exactly; a swap would still compile but wire the wrong view to a field.
   */
  private ActivityProfileFriendVersionBinding(ScrollView rootView,
      LinearLayout actionsContainer, FrameLayout main,
      NonScrollListView profileBottomCategories, TextView profileBottomCategoriesLabel,
      FrameLayout profileBtnAddRemove, ImageView profileBtnAddRemoveFbLogo,
      TextView profileBtnAddRemoveLabel, FrameLayout profileBtnChat, TextView profileBtnChatText,
      FrameLayout profileBtnPlay, TextView profileBtnPlayText, ScrollView profileContainer,
      ImageView profileCover, ImageView profileFlag, TextView profileLastPlayed,
      ProgressBar profileLevelIndicator, TextView profileLevelName,
      TextView profileMatchesAgainstName, TextView profileMatchesFriendsScore,
      TextView profileMatchesMyScore, TextView profileName, ImageView profilePicture,
      TextView profileStatsAvgTopTime, TextView profileStatsCorrectWords,
      TextView profileStatsGamesWon, TextView profileStatsRareWords,
      NonScrollListView profileTopCategories, TextView profileTopCategoriesLabel) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.main = main;
    this.profileBottomCategories = profileBottomCategories;
    this.profileBottomCategoriesLabel = profileBottomCategoriesLabel;
    this.profileBtnAddRemove = profileBtnAddRemove;
    this.profileBtnAddRemoveFbLogo = profileBtnAddRemoveFbLogo;
    this.profileBtnAddRemoveLabel = profileBtnAddRemoveLabel;
    this.profileBtnChat = profileBtnChat;
    this.profileBtnChatText = profileBtnChatText;
    this.profileBtnPlay = profileBtnPlay;
    this.profileBtnPlayText = profileBtnPlayText;
    this.profileContainer = profileContainer;
    this.profileCover = profileCover;
    this.profileFlag = profileFlag;
    this.profileLastPlayed = profileLastPlayed;
    this.profileLevelIndicator = profileLevelIndicator;
    this.profileLevelName = profileLevelName;
    this.profileMatchesAgainstName = profileMatchesAgainstName;
    this.profileMatchesFriendsScore = profileMatchesFriendsScore;
    this.profileMatchesMyScore = profileMatchesMyScore;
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
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a parent.
   */
  public static ActivityProfileFriendVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfileFriendVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_profile_friend_version, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that carries every id below, not only one built by inflate.
   */
  public static ActivityProfileFriendVersionBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing only the
      // first of them in that order is reported.
      id = R.id.actions_container;
      // findChildViewById is generic, so this assignment casts to LinearLayout; a view of another
      // type under this id throws ClassCastException instead of leaving the block.
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.profile_bottom_categories;
      // Must find the app's NonScrollListView here, or the cast in this assignment fails.
      NonScrollListView profileBottomCategories = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomCategories == null) {
        break missingId;
      }

      id = R.id.profile_bottom_categories_label;
      TextView profileBottomCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.profile_btn_add_remove;
      FrameLayout profileBtnAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnAddRemove == null) {
        break missingId;
      }

      id = R.id.profile_btn_add_remove_fb_logo;
      ImageView profileBtnAddRemoveFbLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnAddRemoveFbLogo == null) {
        break missingId;
      }

      id = R.id.profile_btn_add_remove_label;
      TextView profileBtnAddRemoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnAddRemoveLabel == null) {
        break missingId;
      }

      id = R.id.profile_btn_chat;
      FrameLayout profileBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnChat == null) {
        break missingId;
      }

      id = R.id.profile_btn_chat_text;
      TextView profileBtnChatText = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnChatText == null) {
        break missingId;
      }

      id = R.id.profile_btn_play;
      FrameLayout profileBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnPlay == null) {
        break missingId;
      }

      id = R.id.profile_btn_play_text;
      TextView profileBtnPlayText = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnPlayText == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds R.id.profile_btn_play_text; this line can
      // fail only on the ScrollView cast, never as a missing view.
      ScrollView profileContainer = (ScrollView) rootView;

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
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
      // Typed as ProgressBar, so a different widget under profile_level_indicator fails the cast
      // rather than the null check.
      ProgressBar profileLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelIndicator == null) {
        break missingId;
      }

      id = R.id.profile_level_name;
      TextView profileLevelName = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelName == null) {
        break missingId;
      }

      id = R.id.profile_matches_against_name;
      TextView profileMatchesAgainstName = ViewBindings.findChildViewById(rootView, id);
      if (profileMatchesAgainstName == null) {
        break missingId;
      }

      id = R.id.profile_matches_friends_score;
      TextView profileMatchesFriendsScore = ViewBindings.findChildViewById(rootView, id);
      if (profileMatchesFriendsScore == null) {
        break missingId;
      }

      id = R.id.profile_matches_my_score;
      TextView profileMatchesMyScore = ViewBindings.findChildViewById(rootView, id);
      if (profileMatchesMyScore == null) {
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

      // Reached only when all lookups returned non-null, so every field of the new binding is set.
      return new ActivityProfileFriendVersionBinding((ScrollView) rootView, actionsContainer, main,
          profileBottomCategories, profileBottomCategoriesLabel, profileBtnAddRemove, profileBtnAddRemoveFbLogo, profileBtnAddRemoveLabel, profileBtnChat, profileBtnChatText, profileBtnPlay, profileBtnPlayText, profileContainer, profileCover, profileFlag, profileLastPlayed, profileLevelIndicator, profileLevelName, profileMatchesAgainstName, profileMatchesFriendsScore, profileMatchesMyScore, profileName, profilePicture, profileStatsAvgTopTime, profileStatsCorrectWords, profileStatsGamesWon, profileStatsRareWords, profileTopCategories, profileTopCategoriesLabel);
    }
    // For example, if profile_btn_chat were absent, the block breaks with id equal to
    // R.id.profile_btn_chat, and getResourceName turns it into the full resource name ending in
    // id/profile_btn_chat; the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a layout error, so callers
    // catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
