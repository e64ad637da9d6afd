/*
 * Holds one list row's view type and, for friend rows, its FriendModel; null when built with type
 * alone.
 */
package com.lanrolix.stop.activity.friends;

public class ListRow {

	private FriendModel mFriend;
	private int mType;

	public ListRow(int type) {
		mType = type;
	}

	public ListRow(int type, FriendModel friend) {
		this(type);
		mFriend = friend;
	}

	public int getType() {
		return mType;
	}

	public FriendModel getFriend() {
		return mFriend;
	}
}
