/*
 * Builds the left-side menu for MatchesActivity. The constructor injects the config, the
 * other-apps list and the community use case, inflates the layout, and wires a click listener and
 * a touch shader on each menu entry. If a user is logged in, it also schedules a delayed load of
 * the player's name and avatar. onResume registers the view on the event bus and refreshes the
 * player info, the other-apps list and the visibility of the community links; onPause unregisters
 * it, so the @Subscribe handlers run only between the two. The fixed menu entries route through
 * onClick, which logs the click, opens a screen and then closes the drawer.
 */
package com.lanrolix.stop.activity.matches;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.achievements.AchievementsActivity;
import com.lanrolix.stop.activity.faq.FaqActivity;
import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class LeftDrawer extends FrameLayout implements View.OnClickListener {

    /**
     * Filled by the Injector call in the constructor. Its status events arrive at
     * onOtherAppsListEvent, and its records feed buildOtherApps.
     */
    @Inject
    OtherAppsList mOtherAppsList;

    /**
     * A non-null getError() blocks the profile entry and shows the error text in a dialog.
     */
    @Inject
    Config mConfig;

    @Inject
    CommunityModalUseCase communityModalUseCase;


    /**
     * Cast from the Activity passed in, so constructing this view from any other activity type
     * throws ClassCastException.
     */
    private final MatchesActivity mActivity;
    /**
     * Closed by passing this view's parent, so this view must be added directly inside the drawer
     * child of this layout.
     */
    private final DrawerLayout mDrawerLayout;


    public LeftDrawer(Activity activity, DrawerLayout drawerLayout) {
        super(activity);
        // Injection must run before postEvent below, which dereferences the injected list.
        Injector.mComponent.inject(this);
        mActivity = (MatchesActivity) activity;
        mDrawerLayout = drawerLayout;
        inflate(mActivity, R.layout.drawer_left, this);
        // Runs after inflate so the font override reaches every text view in the menu.
        CCFontHelper.overrideFonts(mActivity, this, "fonts/Gotham-Medium.otf");

        findViewById(R.id.drawer_left_achievements).setOnClickListener(this);
        // Click and touch listeners are separate: the touch listener only drives the press shading
        // on the matching shadow image.
        findViewById(R.id.drawer_left_achievements).setOnTouchListener(
                new ButtonShaderUtil(
                        (ImageView) findViewById(R.id.drawer_left_achievements_shadow)));
        findViewById(R.id.drawer_left_lifecontrol).setOnClickListener(this);
        findViewById(R.id.drawer_left_lifecontrol).setOnTouchListener(
                new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_lifecontrol_shadow)));
        findViewById(R.id.drawer_left_shop).setOnClickListener(this);
        findViewById(R.id.drawer_left_shop).setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_shop_shadow)));
        findViewById(R.id.drawer_left_chat).setOnClickListener(this);
        findViewById(R.id.drawer_left_chat).setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_chat_shadow)));
        findViewById(R.id.drawer_left_help).setOnClickListener(this);
        findViewById(R.id.drawer_left_help).setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_help_shadow)));
        findViewById(R.id.drawer_left_settings).setOnClickListener(this);
        findViewById(R.id.drawer_left_settings).setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_settings_shadow)));
        findViewById(R.id.drawer_left_profile).setOnClickListener(this);
        findViewById(R.id.drawer_left_profile).setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_left_profile_shadow)));
        findViewById(R.id.drawer_profile_container).setOnClickListener(this);
        findViewById(R.id.drawer_profile_container)
                .setOnTouchListener(new ButtonShaderUtil((ImageView) findViewById(R.id.drawer_profile_container_shadow)));

        // The community links open an external view intent, log an analytics event and notify the
        // use case. Unlike onClick, they play no click sound and leave the drawer open.
        findViewById(R.id.facebook_link).setOnClickListener((View v) -> {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/groups/community"));
            safedk_MatchesActivity_startActivity(mActivity, facebookIntent);

            Analytics.logEvent(AnalyticsEvent.Menu_Facebook);

            communityModalUseCase.onLinkClicked();
        });

        findViewById(R.id.discord_link).setOnClickListener(v -> {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/invite/community"));
            safedk_MatchesActivity_startActivity(mActivity, facebookIntent);

            Analytics.logEvent(AnalyticsEvent.Menu_Discord);

            communityModalUseCase.onLinkClicked();
        });

        // This view is not registered on the event bus until onResume, so it does not receive
        // events posted at this point.
        mOtherAppsList.postEvent();
        if (Session.getInstance().isLoggedIn()) {
            // Runs once on the main looper after 1000 ms, even if the view has been detached by
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPlayerInfo();
                }
            }, 1000);
        }
    }

    /**
     * Only LOADED has an effect. The no-argument Handler binds to the calling thread's Looper, so
     * this event must be delivered on a thread that has one, such as the main thread.
     */
    @Subscribe
    public void onPlayerRecoveryEvent(PlayerRecovery.Event e) {
        switch (e.getStatus()) {
            case LOADED:
                Handler h = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadPlayerInfo();
                    }
                };
                // reload the player info after a short delay
                h.sendEmptyMessageDelayed(0, 1000);
                break;
        }
    }

    public void onResume() {
        EventBus.getInstance().register(this);
        loadPlayerInfo();
        // Registering before loading means events posted during the load can reach
        // onOtherAppsListEvent.
        if (mOtherAppsList != null) {
            mOtherAppsList.load();
        }
        // The community container and its separator are always shown or hidden together.
        if (communityModalUseCase.shouldShowLinks()) {
            findViewById(R.id.community_container).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_community_separator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.community_container).setVisibility(View.GONE);
            findViewById(R.id.tv_community_separator).setVisibility(View.GONE);
        }
    }

    /**
     * Works out the profile container's vertical span on screen and, only if it overlaps rect,
     * replaces the container's margins with a top margin of spacing. Example: a container at
     * screen y=40 with height 100 gives (0,40,width,140); a rect of (0,0,1080,80) overlaps it, so
     * the top margin becomes spacing. Horizontally the span starts at 0 and uses the container's
     * width rather than its screen x position.
     */
    public void setTopSafe(int spacing, Rect rect) {
        View profileContainer = findViewById(R.id.drawer_profile_container);

        int[] location = new int[2];
        profileContainer.getLocationOnScreen(location);

        int onScreenStart = Math.abs(location[1]);
        int onScreenEnd = onScreenStart + profileContainer.getHeight();

        Rect profileRect = new Rect(0, onScreenStart, profileContainer.getWidth(), onScreenEnd);
        final boolean intersects = profileRect.intersect(rect);

        if (intersects) {
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) profileContainer.getLayoutParams();
            // All four margins are replaced, so any left, right or bottom margin from the layout
            // becomes 0.
            params.setMargins(0, spacing, 0, 0);
            profileContainer.setLayoutParams(params);
        }
    }

    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * Without an active user, the name stays "Player" and the empty avatar is shown. Otherwise the
     * picture source is chosen in this order: the Facebook id if set, then a non-empty profile
     * picture id, then none.
     */
    private void loadPlayerInfo() {

        final Session.UserData userData = Session.getInstance().getActiveUser();
        String name = "Player";
        String pictureId = null;

        if (userData != null) {
            name = Session.getInstance().getActiveUser().getName();
            if (Session.getInstance().getFacebookId() != null) {
                pictureId = StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId());
            } else if (Session.getInstance().getProfilePictureId() != null && !Session.getInstance().getProfilePictureId().isEmpty()) {
                pictureId = StopApplication.getInstance().getProfilePictureUrl(Session.getInstance().getProfilePictureId());
            }
        }
        ((TextView) findViewById(R.id.drawer_left_name)).setText(name);

        final ImageView imageView = (ImageView) findViewById(R.id.drawer_left_avatar);

        // The mask is whatever bitmap the avatar currently shows. After the first load, that is
        // the previously masked image, which then serves as the mask. The drawable must be a
        // BitmapDrawable or the cast throws.
        final Bitmap mask = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (pictureId != null) {
            // The load is asynchronous. Both outcomes draw through the same mask, and a failed
            // load falls back to the empty avatar just as the no-picture branch does.
            ImageUtils.loadUrl(pictureId, new CCSimpleHandler<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    imageView.setImageBitmap(ImageUtils.maskBitmap(result, mask, true));
                }

                @Override
                public void onError(Object reason) {
                    // fall back to the empty avatar
                    Bitmap emptyImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.home_avatar_empty);
                    imageView.setImageBitmap(ImageUtils.maskBitmap(emptyImage, mask, true));
                }
            });
        } else {
            Bitmap emptyImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.home_avatar_empty);
            imageView.setImageBitmap(ImageUtils.maskBitmap(emptyImage, mask, true));
        }
    }

    @Subscribe
    public void onOtherAppsListEvent(OtherAppsList.Event e) {
        // EMPTY and OUTDATED trigger a fresh load. LOADING shows the spinner, and only LOADED
        // hides it and rebuilds the rows.
        switch (e.getStatus()) {
            case LOADED:
                findViewById(R.id.drawer_left_otherapps_loading).setVisibility(GONE);
                buildOtherApps();
                break;
            case EMPTY:
            case OUTDATED:
                mOtherAppsList.load();
                break;
            case LOADING:
                findViewById(R.id.drawer_left_otherapps_loading).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void buildOtherApps() {
        // With no records, the function returns before clearing the container, so any rows built
        // earlier stay on screen.
        if (mOtherAppsList == null || mOtherAppsList.getRecords() == null || mOtherAppsList.getRecords().length == 0) {
            return;
        }
        final OtherAppsList.RecordJson[] records = mOtherAppsList.getRecords();
        final LinearLayout container = (LinearLayout) findViewById(R.id.drawer_left_otherapps_containers);
        container.removeAllViews();

        // Records with no playStore value are skipped. Each remaining record gets its own inflated
        // row with an icon, a label and listeners.
        for (int i = 0; i < records.length; i++) {
            final OtherAppsList.RecordJson record = records[i];
            if (record.playStore == null) {
                continue;
            }
            LinearLayout layout = new LinearLayout(getContext());
            inflate(getContext(), R.layout.drawer_left_otherapp, layout);
            ImageUtils.loadUrl(records[i].thumbnailUrl + "@2x.png", (ImageView) layout.findViewById(R.id.drawer_left_otherapp_icon));
            ((TextView) layout.findViewById(R.id.drawer_left_otherapp_label)).setText(records[i].name);

            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance().playButtonClick();

                    Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Our_Games_VARIABLE, record.name));

                    Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage(record.playStore);
                    if (launchIntent != null) {
                        safedk_MatchesActivity_startActivity(mActivity, launchIntent);
                    } else {
                        Intent showIntent = new Intent(Intent.ACTION_VIEW);
                        showIntent.setData(Uri.parse("market://details?id=" + record.playStore));
                        safedk_MatchesActivity_startActivity(mActivity, showIntent);
                    }

                    mDrawerLayout.closeDrawer((View) getParent());
                }
            });
            layout.setOnTouchListener(new ButtonShaderUtil((ImageView) layout.findViewById(R.id.drawer_left_otherapp_shadow)));
            container.addView(layout);
        }
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButtonClick();
        // Every branch ends in the close call after the switch, including the profile case when it
        // breaks early, and so do ids not listed here.
        switch (view.getId()) {
            case R.id.drawer_left_achievements:
                Analytics.logEvent(AnalyticsEvent.Menu_Achievements);
                safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, AchievementsActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;
            case R.id.drawer_left_profile:
            case R.id.drawer_profile_container:
                // When there is a config error or no login, no screen opens. The dialog appears
                // only when an error exists.
                if (mConfig.getError() != null || !Session.getInstance().isLoggedIn()) {
                    if (mConfig.getError() != null) {
                        DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.error_title), mConfig.getError().toString(), mActivity.getString(R.string.ok_button), null);
                    }
                    break;
                }
                // A completed profile, or a nag already shown from the menu, opens the profile
                // screen with the slide transition. Otherwise the creation screen opens with no
                // analytics event and no transition override.
                if (Session.getInstance().isProfileCompleted() || Session.getInstance().didShowProfileNagFromMenu()) {

                    Analytics.logEvent(AnalyticsEvent.Menu_View_Profile);
                    safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, ProfileActivity.class));
                    mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                } else {
                    safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, ProfileCreationActivity.class));
                }
                break;
            case R.id.drawer_left_help:
                Analytics.logEvent(AnalyticsEvent.Menu_Help);
                safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, FaqActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;
            case R.id.drawer_left_lifecontrol:
                Analytics.logEvent(AnalyticsEvent.Menu_Lives_Control);
                // Unlike the other screens, life control and chat open without the slide
                // transition override.
                safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, LifeControlDialogActivity.class));
                break;
            case R.id.drawer_left_settings:
                Analytics.logEvent(AnalyticsEvent.Menu_Settings);
                safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, SettingsActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;
            case R.id.drawer_left_shop:
                Analytics.logEvent(AnalyticsEvent.Menu_Shop);
                safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, ShopActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;
            case R.id.drawer_left_chat:
                Analytics.logEvent(AnalyticsEvent.Menu_Chat);
                mActivity.openChatMenu();
                break;
        }
        mDrawerLayout.closeDrawer((View) getParent());
    }

    // Logs the call and starts the activity unless the intent is null
    public static void safedk_MatchesActivity_startActivity(MatchesActivity activity, Intent intent) {
        // Every launch in this class passes through here, so this log line is written even when
        // the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/matches/MatchesActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
