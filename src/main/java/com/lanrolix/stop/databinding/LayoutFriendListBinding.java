/*
 * Binds the layout_friend_list layout: a LinearLayout root holding a SearchFriendEditText inside a
 * FrameLayout, a PullToRefreshListView and two TextViews. A holder is only built through inflate
 * or bind. bind looks up all five children by ID before it creates the object, so a returned
 * binding always has every field set. The class only holds references and adds no behaviour of its
 * own.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.matches.friendlist.SearchFriendEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class LayoutFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatConnectionProblem;

  /**
   * The field has the pull-to-refresh library's list type, so the layout must declare that class
   * at this ID, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView chatList;

  @NonNull
  public final TextView emptyResults;

  @NonNull
  public final SearchFriendEditText friendListSearch;

  @NonNull
  public final FrameLayout friendListSearchContainer;

  private LayoutFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatConnectionProblem, @NonNull PullToRefreshListView chatList,
      @NonNull TextView emptyResults, @NonNull SearchFriendEditText friendListSearch,
      @NonNull FrameLayout friendListSearchContainer) {
    this.rootView = rootView;
    this.chatConnectionProblem = chatConnectionProblem;
    this.chatList = chatList;
    this.emptyResults = emptyResults;
    this.friendListSearch = friendListSearch;
    this.friendListSearchContainer = friendListSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so root stays the layout's own top view;
    // the parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that ID; e.g. a
    // layout lacking both chat_list and empty_results reports only chat_list.
    missingId: {
      id = R.id.chat_connection_problem;
      TextView chatConnectionProblem = ViewBindings.findChildViewById(rootView, id);
      if (chatConnectionProblem == null) {
        break missingId;
      }

      id = R.id.chat_list;
      PullToRefreshListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.empty_results;
      TextView emptyResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyResults == null) {
        break missingId;
      }

      id = R.id.friend_list_search;
      SearchFriendEditText friendListSearch = ViewBindings.findChildViewById(rootView, id);
      if (friendListSearch == null) {
        break missingId;
      }

      id = R.id.friend_list_search_container;
      FrameLayout friendListSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendListSearchContainer == null) {
        break missingId;
      }

      // The root is cast only after all the children are found, so a missing child is reported
      // before a root of the wrong type.
      return new LayoutFriendListBinding((LinearLayout) rootView, chatConnectionProblem, chatList,
          emptyResults, friendListSearch, friendListSearchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
