/*
 * Application entry point that builds the dependency component, creates the app-wide managers in a
 * fixed order and registers an activity lifecycle tracker. The tracker keeps a weak reference to
 * the screen last created or resumed, and a count of started activities. notifyFriends and the
 * server-message queue both act on that screen reference. Screens store Facebook friend lists,
 * profile pictures and countries here through setters and read them back through getInstance.
 * Server messages are queued with addMessage and shown one dialog at a time, each dismissal
 * showing the next; a dialog lost with its activity puts its message back at the front.
 */
package com.lanrolix.stop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.games.PlayGamesSdk;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.NotificationService;
import com.lanrolix.stop.core.RateThisApp;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.TextService;
import com.lanrolix.stop.core.ads.AppLovingInitializer;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.push.NotificationMessage;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.core.timebombs.TimeBombController;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;
import com.lanrolix.stop.module.AndroidModule;
import com.lanrolix.stop.module.DaggerStopComponent;
import com.lanrolix.stop.module.StopModule;
import com.velbevel.cclib.framework.AdsApplication;
import com.velbevel.cclib.framework.FrameworkModule;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Builds the Dagger component and the app-wide singletons, and holds what the screens share: the
 * server URLs, the Facebook friends, countries and profile pictures, and the server messages
 * waiting to be shown.
 */
public class StopApplication extends AdsApplication {

    /**
     * Static server addresses, assigned from string resources at the start of onCreate, so code
     * running before that reads null.
     */
    public static String BASE_URL;
    public static String BASE_CHAT_URL;
    /**
     * Class name of the resumed activity, set by StopBaseActivity.
     */
    public static String sCurrentActivity;
    /**
     * True while at least one activity is between onStart and onStop, as counted by
     * ActivityTracker in mStartedActivities.
     */
    public static boolean appInForeground;

    /**
     * Set in onCreate; getInstance returns null before that, and isTablet would fail.
     */
    private static StopApplication sInstance;

    @Inject
    IPersistenceMethod mPersistenceMethod;

    @Inject
    SDKsInitializationUseCase sdKsInitializationUseCase;

    @Inject
    AppLovingInitializer appLovingInitializer;

    /**
     * Null until a setter runs, which is how hasFriendsPlaying and hasInvitableFriends tell "not
     * loaded yet" from an empty list.
     */
    private ArrayList<Friend> mFriendsPlaying;
    private ArrayList<Friend> mInvitableFriends;
    /**
     * Both maps start empty and are replaced, not merged, by their setters, so lookups before
     * loading return null instead of failing.
     */
    private HashMap<String, String> mProfilePictures = new HashMap<>();
    private HashMap<String, CountryList.CountryJson> mCountries = new HashMap<>();
    /**
     * Pending notifications in arrival order; only TYPE_SERVER entries are shown as dialogs here,
     * other types are only removed or queried.
     */
    private final ArrayList<NotificationMessage> mMessages = new ArrayList<>();
    /**
     * Weak so the application does not keep a destroyed screen alive; it starts empty, so get()
     * returns null until the first activity is created.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private int mStartedActivities;
    /**
     * mMessageDialog, mShownMessage and mMessageDialogActivity describe the one server dialog on
     * screen, so it can be requeued if its activity is destroyed while it shows.
     */
    private Dialog mMessageDialog;
    private NotificationMessage mShownMessage;
    private WeakReference<Activity> mMessageDialogActivity = new WeakReference<>(null);

    public static StopApplication getInstance() {
        return sInstance;
    }

    /**
     * Session reads SoundManager and TextService reads Session while they are built, so the order
     * matters.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BASE_URL = getString(R.string.game_server_base_url);
        BASE_CHAT_URL = getString(R.string.chat_server_base_url);

        // The component is stored in Injector before inject(this), which fills mPersistenceMethod
        // and appLovingInitializer; RateThisApp and the initializer call below need those fields
        // set.
        Injector.mComponent = DaggerStopComponent.builder()
                .frameworkModule(new FrameworkModule())
                .androidModule(new AndroidModule(this))
                .stopModule(new StopModule(this))
                .build();
        Injector.mComponent.inject(this);

        PlayGamesSdk.initialize(this);

        new SoundManager(this);
        new Session(this).init();
        new LivesManager(this);
        new StopBillingManager(this);
        new NotificationService(this);
        new TextService();
        new RateThisApp(mPersistenceMethod);
        new AchievementsManager(this);
        new ChatManager();

        // Registered after Session exists, because onActivityStopped calls Session.getInstance().
        registerActivityLifecycleCallbacks(new ActivityTracker());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new TimeBombController(this));
        appLovingInitializer.initialize();
    }

    public static boolean isTablet() {
        // A smallest width of 600dp or more counts as a tablet; a 411dp phone returns false.
        return getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // Facebook friends

    public ArrayList<Friend> getFriendsPlaying() {
        return mFriendsPlaying;
    }

    public void setFriendsPlaying(ArrayList<Friend> friends) {
        mFriendsPlaying = friends;
    }

    public ArrayList<Friend> getInvitableFriends() {
        return mInvitableFriends;
    }

    public void setInvitableFriends(ArrayList<Friend> friends) {
        mInvitableFriends = friends;
    }

    public boolean hasFriendsPlaying() {
        return mFriendsPlaying != null;
    }

    public boolean hasInvitableFriends() {
        return mInvitableFriends != null;
    }

    public Friend getFbFriend(String facebookId) {
        // The playing list is searched first, so an id present in both lists resolves to the
        // playing friend.
        Friend friend = findFriend(mFriendsPlaying, facebookId);
        return friend != null ? friend : findFriend(mInvitableFriends, facebookId);
    }

    /**
     * A null list or null id yields null; otherwise the first friend whose id equals facebookId
     * exactly.
     */
    private static Friend findFriend(ArrayList<Friend> friends, String facebookId) {
        if (friends != null && facebookId != null) {
            for (Friend friend : friends) {
                if (facebookId.equals(friend.id)) {
                    return friend;
                }
            }
        }
        return null;
    }

