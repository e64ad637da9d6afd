/*
 * Maps the activity_friends layout onto eight final view fields: three text views, a frame
 * container, a list view, a progress bar, a SearchFriendEditText and the root itself. inflate
 * builds the view tree and passes its root to bind. bind resolves seven ids one after another
 * beneath the root, stops at the first one that is absent and reports it by resource name, and
 * otherwise calls the private constructor. The root must be a FrameLayout and is exposed both as
 * getRoot and as main.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.matches.friendlist.SearchFriendEditText;

public final class ActivityFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterFacebook;

  @NonNull
  public final TextView filterStop;

  @NonNull
  public final FrameLayout friendListSearchContainer;

  @NonNull
  public final ListView friendsListview;

  @NonNull
  public final ProgressBar friendsLoading;

  @NonNull
  public final SearchFriendEditText friendsSearch;

  @NonNull
  public final FrameLayout main;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the final fields is ever
   * null.
   */
  private ActivityFriendsBinding(@NonNull FrameLayout rootView, @NonNull TextView filterAll,
      @NonNull TextView filterFacebook, @NonNull TextView filterStop,
      @NonNull FrameLayout friendListSearchContainer, @NonNull ListView friendsListview,
      @NonNull ProgressBar friendsLoading, @NonNull SearchFriendEditText friendsSearch,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterFacebook = filterFacebook;
    this.filterStop = filterStop;
    this.friendListSearchContainer = friendListSearchContainer;
    this.friendsListview = friendsListview;
    this.friendsLoading = friendsLoading;
    this.friendsSearch = friendsSearch;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_all;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a TextView therefore fails with ClassCastException, not with the missing-view
      // message.
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_facebook;
      TextView filterFacebook = ViewBindings.findChildViewById(rootView, id);
      if (filterFacebook == null) {
        break missingId;
      }

      id = R.id.filter_stop;
      TextView filterStop = ViewBindings.findChildViewById(rootView, id);
      if (filterStop == null) {
        break missingId;
      }

      id = R.id.friend_list_search_container;
      FrameLayout friendListSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendListSearchContainer == null) {
        break missingId;
      }

      id = R.id.friends_listview;
      ListView friendsListview = ViewBindings.findChildViewById(rootView, id);
      if (friendsListview == null) {
        break missingId;
      }

      id = R.id.friends_loading;
      ProgressBar friendsLoading = ViewBindings.findChildViewById(rootView, id);
      if (friendsLoading == null) {
        break missingId;
      }

      id = R.id.friends_search;
      // The same typed lookup applies to the custom SearchFriendEditText. Only an absent view
      // leads to the missing-id path.
      SearchFriendEditText friendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (friendsSearch == null) {
        break missingId;
      }

      // The root itself can't be found by findChildViewById, which searches only below it, so it
      // is cast instead. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityFriendsBinding((FrameLayout) rootView, filterAll, filterFacebook,
          filterStop, friendListSearchContainer, friendsListview, friendsLoading, friendsSearch,
          main);
    }
    // For example, if friends_listview is absent, the first four lookups succeed and id holds
    // R.id.friends_listview, so the message ends with that id's name. friends_loading and
    // friends_search are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
