/*
 * Backs the friends screen's list with rows of several integer row types, built into three tab
 * lists (all, Facebook, Stop) by setData. showAllFriends, showFacebookFriends and showStopFriends
 * point mCurrentList at one of those lists, and every BaseAdapter callback reads from
 * mCurrentList. searchName saves the shown list in mParentList, filters it by name, adds server
 * search results and swaps in the result list. clearSearch puts the saved list back. Because
 * setData never notifies the view, a show method has to be called after it.
 */
package com.lanrolix.stop.activity.friends;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.social.PlayerFriends;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FriendsAdapter extends BaseAdapter {
	/**
	 * The list the adapter is showing: one of the three tab lists, a search result list, or null
	 * before any show call, in which case getCount is 0.
	 */
	private List<ListRow> mCurrentList;
	private List<ListRow> mAllFriends;
	private List<ListRow> mStopFriends;
	private List<ListRow> mFacebookFriends;
	private final FriendsActivity mContext;
	/**
	 * The latest record passed to setData; getView hands it to every row.
	 */
	private FirebaseInviteData.RecordJson mFirebaseInviteDataRecord;
	/**
	 * The list shown before the current search; non-null only while a search is active.
	 */
	private List<ListRow> mParentList;




	public FriendsAdapter(FriendsActivity mContext) {
		super();
		this.mContext = mContext;
		mAllFriends = new ArrayList<ListRow>();
		mFacebookFriends = new ArrayList<ListRow>();
		mStopFriends = new ArrayList<ListRow>();
	}

	/**
	 * query must be non-null. The list is saved only on the first search, so each later keystroke
	 * filters the full original list again and not the previous results.
	 */
	public void searchName(String query, PlayerSocial.SocialFriend[] searchFriends) {
		if (mCurrentList == null) return;
		if (mParentList == null) {
			mParentList = mCurrentList;
		}
		query = query.toLowerCase(Locale.getDefault());
		List<ListRow> filteredRows = new ArrayList<ListRow>();
		for (ListRow listRow : mParentList) {
			FriendModel friend = listRow.getFriend();
			// Header, divider and connect rows carry no friend, so they drop out here and only
			// friend rows reach the grouping step below.
			if (friend != null && friend.name != null && friend.name.toLowerCase(Locale.getDefault()).contains(query)) {
				filteredRows.add(listRow);
			}
		}

		List<ListRow> searchResultRows = new ArrayList<ListRow>();
		// A header is inserted whenever the row type changes, which relies on setData keeping each
		// type together. For example, filtering [10,1,Ann(2),Bob(2),8,5,Dan(6),8] by "an" gives
		// [1,Ann,8,5,Dan,8].
		if (filteredRows.size() > 0) { // Process result categories so that headers will be added
			int lastType = -1;
			for (ListRow filteredRow : filteredRows) {
				int intType = filteredRow.getType();
				if (intType != lastType) {
					if (lastType != -1) {
						searchResultRows.add(new ListRow(8)); // Add divider
					}
					int headerType = -1;
					// Maps each friend row type to the header setData used for its section: 2 to
					// 1, 6 to 5, 7 to 0. Any other type leaves -1.
					switch (intType) {
						case 2:
							headerType = 1;
							break;
						case 6:
							headerType = 5;
							break;
						case 7:
							headerType = 0;
							break;
					}
					searchResultRows.add(new ListRow(headerType)); // Add header
				}
				searchResultRows.add(filteredRow);
				lastType = intType;
			}
			searchResultRows.add(new ListRow(8)); // Add divider
		}


		// Server search matches go in their own section under header 4 as type 3 rows, after the
		// local matches.
		if (searchFriends != null && searchFriends.length > 0) { // Add search friends
			searchResultRows.add(new ListRow(4)); // Add header
			for (PlayerSocial.SocialFriend friend : searchFriends) {
				FriendModel friendModel = new FriendModel();
				friendModel.stopId = friend.stopId;
				friendModel.facebookId = friend.facebookId;
				friendModel.name = friend.name;
				friendModel.countryCode = friend.countryCode;
				friendModel.profilePictureId = friend.profilePictureId;
				friendModel.isStopFriend = friend.isFriend;
				friendModel.profilePictureUrl = getProfilePictureUrl(friend);
				searchResultRows.add(new ListRow(3, friendModel));
			}
			searchResultRows.add(new ListRow(8)); // Add divider
		}

		if (!Session.getInstance().isFacebookAuthenticated()) { // Add fb connect button if not connected
			searchResultRows.add(new ListRow(9)); // Add fb connect list item
		}

		// The result list is a new list, so the tab lists themselves stay untouched.
		mCurrentList = searchResultRows;
		notifyDataSetChanged();
	}

	public void clearSearch() {
		// If no search was started, mParentList is null, so the adapter then shows nothing until a
		// show method is called.
		mCurrentList = mParentList;
		mParentList = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCurrentList == null ? 0 : mCurrentList.size();
	}

	@Override
	public ListRow getItem(int position) {
		if (mCurrentList == null) return null;
		// An out-of-range position logs the index and list size and then rethrows the same
		// exception.
		try {
			return mCurrentList.get(position);
		} catch (Exception e) {
			// Log the requested index and the list size before rethrowing
			Analytics.crashlyticsLog("[#2902] Crash on getItem. Trying to get idx " + position + " of " + "mCurrentList. Len:" + mCurrentList.size());
			throw e;
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each FriendItem is built for one row type, so a recycled view is reused only when its
		// type matches the row; otherwise a new one is made.
		if (convertView == null || ((FriendItem) convertView).getType() != getItem(position).getType()) {
			convertView = new FriendItem(mContext, getItem(position).getType());
		}

		((FriendItem) convertView).set(getItem(position).getFriend(), mFirebaseInviteDataRecord);

		return convertView;
	}

	/**
	 * Returns a friend's profile image url. Uses the Facebook profile image if the friend has a
	 * Facebook id, otherwise the custom profile image saved on the server, otherwise returns null.
	 */
	public String getProfilePictureUrl(PlayerFriends.SocialFriend friend) {
		String imageUrl;
		if (friend.facebookId != null && !friend.facebookId.isEmpty()) {
			imageUrl = StopApplication.getInstance().getFbFriendPicureUrl(friend.facebookId);
		} else if (friend.profilePictureId != null && !friend.profilePictureId.isEmpty()) {
			imageUrl = StopApplication.getInstance().getProfilePictureUrl(friend.profilePictureId);
		} else {
			imageUrl = null;
		}
		return imageUrl;
	}

	/**
	 * Same facebookId-first, then profilePictureId, then null choice as the overload above, for
	 * search result friends.
	 */
	public String getProfilePictureUrl(PlayerSocial.SocialFriend friend) {
		String imageUrl;
		if (friend.facebookId != null && !friend.facebookId.isEmpty()) {
			imageUrl = StopApplication.getInstance().getFbFriendPicureUrl(friend.facebookId);
		} else if (friend.profilePictureId != null && !friend.profilePictureId.isEmpty()) {
			imageUrl = StopApplication.getInstance().getProfilePictureUrl(friend.profilePictureId);
		} else {
			imageUrl = null;
		}
		return imageUrl;
	}

	@Override
	public boolean isEnabled(int position) {
		ListRow rowModel = getItem(position);
		// Returns false for types 5, 0, 1, 8, 9 and 4, which are the section headers, dividers,
		// search header and connect row added in this class. Friend rows and type 10 stay
		// clickable.
		return rowModel.getType() != 5 && rowModel.getType() != 0 && rowModel.getType() != 1 && rowModel.getType() != 8 &&
				rowModel.getType() != 9 && rowModel.getType() != 4;
	}

	public void clear() {
		// Empties the list object in place. That list is usually one of the tab lists, so that tab
		// loses its rows too. No change notification is sent.
		if (mCurrentList != null) mCurrentList.clear();
	}

	public void setData(PlayerFriends.SocialFriend[] recentFriends,
	                    PlayerFriends.SocialFriend[] moreFriends,
	                    ArrayList<Friend> fbFriendsPlaying,
	                    ArrayList<Friend> invitableFriends,
	                    FirebaseInviteData.RecordJson firebaseInviteData) {
		Analytics.crashlyticsLog("[#2902] Friends Adapter setData info:");
		// Log info about passed data
		Analytics.crashlyticsLog("[#2902] recentFriends: " + (recentFriends != null ? "len: " + recentFriends.length : "is null."));
		Analytics.crashlyticsLog("[#2902] moreFriends: " + (moreFriends != null ? "len: " + moreFriends.length : "is null."));
		Analytics.crashlyticsLog("[#2902] friendsPlaying: " + (fbFriendsPlaying != null ? "len: " + fbFriendsPlaying.size() : "is null."));
		Analytics.crashlyticsLog("[#2902] invitableFriends: " + (invitableFriends != null ? "len: " + invitableFriends.size() : "is null."));

		// All three tab lists are rebuilt from scratch on every call.
		mFirebaseInviteDataRecord = firebaseInviteData;
		mAllFriends.clear();
		mStopFriends.clear();
		mFacebookFriends.clear();

		// IDs of Facebook friends who play; a friend's facebookId found here marks it as a
		// Facebook friend below.
		ArrayList<String> fbFriendsPlayingIds = new ArrayList<String>();
		if (fbFriendsPlaying != null && fbFriendsPlaying.size() > 0) {
			for (Friend friend : fbFriendsPlaying) {
				fbFriendsPlayingIds.add(friend.id);
			}
		}

		// Add first headers:
		mAllFriends.add(new ListRow(10));
		mFacebookFriends.add(new ListRow(10));
		mStopFriends.add(new ListRow(10));

		// Every recent friend goes into the all list. The Facebook and Stop tabs get the section
		// header only at their first matching friend, and a divider only if the counter is above
		// 0. For example, A (Facebook only) and B (Stop only) give all [10,1,A,B,8], Facebook
		// [10,1,A,8] and Stop [10,1,B,8].
		if (recentFriends != null && recentFriends.length > 0) {
			mAllFriends.add(new ListRow(1));
			boolean isAddedFbTabFriends = false;
			boolean isAddedStopTabFriends = false;
			int fbFriendCounter = 0;
			int stopFriendsCounter = 0;

			for (PlayerFriends.SocialFriend friend : recentFriends) {
				// One FriendModel instance is shared by every list it lands in.
				FriendModel friendModel = new FriendModel();
				friendModel.stopId = friend.stopId;
				friendModel.facebookId = friend.facebookId;
				friendModel.name = friend.name;
				friendModel.countryCode = friend.countryCode;
				friendModel.profilePictureId = friend.profilePictureId;
				friendModel.isStopFriend = friend.isFriend;
				friendModel.profilePictureUrl = getProfilePictureUrl(friend);

				// A null facebookId matches only if some friend in fbFriendsPlaying has a null id.
				if (fbFriendsPlayingIds.contains(friendModel.facebookId)) {
					friendModel.isFbFriend = true;
				} else {
					friendModel.isFbFriend = false;
				}
				if (friendModel.isFbFriend) {
					if (!isAddedFbTabFriends) {
						mFacebookFriends.add(new ListRow(1));
						isAddedFbTabFriends = true;
					}
					fbFriendCounter++;
					mFacebookFriends.add(new ListRow(2, friendModel));
				}

				if (friendModel.isStopFriend) {
					if (!isAddedStopTabFriends) {
						mStopFriends.add(new ListRow(1));
						isAddedStopTabFriends = true;
					}
					stopFriendsCounter++;
					mStopFriends.add(new ListRow(2, friendModel));
				}
				mAllFriends.add(new ListRow(2, friendModel));
			}
			mAllFriends.add(new ListRow(8)); // Add divider
			if (fbFriendCounter > 0) {
				mFacebookFriends.add(new ListRow(8)); // Add divider
			}
			if (stopFriendsCounter > 0) {
				mStopFriends.add(new ListRow(8)); // Add divider
			}
		}

		// Same sorting as the recent section, but with header 5 and row type 6.
		if (moreFriends != null && moreFriends.length > 0) {
			mAllFriends.add(new ListRow(5));
			boolean isAddedFbTabFriends = false;
			boolean isAddedStopTabFriends = false;
			int fbFriendCounter = 0;
			int stopFriendsCounter = 0;
			for (PlayerFriends.SocialFriend friend : moreFriends) {
				FriendModel friendModel = new FriendModel();
				friendModel.stopId = friend.stopId;
				friendModel.facebookId = friend.facebookId;
				friendModel.name = friend.name;
				friendModel.countryCode = friend.countryCode;
				friendModel.profilePictureId = friend.profilePictureId;
				friendModel.isStopFriend = friend.isFriend;
				friendModel.profilePictureUrl = getProfilePictureUrl(friend);

				if (fbFriendsPlayingIds.contains(friendModel.facebookId)) {
					friendModel.isFbFriend = true;
				} else {
					friendModel.isFbFriend = false;
				}
				if (friendModel.isFbFriend) {
					if (!isAddedFbTabFriends) {
						mFacebookFriends.add(new ListRow(5));
						isAddedFbTabFriends = true;
					}
					fbFriendCounter++;
					mFacebookFriends.add(new ListRow(6, friendModel));
				}

				if (friendModel.isStopFriend) {
					if (!isAddedStopTabFriends) {
						mStopFriends.add(new ListRow(5));
						isAddedStopTabFriends = true;
					}
					stopFriendsCounter++;
					mStopFriends.add(new ListRow(6, friendModel));
				}
				mAllFriends.add(new ListRow(6, friendModel));
			}
			mAllFriends.add(new ListRow(8)); // Add divider
			if (fbFriendCounter > 0) {
				mFacebookFriends.add(new ListRow(8)); // Add divider
			}
			if (stopFriendsCounter > 0) {
				mStopFriends.add(new ListRow(8)); // Add divider
			}
		}

		// Invitable friends appear only in the all and Facebook lists. They have no Stop data, and
		// their picture URL comes straight from the Friend object.
		if (invitableFriends != null && invitableFriends.size() > 0) {
			mAllFriends.add(new ListRow(0));
			mFacebookFriends.add(new ListRow(0));
			for (Friend friend : invitableFriends) {
				FriendModel friendModel = new FriendModel();
				friendModel.stopId = null;
				friendModel.facebookId = friend.id;
				friendModel.name = friend.name;
				friendModel.countryCode = null;
				friendModel.profilePictureId = null;
				friendModel.isStopFriend = false;
				friendModel.isFbFriend = true;
				friendModel.profilePictureUrl = friend.imageUrl;
				mAllFriends.add(new ListRow(7, friendModel));
				mFacebookFriends.add(new ListRow(7, friendModel));
			}

			mAllFriends.add(new ListRow(8)); // Add divider
			mFacebookFriends.add(new ListRow(8)); // Add divider
		}

		// The connect row always ends each list when the session has no Facebook login.
		if (!Session.getInstance().isFacebookAuthenticated()) {
			mAllFriends.add(new ListRow(9)); // Add fb connect list item
			mFacebookFriends.add(new ListRow(9)); // Add fb connect list item
			mStopFriends.add(new ListRow(9)); // Add fb connect list item
		}

	}

	/**
	 * Switching tabs while a search is active leaves mParentList holding the old list, so
	 * clearSearch goes back to it.
	 */
	protected void showAllFriends() {
		mCurrentList = mAllFriends;
		notifyDataSetChanged();
	}

	protected void showFacebookFriends() {
		mCurrentList = mFacebookFriends;
		notifyDataSetChanged();
	}

	protected void showStopFriends() {
		mCurrentList = mStopFriends;
		notifyDataSetChanged();
	}
}
