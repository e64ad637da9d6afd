/*
 * Runs a friends screen: the constructor binds the views, wires a delayed search box and registers
 * the controller for bus events. Loading is a chain of events. onStart posts the invite data, and
 * its LOADED or ERROR event calls loadFriends. The PlayerFriends LOADED event that follows fills
 * the buffers, and loadFromBuffer hands them to the adapter. Server search results come back
 * through onSearchPlayer, minus any players already in the friend list. Filter buttons, the clear
 * icon and search resets all pass through resetInterfaceState before the adapter switches view.
 */
package com.lanrolix.stop.activity.friends;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.matches.friendlist.SearchFriendEditText;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.social.PlayerFriends;
import com.lanrolix.stop.core.serverapi.social.PlayerSearch;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.DrawableUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class FriendsController implements View.OnClickListener {

	/**
	 * Quiet period after the last keystroke before mSearchTask runs, so fast typing produces one
	 * server query.
	 */
	private static final int SEARCH_TIMEOUT = 1000; // 1 secs
	/**
	 * Shorter non-empty text only filters the adapter locally; no server search is posted.
	 */
	private static final int SEARCH_STRING_MIN_SIZE = 3;
	private final FriendsActivity mActivity;
	private final TextView mBalance;
	private final View mLoading;
	private final ListView mListView;
	private final View mFilterAll;
	private final View mFilterFacebook;
	private final View mFilterStop;
	private final SearchFriendEditText mSearch;
	private final TextWatcher mSearchTextWatcher;
	@Inject
	PlayerFriends mPlayerFriends;
	@Inject
	PlayerSearch mPlayerSearch;
	private Handler mHandler = new Handler();
	/**
	 * Reads mSearchString when it runs, not when it is posted, so it always searches the latest
	 * text.
	 */
	private Runnable mSearchTask;
	private Runnable mResetSearchTask;
	private String mSearchString;
	/**
	 * Set when the box becomes non-empty and cleared only in resetInterfaceState; mResetSearchTask
	 * rebuilds the list only while it is true.
	 */
	private boolean mDidUseSearch = false;
	private FriendsAdapter mAdapter;
	@Inject
	FirebaseInviteData mFirebaseInviteData;
	/**
	 * Null until invite data arrives as LOADED; on ERROR the adapter is given whatever was stored
	 * before.
	 */
	private FirebaseInviteData.RecordJson mFirebaseInviteDataRecord;
	/**
	 * These four buffers keep the last loaded lists so clearing a search can rebuild the adapter
	 * without a new request.
	 */
	private PlayerFriends.SocialFriend[] mRecentFriendsBuffer;
	private PlayerFriends.SocialFriend[] mMoreFriendsBuffer;
	private ArrayList<Friend> mFriendsPlayingBuffer;
	private ArrayList<Friend> mInvitableFriendsBuffer;
	/**
	 * Full friend list that filterUniqueUsers uses to drop search results who are already friends.
	 */
	private PlayerFriends.SocialFriend[] mSearchFriendData;

	public FriendsController(FriendsActivity activity) {
		// Fills the injected fields before registration below, so no bus event can reach a handler
		// that needs them unset.
		Injector.mComponent.inject(this);
		mSearchTask = new Runnable() {
			@Override
			public void run() {
				mPlayerSearch.load(mSearchString);
			}
		};
		mResetSearchTask = new Runnable() {
			@Override
			public void run() {
				// Guards a loop: showAllFriends leads to resetInterfaceState, which sets this
				// false before clearing the text, so a reset posted by that clearing does nothing.
				if (mDidUseSearch) {
					loadFromBuffer();
					mAdapter.clearSearch();
				}
			}
		};
		mActivity = activity;
		EventBus.getInstance().register(this);
		mBalance = (TextView) mActivity.findViewById(R.id.header_store_balance);
		mLoading = mActivity.findViewById(R.id.friends_loading);
		// Stays visible until an invite or friends event of LOADED or ERROR hides it.
		mLoading.setVisibility(View.VISIBLE);
		mAdapter = new FriendsAdapter(activity);
		mListView = (ListView) mActivity.findViewById(R.id.friends_listview);
		mListView.setAdapter(mAdapter);
		mFilterAll = mActivity.findViewById(R.id.filter_all);
		mFilterFacebook = mActivity.findViewById(R.id.filter_facebook);
		mFilterStop = mActivity.findViewById(R.id.filter_stop);
		mSearch = (SearchFriendEditText) activity.findViewById(R.id.friends_search);
		final View safeArea = mActivity.findViewById(R.id.notchSafeArea);
		safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener on its first call means the top margin is set once, to the
				// top inset NotchSafeArea reports.
				safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				NotchSafeArea.getSafeArea(mActivity, (insetTop, insetBottom, cutoutRect, safeRect) -> {
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
					layoutParams.setMargins(0, insetTop, 0, 0);
					safeArea.setLayoutParams(layoutParams);
				});
			}
		});
		mSearchTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				Drawable searchIcon = DrawableUtils.getDrawableWithIntrinsicSizes(mSearch.getContext(), R.drawable.ic_search_chat);
				Drawable closeIcon = DrawableUtils.getDrawableWithIntrinsicSizes(mSearch.getContext(), R.drawable.ic_clear_search);

				// The clear icon is placed only while there is text, which is what lets the touch
				// handler below find it.
				if (s.length() > 0) {
					mDidUseSearch = true;
					mSearch.setCompoundDrawables(searchIcon, null, closeIcon, null);
				} else {
					mSearch.setCompoundDrawables(searchIcon, null, null, null);
				}
				if (!s.toString().isEmpty()) {
					mSearchString = s.toString();
					// Passing null results filters the adapter at once on the local data, before
					// any server answer.
					mAdapter.searchName(mSearchString, null);
					// Every keystroke cancels the pending search; at three or more characters it is
					// rescheduled, so the server is queried once, one second after typing stops.
					mHandler.removeCallbacks(mSearchTask);
					// Example: typing "ab" filters locally only; the third letter "abc" posts a
					// search that runs 1000 ms later unless another key arrives.
					if (s.length() >= SEARCH_STRING_MIN_SIZE) {
						mHandler.postDelayed(mSearchTask, SEARCH_TIMEOUT);
					}
				} else {
					// Empty text cancels any pending search and posts the reset, rather than
					// running it inline inside the watcher.
					mHandler.removeCallbacks(mSearchTask);
					mHandler.post(mResetSearchTask);
				}
			}
		};
		mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action only hides the keyboard; returning true consumes it.
				closeKeyboard();
				return true;
			}
		});
		mSearch.addTextChangedListener(mSearchTextWatcher);
		mSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Touch on the clear icon at the right end clears the search
					Drawable clearIcon = mSearch.getCompoundDrawables()[2];
					// Index 2 is the right drawable; a release at or past the right edge minus the
					// icon width counts as a tap on it.
					if (clearIcon != null && event.getRawX() >= (mSearch.getRight() - clearIcon
							.getBounds()
							.width())) {
						SoundManager.getInstance().playButtonClick();
						// Setting empty text fires the watcher, which posts mResetSearchTask to
						// restore the buffered list.
						clearSearchState();
						return true;
					}
				}
				return false;
			}
		});
	}

	private void loadFirebaseInviteData() {
		mFirebaseInviteData.postEvent();
	}

	private void loadFriends() {
		StopApplication app = StopApplication.getInstance();
		// Only entries with the installed flag have their ids sent; for example, three friends
		// with two installed send two ids.
		ArrayList<Friend> fbFriends = app.getFriendsPlaying();
		ArrayList<String> invitableFriends = new ArrayList<>();

		if (fbFriends != null && fbFriends.size() > 0) {
			for (Friend friend : fbFriends) {
				if (friend.installed) {
					invitableFriends.add(friend.id);
				}
			}
			mPlayerFriends.load(invitableFriends);
		} else {
			// With no list at all, null is passed rather than an empty list.
			mPlayerFriends.load(null);
		}
	}

	@Subscribe
	public void onBillingEvent(BillingEvent event) {
		switch (event.getType()) {
			case BALANCE_UPDATE:
				mBalance.setText(String.valueOf(StopBillingManager.getInstance()
						.getCoinBalance()));
				break;
		}
	}

	@Subscribe
	public void onFirebaseInviteData(FirebaseInviteData.Event event) {
		switch (event.getStatus()) {
			case LOADED:
				// Stored before loadFriends so the record is ready when the friends result reaches
				// loadFromBuffer.
				mFirebaseInviteDataRecord = mFirebaseInviteData.getResponse().records[0];
				loadFriends();
				mLoading.setVisibility(View.INVISIBLE);
				DialogHelper.hideLoading();
				break;

			case EMPTY:
			case OUTDATED:
				// Asks for a fresh load; its later LOADED event comes back here and starts the
				// friends load.
				mFirebaseInviteData.load();
				break;

			case ERROR:
				// Friends still load on error, with the invite record left as it was, possibly
				// null.
				loadFriends();
				mLoading.setVisibility(View.INVISIBLE);
				break;

			case LOADING:
				mLoading.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Subscribe
	public void onPlayerFriendsLoaded(PlayerFriends.Event event) {
		switch (event.getStatus()) {
			case LOADED:
				mAdapter.clear();

				// Snapshots taken at load time; later changes in StopApplication are not seen
				// until the next load.
				mRecentFriendsBuffer = mPlayerFriends.getRecentFriends();
				mMoreFriendsBuffer = mPlayerFriends.getMoreFriends();

				mFriendsPlayingBuffer = StopApplication.getInstance()
						.getFriendsPlaying();
				mInvitableFriendsBuffer = StopApplication.getInstance()
						.getInvitableFriends();

				mSearchFriendData = mPlayerFriends.getAllFriends();
				// While the user has typed something, the list is not rebuilt, so the active
				// search filter is kept.
				if (!hasSearchString()) {
					loadFromBuffer();
				}

				// Filter listeners are attached only once a result, loaded or failed, has come in;
				// taps before that do nothing.
				mFilterAll.setOnClickListener(this);
				mFilterFacebook.setOnClickListener(this);
				mFilterStop.setOnClickListener(this);
				mLoading.setVisibility(View.INVISIBLE);
				DialogHelper.hideLoading();
				break;
			case ERROR:
				AlertDialog dialog = new AlertDialog.Builder(mActivity)
						.setCancelable(true)
						.setTitle(mActivity.getString(R.string.error_title))
						.setMessage(mActivity.getString(R.string.error_connection_failed))
						.setPositiveButton(mActivity.getText(R.string.error_dialog_retry),
								(d, i) -> mPlayerFriends.load()).setNegativeButton(mActivity.getText(R.string.ok_button), (d, i) -> {

						}).create();
				dialog.show();
				mAdapter.clear();

				mFilterAll.setOnClickListener(this);
				mFilterFacebook.setOnClickListener(this);
				mFilterStop.setOnClickListener(this);
				mLoading.setVisibility(View.INVISIBLE);
				DialogHelper.hideLoading();
				// Leaves an empty list with the all filter selected after the error.
				showAllFriends();
				break;
			case LOADING:
				mLoading.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void loadFromBuffer() {
		mAdapter.clear();

		mAdapter.setData(mRecentFriendsBuffer, mMoreFriendsBuffer,
				mFriendsPlayingBuffer, mInvitableFriendsBuffer,
				mFirebaseInviteDataRecord
		);
		// Also resets the filter selection and clears the search text.
		showAllFriends();
	}

	@Subscribe
	public void onSearchPlayer(PlayerSearch.Event e) {
		switch (e.getStatus()) {
			case LOADED:
				PlayerSocial.SocialFriend[] results = mPlayerSearch.getSearchResult();
				// Uses the current text, which may have changed since the query was sent.
				mAdapter.searchName(mSearchString, filterUniqueUsers(results));
				break;
		}
	}

	public void onResume() {
		EventBus.getInstance().register(this);
		// Makes the billing manager emit a balance event, which onBillingEvent shows in the
		// header.
		StopBillingManager.getInstance()
				.produceBalanceUpdateEvent();
	}

	public void onPause() {
		EventBus.getInstance().unregister(this);
	}

	public void onStart() {
		loadFirebaseInviteData();
	}

	public void onDestroy() {
		mListView.setAdapter(null);
		mAdapter.clear();
		mFilterAll.setOnClickListener(null);
		mFilterFacebook.setOnClickListener(null);
		mFilterStop.setOnClickListener(null);

		// Pending callbacks are removed before the tasks are nulled, since removal needs the same
		// Runnable instances.
		mHandler.removeCallbacks(mSearchTask);
		mHandler.removeCallbacks(mResetSearchTask);
		mSearchTask = null;
		mResetSearchTask = null;

		mSearch.setOnEditorActionListener(null);
		mSearch.setOnTouchListener(null);
		mSearch.removeTextChangedListener(mSearchTextWatcher);
	}

	@Override
	public void onClick(View v) {
		SoundManager.getInstance()
				.playButtonClick();
		switch (v.getId()) {
			case R.id.filter_all:
				showAllFriends();
				mActivity.makeImmersiveIfSoftKeys();
				break;

			case R.id.filter_facebook:
				showFacebookFriends();
				mActivity.makeImmersiveIfSoftKeys();
				break;

			case R.id.filter_stop:
				showStopFriends();
				mActivity.makeImmersiveIfSoftKeys();
				break;
		}
	}

	/**
	 * The flag is cleared before the text, so the reset that clearing triggers is skipped, as
	 * noted at mResetSearchTask.
	 */
	private void resetInterfaceState() {
		mDidUseSearch = false;
		mFilterAll.setSelected(false);
		mFilterStop.setSelected(false);
		mFilterFacebook.setSelected(false);
		clearSearchState();
		closeKeyboard();
	}

	private void showAllFriends() {
		resetInterfaceState();
		mAdapter.showAllFriends();
		// The filter is selected after the reset, which deselects all three.
		mFilterAll.setSelected(true);

	}

	private void showFacebookFriends() {
		resetInterfaceState();
		mAdapter.showFacebookFriends();
		mFilterFacebook.setSelected(true);
	}

	private void showStopFriends() {
		resetInterfaceState();
		mAdapter.showStopFriends();
		mFilterStop.setSelected(true);
	}

	void onFacebookLoginSuccess(User user) {
		FacebookManager.loadFriends(mActivity);
	}

	void onFacebookLoginError() {
		DialogHelper.hideLoading();
		Toast.makeText(mActivity, mActivity.getString(R.string.fbconnect_error), Toast.LENGTH_SHORT)
				.show();
		loadFirebaseInviteData();
	}

	void onFriendsLoaded() {
		loadFirebaseInviteData();
	}

	private boolean hasSearchString() {
		String searchString = mSearch.getText()
				.toString();
		// Empty text counts as no search.
		return searchString != null && !searchString.isEmpty();
	}

	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
		mActivity.makeImmersiveIfSoftKeys();
	}

	private void clearSearchState() {
		mSearch.setText("");
	}

	private PlayerSocial.SocialFriend[] filterUniqueUsers(PlayerSocial.SocialFriend[] searchResults) {
		// When either array is null or empty, the input is returned unchanged.
		if (searchResults != null && searchResults.length > 0 && mSearchFriendData != null && mSearchFriendData.length > 0) {
			List<PlayerSocial.SocialFriend> currentFree = new ArrayList<>(Arrays.asList(searchResults));
			for (PlayerFriends.SocialFriend friend : mSearchFriendData) {
				ListIterator<PlayerSocial.SocialFriend> iter = currentFree.listIterator();
				while (iter.hasNext()) {
					// Every search result whose stopId matches a friend's is removed; for example,
					// results A, B, C with friend B leave A and C.
					if (iter.next().stopId.equals(friend.stopId)) {
						iter.remove();
					}
				}
			}
			searchResults = currentFree.toArray(new PlayerSocial.SocialFriend[currentFree.size()]);
		}

		return searchResults;
	}

}
