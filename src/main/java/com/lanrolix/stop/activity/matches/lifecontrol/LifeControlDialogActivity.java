/*
 * Displays the player's received and requested lives in an animated dialog, or an empty screen
 * that invites sending lives to friends. On open, the activity either marks the injected lives
 * list outdated (when Facebook is already signed in) or starts a login; a successful login loads
 * friends, and the friends callback marks the list outdated. Lives events then trigger a load, and
 * the loaded result chooses between show() and showEmpty(). Tapping a row accepts or resends a
 * life through the injected PlayerLife, and a finished send or accept clears the lives content.
 * Avatars download asynchronously and are shaped by a mask bitmap before display.
 */
package com.lanrolix.stop.activity.matches.lifecontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.serverapi.PlayerLife;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Drives itself from two event streams, PlayerLives and PlayerLife, plus the Facebook login
 * callbacks inherited from FbActivity.
 */
public class LifeControlDialogActivity extends FbActivity {

	@Inject
	PlayerLives mPlayerLives;

	@Inject
	PlayerLife mPlayerLife;

	protected List<Friend> mFbFriends = null;

	/**
	 * Set after the first show() or showEmpty(), so that later reloads rebuild the content without
	 * replaying the entrance animation.
	 */
	private boolean mAlreadyShown = false;

	// Keeps the shared avatar mask alive while the avatar downloads complete.
	private Bitmap mFriendMask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before any lives event arrives, because the handlers dereference
		// mPlayerLives and mPlayerLife.
		Injector.mComponent.inject(this);
		EventBus.getInstance().register(this);
		// Per its arguments, the loading indicator is scheduled after a 1000 ms delay; every later
		// path hides it through hideLoading.
		DialogHelper.showLoadingDelayed(this, 1000, "onCreate_lifeControlDialog");