    /**
     * Tells the current screen, when it is a Facebook screen, that the friend lists are ready.
     */
    public void notifyFriends() {
        // The reference may be empty or hold a non-Facebook screen; then nothing is called and the
        // lists simply stay stored for later reads.
        Activity activity = mCurrentActivity.get();
        if (activity instanceof FbActivity) {
            ((FbActivity) activity).onFriendsLoaded();
        }
    }

    // Pictures and countries

    public String getFbFriendPicureUrl(String facebookId) {
        // MessageFormat fills the pattern's arguments with the friend id first and the active
        // user's access token second.
        return MessageFormat.format(FacebookManager.FACEBOOK_PICTURE_URL, facebookId,
                Session.getInstance().getActiveUser().getFacebookAccessToken());
    }

    public void setProfilePictures(HashMap<String, String> pictures) {
        // A null map is ignored, keeping the previous pictures rather than clearing them.
        if (pictures != null) {
            mProfilePictures = pictures;
        }
    }

    /**
     * Null for an id that profilepicture/list did not name.
     */
    public String getProfilePictureUrl(String pictureId) {
        return mProfilePictures.get(pictureId);
    }

    public void setCountries(HashMap<String, CountryList.CountryJson> countries) {
        // Same rule as for pictures: a null map keeps the countries already stored.
        if (countries != null) {
            mCountries = countries;
        }
    }

    public CountryList.CountryJson getCountry(String countryCode) {
        return mCountries.get(countryCode);
    }

    // Messages waiting to be shown

    public void addMessage(NotificationMessage message) {
        mMessages.add(message);
    }

    /**
     * Shows the oldest server message over the current screen; closing it shows the next one.
     */
    public void showNextAvailableServerMessage() {
        // Nothing is shown while a server dialog is still up, or when there is no live, unfinished
        // screen to host it; the message then waits for a later call.
        Activity activity = mCurrentActivity.get();
        if ((mMessageDialog != null && mMessageDialog.isShowing()) || activity == null || activity.isFinishing()) {
            return;
        }
        // Scans in arrival order and takes the first TYPE_SERVER entry; a queue of chat, server A,
        // server B shows A and leaves chat and B queued.
        for (Iterator<NotificationMessage> it = mMessages.iterator(); it.hasNext(); ) {
            NotificationMessage message = it.next();
            if (message.type == NotificationMessage.TYPE_SERVER) {
                // Removed before showing; mShownMessage keeps it so onActivityDestroyed can put it
                // back if the dialog is lost.
                it.remove();
                mShownMessage = message;
                mMessageDialogActivity = new WeakReference<>(activity);
                mMessageDialog = DialogHelper.createOkDialog(activity, getString(R.string.app_name), message.msg,
                        getString(R.string.ok_button), new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                mMessageDialog = null;
                                showNextAvailableServerMessage();
                            }
                        });
                return;
            }
        }
    }

    public void clearMatchMessages() {
        removeMessages(NotificationMessage.TYPE_MATCH, null);
    }

    public void clearChatMessages() {
        removeMessages(NotificationMessage.TYPE_CHAT, null);
    }

    public void removeChatMessageForGroup(String groupId) {
        removeMessages(NotificationMessage.TYPE_CHAT, groupId);
    }

    /**
     * The groups of the waiting chat messages, separated by commas, or null when there are none.
     */
    public String getChatGroupIdForMessages() {
        ArrayList<String> groupIds = new ArrayList<>();
        for (NotificationMessage message : mMessages) {
            // Duplicates and null groups are skipped while first-seen order is kept; chat messages
            // for g1, g2, g1 give "g1,g2".
            if (message.type == NotificationMessage.TYPE_CHAT && message.groupId != null && !groupIds.contains(message.groupId)) {
                groupIds.add(message.groupId);
            }
        }
        return groupIds.isEmpty() ? null : TextUtils.join(",", groupIds);
    }

    private void removeMessages(int type, String groupId) {
        for (Iterator<NotificationMessage> it = mMessages.iterator(); it.hasNext(); ) {
            NotificationMessage message = it.next();
            // A null groupId matches every message of the type; otherwise only messages of that
            // exact group are removed.
            if (message.type == type && (groupId == null || groupId.equals(message.groupId))) {
                it.remove();
            }
        }
    }

    /**
     * Keeps appInForeground, tells Session when the app goes to the background, and keeps the
     * current activity: the one last created or resumed, until it is destroyed.
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Counting starts and stops keeps the app in the foreground during a switch between
            // screens, since the next screen starts before the previous one stops.
            mStartedActivities++;
            appInForeground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivities--;
            appInForeground = mStartedActivities > 0;
            // Session hears about the background only when the count reaches zero; with two
            // started screens, one stop leaves 1 and the app stays in the foreground.
            if (!appInForeground) {
                Session.getInstance().onBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is still the current one, so a newer screen
            // recorded by onActivityCreated or onActivityResumed is kept.
            if (mCurrentActivity.get() == activity) {
                mCurrentActivity.clear();
            }
            // A server dialog hosted by the dying activity is dismissed, and its message goes back
            // to index 0 so the next showNextAvailableServerMessage shows it first.
            if (mMessageDialog != null && mMessageDialog.isShowing() && mMessageDialogActivity.get() == activity) {
                mMessageDialog.dismiss();
                mMessageDialog = null;
                mMessages.add(0, mShownMessage);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