		// Either branch ends in setOutdated(): directly here, or after login through
		// onFriendsLoaded or onProfileChanges. The resulting OUTDATED event is what starts the
		// load.
		if (Session.getInstance().isFacebookAuthenticated()) {
			mPlayerLives.setOutdated();
		} else {
			login();
		}
	}

	/**
	 * Called on each LOADED event that has records. Because it resets the content view, repeated
	 * reloads do not stack up content.
	 */
	public void show() {

		setContentView(R.layout.activity_lifecontrol);
		CCFontHelper.overrideFonts(this, findViewById(R.id.main));

		// Listener
		findViewById(R.id.lives_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LifeControlDialogActivity.this.close();
			};
		});
		findViewById(R.id.lives_close).setOnTouchListener(new ButtonShaderUtil(this, (ImageView) findViewById(R.id.lives_close)));

		// The dialog fades in over 250 ms, then the list, close button and heart slide down into
		// place. For example, a 200 px tall holder starts 300 px (1.5 × its height) above its
		// final spot and decelerates to it over 500 ms.
		if (!mAlreadyShown) {
			// Animation
			AlphaAnimation appearAnimation = new AlphaAnimation(0.0f, 1.0f);
			appearAnimation.setDuration(250L);
			appearAnimation.setFillAfter(true);
			findViewById(R.id.main).startAnimation(appearAnimation);

			TranslateAnimation moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			moveAnimation.setStartOffset(250L);
			moveAnimation.setDuration(500L);
			moveAnimation.setFillAfter(true);
			moveAnimation.setInterpolator(new DecelerateInterpolator());

			findViewById(R.id.lives_holder).startAnimation(moveAnimation);
			findViewById(R.id.lives_close).startAnimation(moveAnimation);
			findViewById(R.id.lives_heart).startAnimation(moveAnimation);

		}

		mAlreadyShown = true;

		// Create items
		build();
	}

	/**
	 * Splits the loaded records into two sections, "available" (lives received) and "pending"
	 * (lives asked for). Each non-empty section gets a header, one Item per record and a footer
	 * divider. Records of any other type are left out.
	 */
	public void build() {
		PlayerLives.ResponseJson response = mPlayerLives.getResponse();

		LinearLayout holder = (LinearLayout) findViewById(R.id.lives_holder);
		// Clearing first keeps a rebuild after a reload from duplicating rows.
		holder.removeAllViews();

		List<Item> availableList = new ArrayList<Item>();
		List<Item> pendingList = new ArrayList<Item>();

		// The bound is totalRecords, not records.length, so the response must carry at least that
		// many entries.
		for (int i = 0; i < mPlayerLives.getResponse().totalRecords; i++) {
			if (response.records[i].lifeType.equalsIgnoreCase("available")) {
				availableList.add(new Item(this, response.records[i]));
			} else if (response.records[i].lifeType.equalsIgnoreCase("pending")) {
				pendingList.add(new Item(this, response.records[i]));
			}
		}

		// A section with no records gets neither header nor footer.
		if (availableList.size() > 0) {
			FrameLayout header = new FrameLayout(this);
			getLayoutInflater().inflate(R.layout.item_generic_header, header);
			TextView textView = (TextView) header.findViewById(R.id.label);
			textView.setText(getString(R.string.life_received_from));
			holder.addView(header);

			for (Item item : availableList) {
				holder.addView(item);
			}

			// Add the last divider
			FrameLayout footer = new FrameLayout(this);
			getLayoutInflater().inflate(R.layout.match_item_footer, footer);
			holder.addView(footer);
		}

		if (pendingList.size() > 0) {
			FrameLayout header = new FrameLayout(this);
			getLayoutInflater().inflate(R.layout.item_generic_header, header);
			TextView textView = (TextView) header.findViewById(R.id.label);
			textView.setText(getString(R.string.life_asked));
			holder.addView(header);

			for (Item item : pendingList) {
				holder.addView(item);
			}

			// Add the last divider
			FrameLayout footer = new FrameLayout(this);
			getLayoutInflater().inflate(R.layout.match_item_footer, footer);
			holder.addView(footer);
		}

		// Fonts
		CCFontHelper.overrideFonts(this, findViewById(R.id.main));
	}

	/**
	 * Shown when the loaded list has zero records. It offers a send button and up to six avatars
	 * of friends who play, and reuses the same entrance animation and close handling as show().
	 */
	private void showEmpty() {
		Analytics.logEvent(AnalyticsEvent.Lives_Empty);
		setContentView(R.layout.activity_lifecontrol_empty);
		CCFontHelper.overrideFonts(this, findViewById(R.id.main));

		CCFontHelper.overrideFonts(this, findViewById(R.id.lives_title1), "fonts/Gotham-Book.otf");
		CCFontHelper.overrideFonts(this, findViewById(R.id.lives_title2), "fonts/Gotham-Bold.otf");

		// Create the facebook friends
		createFacebookFriends();

		findViewById(R.id.lives_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playButtonClick();
				showSendDialog();
			};
		});
		findViewById(R.id.lives_send).setOnTouchListener(new ButtonShaderUtil(this, (TextView) findViewById(R.id.lives_send)));

		// Listener
		findViewById(R.id.lives_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LifeControlDialogActivity.this.close();
			};
		});
		findViewById(R.id.lives_close).setOnTouchListener(new ButtonShaderUtil(this, (ImageView) findViewById(R.id.lives_close)));

		if (!mAlreadyShown) {
			// Animation
			AlphaAnimation appearAnimation = new AlphaAnimation(0.0f, 1.0f);
			appearAnimation.setDuration(250L);
			appearAnimation.setFillAfter(true);
			findViewById(R.id.main).startAnimation(appearAnimation);

			TranslateAnimation moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			moveAnimation.setStartOffset(250L);
			moveAnimation.setDuration(500L);
			moveAnimation.setFillAfter(true);
			moveAnimation.setInterpolator(new DecelerateInterpolator());

			findViewById(R.id.lives_holder).startAnimation(moveAnimation);
			findViewById(R.id.lives_close).startAnimation(moveAnimation);
			findViewById(R.id.lives_heart).startAnimation(moveAnimation);

		}

		mAlreadyShown = true;
	}

	/**
	 * If the application has no friends list (null), the avatar row is left as it is.
	 */
	void createFacebookFriends() {
		mFbFriends = StopApplication.getInstance().getFriendsPlaying();
		if (mFbFriends != null) {
			LinearLayout avatars = (LinearLayout) findViewById(R.id.lives_avatars);
			avatars.removeAllViews();

			Bitmap mask = mFriendMask = BitmapFactory.decodeResource(getResources(), R.drawable.lifecontrol_friend_mask);
			// At most six avatars are added: with ten friends, indices 0 to 5 are shown; with
			// three, all three are.
			for (int i = 0; i < 6 && i < mFbFriends.size(); i++) {
				ImageView iv = new ImageView(this);
				ImageUtils.loadUrl(mFbFriends.get(i).imageUrl, new FacebookAvatarHandler(mask, iv));

				avatars.addView(iv);
			}
		}
	}

	/**
	 * Opens the request dialog with the send message and no preset recipients.
	 */
	private void showSendDialog() {
		showRequestDialog(getString(R.string.life_send_message), null, new FacebookManager.onRequestDialogEvent() {
			@Override
			public void onSuccess(String requestId, List<String> ids) {
				// Lives are sent only when the dialog returns both a request id and recipients. A
				// null life id marks this as a fresh send rather than a reply to a pending
				// request, and errors are ignored.
				if (requestId != null && ids != null) {
					mPlayerLife.send(requestId, ids, null);
				}
			}

			@Override
			public void onError() {
			}
		});
	}

	/**
	 * Handles the outcome of a single accept or send. A success logs analytics by action name and
	 * clears the lives content, and any failure shows the generic connection-error dialog.
	 */
	@Subscribe
	public void onPlayerLifeEvent(PlayerLife.Event event) {
		switch (event.getStatus()) {
			case LOADING:
				DialogHelper.showLoading(this, "playerLifeLoading_lifeControlDialog");
				break;
			case LOADED:
				DialogHelper.hideLoading();
				if (event.action.equalsIgnoreCase("send")) {
					Analytics.logEvent(AnalyticsEvent.Lives_Send_Lives_Friends);
				} else if (event.action.equalsIgnoreCase("accept")) {
					Analytics.logEvent(AnalyticsEvent.Receive_Lives_Accept);
				}

				// Request the list
				mPlayerLives.clearContent();
				break;

			case ERROR:
				DialogHelper.hideLoading();

				if (event.action.equalsIgnoreCase("send")) {
					getString(R.string.life_send_error);
				} else if (event.action.equalsIgnoreCase("accept")) {
					getString(R.string.life_accept_error);
				}
				// The dialog text does not depend on whether a send or an accept failed.
				DialogHelper.createOkDialog(this, getString(R.string.login_error_title), getString(R.string.error_connection_failed), getString(R.string.login_error_button), null);

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Events are received only between onResume and onPause.
		EventBus.getInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getInstance().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogHelper.hideLoading();
	}

	/**
	 * Plays the exit in reverse: a 250 ms fade and an upward slide of 1.5 own heights. The
	 * activity finishes only when the slide ends, so the dialog does not vanish mid-animation.
	 */
	public void close() {
		SoundManager.getInstance().playBackClick();
		// Animation
		AlphaAnimation appearAnimation = new AlphaAnimation(1.0f, 0.0f);
		appearAnimation.setDuration(250L);
		appearAnimation.setFillAfter(true);
		findViewById(R.id.main).startAnimation(appearAnimation);

		TranslateAnimation moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.5f);
		moveAnimation.setDuration(250L);
		moveAnimation.setFillAfter(true);
		moveAnimation.setInterpolator(new DecelerateInterpolator());
		moveAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});

		findViewById(R.id.lives_holder).startAnimation(moveAnimation);
		findViewById(R.id.lives_close).startAnimation(moveAnimation);
	}

	/**
	 * State machine for the lives list: OUTDATED and EMPTY start a load, LOADED renders, and ERROR
	 * closes the dialog.
	 */
	@Subscribe
	public void onPlayerLivesEvent(PlayerLives.Event event) {
		switch (event.getStatus()) {
			case LOADING:
				DialogHelper.showLoading(this, "playerLivesLoading_lifeControlDialog");
				break;
			case OUTDATED:
			case EMPTY:
				mPlayerLives.load();
				break;
			case LOADED:
				DialogHelper.hideLoading();
				if (mPlayerLives.getResponse().totalRecords > 0) {
					// The id of the first record is saved to the session as the last life id, and
					// it is removed when the list is empty.
					Session.getInstance().setLastLiveId(mPlayerLives.getResponse().records[0].lifeId);
					show();
				} else {
					Session.getInstance().removeLastLiveId();
					// No lives available, show empty state
					showEmpty();
				}
				break;
			case ERROR:
				DialogHelper.hideLoading();
				finish();
				break;
		}
	}

	/**
	 * Non-static, so that clicks can reach mPlayerLife. The layout is chosen by lifeType, and the
	 * constructor expects "available" or "pending", the only types build() creates.
	 */
	class Item extends FrameLayout implements View.OnClickListener {
		private final PlayerLives.LifeRecord mRecord;

		public Item(Context context, PlayerLives.LifeRecord record) {
			super(context);
			mRecord = record;

			if (record.lifeType.equalsIgnoreCase("available")) {
				inflate(context, R.layout.life_item_accept, this);
			} else if (record.lifeType.equalsIgnoreCase("pending")) {
				inflate(context, R.layout.life_item_request, this);
			}

			((TextView) findViewById(R.id.life_friend_name)).setText(record.name);

			setOnClickListener(this);

			// Take the mask bitmap used to shape the facebook picture
			Bitmap mask = ((BitmapDrawable) ((ImageView) findViewById(R.id.life_friend_image_mask)).getDrawable()).getBitmap();
			ImageView iv = (ImageView) findViewById(R.id.life_friend_image);

			// Load the friend's picture
			ImageUtils.loadUrl(StopApplication.getInstance().getFbFriendPicureUrl(record.playerFacebookId), new FacebookAvatarHandler(mask, iv));

			// Set title fonts
			CCFontHelper.overrideFonts(LifeControlDialogActivity.this, this, "fonts/Gotham-Medium.otf");
		}

		/**
		 * Accepting sends only the life id. Answering a pending request resends to that single
		 * friend under the record's first Facebook request id, passing the life id to tie the send
		 * to the record.
		 */
		@Override
		public void onClick(View v) {
			if (mRecord.lifeType.equalsIgnoreCase("available")) {
				mPlayerLife.accept(mRecord.lifeId);
			} else if (mRecord.lifeType.equalsIgnoreCase("pending")) {
				List<String> to = new ArrayList<String>();
				to.add(mRecord.playerFacebookId);
				mPlayerLife.send(mRecord.facebookRequestIds[0], to, mRecord.lifeId);
			}
		}
	}

	/**
	 * Saves the profile and loads friends; the list is marked outdated only afterwards, in
	 * onFriendsLoaded.
	 */
	@Override
	public void onLoginSuccess(User me) {
		super.onLoginSuccess(me);
		Session.getInstance().saveFacebookInfo(me.id, me.token, me.name, me.email);
		DialogHelper.hideLoading();

		// Request user friends
		FacebookManager.loadFriends(this);
	}

	@Override
	public void onProfileChanges(User me) {
		// Store the profile info and reload the lives list
		Session.getInstance().saveFacebookInfo(me.id, me.token, me.name, me.email);
		DialogHelper.hideLoading();

		mPlayerLives.setOutdated();
	}

	@Override
	public void onLogout() {
		FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
	}

	/**
	 * A login error, a cancel or a denied permission all hide the loading indicator and close the
	 * dialog without showing lives.
	 */
	@Override
	public void onLoginError() {
		finishLifeControl();
	}

	@Override
	public void onLoginCancel() {
		finishLifeControl();
	}

	@Override
	public void onPermissionDenied() {
		finishLifeControl();
	}

	@Override
	public void onFriendsLoaded() {
		mPlayerLives.setOutdated();
	}

	private void finishLifeControl() {
		DialogHelper.hideLoading();
		finish();
	}

	/**
	 * Static with weak references, so a download that finishes late does not keep the activity's
	 * views or the mask alive.
	 */
	private static class FacebookAvatarHandler extends CCSimpleHandler<Bitmap> {

		private WeakReference<Bitmap> mMask;
		private WeakReference<ImageView> mHolder;

		public FacebookAvatarHandler(Bitmap mask, ImageView holder) {
			mMask = new WeakReference<Bitmap>(mask);
			mHolder = new WeakReference<ImageView>(holder);
		}

		@Override
		public void onError(Object error) {
		}

		@Override
		public void onSuccess(Bitmap image) {

			// If the view or the mask is gone by the time the download completes, the image is
			// dropped; download errors are ignored as well.
			if (mMask.get() != null && mHolder.get() != null) {
				Bitmap b = ImageUtils.maskBitmap(image, mMask.get(), true);
				mHolder.get().setImageBitmap(b);
			}
		}
	}
}
