/*
 * Drives the choice of game mode (classic or zen) and language (culture), then starts a match
 * against a random opponent, through the friend picker, or against the single player whose id was
 * passed in. The chosen mode lives in the Session singleton and is mirrored into GameState by
 * updateGraphics. The chosen culture lives in selectedCulture and in the session's last-played
 * culture id. Results of the shop list, random match list, player profile and billing loads arrive
 * as events through the EventBus. The @Subscribe methods only receive them between the register in
 * onResume and the unregister in onPause. The activity must forward onResume, onPause,
 * onActivityResult and focus changes for any of this to work.
 */
package com.lanrolix.stop.activity.newgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.friends.FriendsActivity;
import com.lanrolix.stop.activity.zenmodeunlock.ZenModeUnlockActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.RandomMatchList;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.entities.Culture;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.model.GameMode;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class NewGameController implements View.OnClickListener {

    @Inject
    CategoryList mCategoryList;
    @Inject
    IPersistenceMethod mPersistence;
    @Inject
    ShopList mShopList;
    @Inject
    PlayerProfile mProfile;
    @Inject
    IPersistenceMethod mPersistenceMethod;
    @Inject
    CultureUseCase cultureUseCase;

    private final NewGameActivity mActivity;
    private final View mButtonClassicMode;
    private final View mClassicModeCheckmark;
    private final View mButtonZenMode;
    private final View mButtonUnlockZenMode;
    private final View mZenModeCheckmark;
    private final View mButtonRandom;
    private final View mButtonPlay;
    private final TextView mButtonPlayLabel;
    private final View mButtonLanguage;
    private final View mButtonHolder;
    private final TextView mLabelLanguage;
    private final TextView mGameModeDescriptionText;

    /**
     * Culture used for new matches. It stays null until the culture use case can resolve the
     * last-played id, and each click path that starts a game returns early while it is null.
     */
    private Culture selectedCulture;

    private final TextView mBalance;

    /**
     * Its results arrive as RandomMatchList.Event and are handled in onRandomMatchList.
     */
    private RandomMatchList mRandomMatchList;
    private final GoogleSessionHelper mGoogleSessionHelper;
    /**
     * True when a player id was supplied. It hides the random button, relabels the play button,
     * sends play straight to category selection, and makes onResume post the profile event.
     */
    private boolean mIsPlayerVersion;

    private final String mPlayerId;

    /**
     * Must be called after the activity has set its content view, since every view is looked up
     * here.
     */
    public NewGameController(final NewGameActivity activity, String playerId) {
        mActivity = activity;
        mPlayerId = playerId;

        if (mPlayerId != null) {
            mIsPlayerVersion = true;
        } else {
            mIsPlayerVersion = false;
        }

        // Injection must come before initSelectedCulture below, which reads cultureUseCase.
        Injector.mComponent.inject(this);

        mButtonClassicMode = activity.findViewById(R.id.game_mode_button_classic);
        mClassicModeCheckmark = activity.findViewById(R.id.game_mode_button_classic_checkmark);
        mButtonZenMode = activity.findViewById(R.id.game_mode_button_zen);
        mButtonUnlockZenMode = activity.findViewById(R.id.game_mode_button_unlock_zen);
        mZenModeCheckmark = activity.findViewById(R.id.game_mode_button_zen_checkmark);
        mGameModeDescriptionText = (TextView) activity.findViewById(R.id.game_mode_description_text);
        mButtonHolder = activity.findViewById(R.id.newgame_button_holder);
        mButtonPlay = activity.findViewById(R.id.newgame_play_with_friends);
        mButtonPlayLabel = (TextView) activity.findViewById(R.id.newgame_play_with_friends_label);
        mButtonRandom = activity.findViewById(R.id.newgame_random);
        mButtonLanguage = activity.findViewById(R.id.newgame_language_button);
        mLabelLanguage = (TextView) activity.findViewById(R.id.newgame_language_label);

        mButtonClassicMode.setOnClickListener(this);
        // The classic and zen buttons are cast to TextView for the touch shader, so the layout
        // must declare them as TextViews or this throws ClassCastException.
        mButtonClassicMode.setOnTouchListener(new ButtonShaderUtil(mActivity, (TextView) mButtonClassicMode));

        // The zen button gets a listener even while locked; onClick then opens the unlock screen
        // instead of selecting zen.
        mButtonZenMode.setOnClickListener(this);
        mButtonZenMode.setOnTouchListener(new ButtonShaderUtil(mActivity, (TextView) mButtonZenMode));

        mButtonPlay.setOnClickListener(this);
        mButtonPlay.setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) activity.findViewById(R.id.newgame_play_with_friends_background),
                (ImageView) activity.findViewById(R.id.newgame_play_with_friends_image)));

        mButtonLanguage.setOnClickListener(this);
        mButtonLanguage.setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) activity.findViewById(R.id.newgame_language_button_body),
                (ImageView) activity.findViewById(R.id.newgame_language_button_arrow)));

        if (mIsPlayerVersion) {
            mButtonRandom.setVisibility(View.GONE);
            // Zero height with weight 0.3, so the holder's height comes from the parent's weight
            // distribution once the random button is gone.
            mButtonHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 0.3f));
            mButtonPlayLabel.setText(R.string.categoryselection_start_game);

        } else {
            // Listeners are only attached when the random button stays visible.
            mButtonRandom.setOnClickListener(this);
            mButtonRandom.setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) activity.findViewById(R.id.newgame_random_opponent_image),
                    (TextView) activity.findViewById(R.id.newgame_random_opponent_label)));

        }

        mRandomMatchList = new RandomMatchList(activity.getApplication());
        // Both callbacks are empty; the helper is only fed activity results through
        // setActivityResult.
        mGoogleSessionHelper = new GoogleSessionHelper(activity, new CCSimpleHandler() {

            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(Object object) {
            }
        });


        // Uses whatever cultures the use case already holds. If they are not loaded yet,
        // selectedCulture stays null until initCulture runs on resume.
        initSelectedCulture();

        mBalance = (TextView) activity.findViewById(R.id.header_store_balance);
        // The text is filled in by onBillingEvent on BALANCE_UPDATE.
        CCFontHelper.overrideFonts(activity, mBalance, "fonts/Gotham-Bold.otf");

    }

    /**
     * Runs on every resume. It loads cultures when the use case says they must be loaded;
     * otherwise it re-resolves selectedCulture from the session's last-played id.
     */
    private void initCulture() {
        if (cultureUseCase.shouldLoad()) {
            loadCultures();
        } else {
            initSelectedCulture();
        }
    }

    /**
     * Looks up the culture for the session's last-played id. When none is found, selectedCulture
     * becomes null and the language label keeps its previous text.
     */
    private void initSelectedCulture() {
        String lastPlayedCultureId = Session.getInstance().getLastPlayedCultureId();
        Analytics.crashlyticsLog("[NewGameController] lastPlayedCulture " + lastPlayedCultureId);
        selectedCulture = cultureUseCase.getCultureByLocale(lastPlayedCultureId);
        if (selectedCulture != null) {
            Analytics.crashlyticsLog("[NewGameController] selectedCulture " + selectedCulture.getName());
            mLabelLanguage.setText(selectedCulture.getName());
        } else {
            Analytics.crashlyticsLog("[NewGameController] selectedCulture null");
        }
    }

    /**
     * Shows a loading dialog while cultures load and resolves the selection once they arrive. On
     * error, retry calls this method again with no limit, while OK or cancelling the dialog
     * finishes the activity, because no start path can proceed without a culture.
     */
    private void loadCultures() {
        Analytics.crashlyticsLog("[NewGameController] initCulture loadCultures");
        cultureUseCase.loadCultures(new CultureUseCase.CultureUseCaseCallback() {
            @Override
            public void onLoading() {
                DialogHelper.showLoading(mActivity, "");
            }

            @Override
            public void onLoaded() {
                Analytics.crashlyticsLog("[NewGameController] initCulture loadCultures loaded");
                DialogHelper.hideLoading();
                initSelectedCulture();
            }

            @Override
            public void onError() {
                Analytics.crashlyticsLog("[NewGameController] initCulture loadCultures error");
                DialogHelper.hideLoading();
                new AlertDialog.Builder(mActivity)
                        .setCancelable(true)
                        .setTitle(mActivity.getString(R.string.error_title))
                        .setMessage(mActivity.getString(R.string.error_connection_failed))
                        .setPositiveButton(mActivity.getText(R.string.error_dialog_retry), (dialog, which) -> {
                            Analytics.crashlyticsLog("[NewGameController] initCulture loadCultures error retry");
                            loadCultures();
                        })
                        .setNegativeButton(mActivity.getText(R.string.ok_button), (dialog, which) -> mActivity.finish())
                        .setOnCancelListener(dialog -> {
                            mActivity.finish();
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Plays the click sound for every view, then dispatches by comparing view identity. Play and
     * random log their base event, plus a mode-specific event carrying an "opponent" parameter. In
     * any mode other than classic or zen, only the base event is logged.
     */
    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButtonClick();
        if (view == mButtonPlay) {
            Analytics.logEvent(AnalyticsEvent.Play_Friends);

            if (Session.getInstance().getCurrentGameMode() == GameMode.classic) {
                ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Play_Classic);
                event.setParam("opponent", "friends");
                Analytics.logEvent(event);
            } else if (Session.getInstance().getCurrentGameMode() == GameMode.zen) {
                ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Play_Zen);
                event.setParam("opponent", "friends");
                Analytics.logEvent(event);
            }

            onPlayWithFriendsClick();
        } else if (view == mButtonRandom) {
            Analytics.logEvent(AnalyticsEvent.Play_Random);

            if (Session.getInstance().getCurrentGameMode() == GameMode.classic) {
                ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Play_Classic);
                event.setParam("opponent", "random");
                Analytics.logEvent(event);
            } else if (Session.getInstance().getCurrentGameMode() == GameMode.zen) {
                ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Play_Zen);
                event.setParam("opponent", "random");
                Analytics.logEvent(event);
            }

            onRandomClick();
        } else if (view == mButtonLanguage) {
            onLanguageClick();
        } else if (view == mButtonClassicMode) {
            Session.getInstance().setCurrentGameMode(GameMode.classic);
            updateGraphics();
        } else if (view == mButtonZenMode) {
            // Zen is only written to the session when unlocked; otherwise the unlock screen opens
            // and the current mode stays as it is.
            if (Session.getInstance().isZenUnlocked()) {
                Session.getInstance().setCurrentGameMode(GameMode.zen);
                updateGraphics();
            } else {
                Intent intent = new Intent(mActivity, ZenModeUnlockActivity.class);
                mActivity.startActivity(intent);
            }
        } else if (view == mButtonUnlockZenMode) {
            Intent intent = new Intent(mActivity, ZenModeUnlockActivity.class);
            mActivity.startActivity(intent);
        }
    }

    @Subscribe
    public void onPlayerProfile(PlayerProfile.Event event) {
        // EMPTY or OUTDATED asks the profile to load for mPlayerId. The loading dialog is shown by
        // LOADING and hidden by LOADED or ERROR.
        switch (event.getStatus()) {
            case LOADED: {
                mProfile.getProfile();
                DialogHelper.hideLoading();
                break;
            }
            case LOADING: {
                DialogHelper.showLoading(mActivity, "playerProfileLoading_newGame");
                break;
            }
            case ERROR: {
                DialogHelper.hideLoading();
                break;
            }
            case EMPTY:
            case OUTDATED: {
                mProfile.load(mPlayerId);
                break;
            }
        }
    }

    /**
     * updates the coin balance shown in the header
     */
    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        // Any other billing event type is ignored.
        switch (event.getType()) {
            case BALANCE_UPDATE:
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                break;
        }
    }

    /**
     * Needs the zen unlock level, so onResume calls it directly only when that level is not -1;
     * otherwise it runs once the shop list reports LOADED. When zen is locked, the lock text shows
     * the required level through R.string.level_label.
     */
    private void init() {
        if (Session.getInstance().isZenUnlocked()) {
            enableZenMode();
        } else {
            mButtonUnlockZenMode.setOnClickListener(this);

            String zenUnlockLevelLabel = mActivity.getResources().getString(
                    R.string.level_label, StopBillingManager.getInstance()
                            .getZenUnlockLevel());
            ((TextView) mActivity.findViewById(R.id.zen_mode_lock_text))
                    .setText(zenUnlockLevelLabel);
        }

        // Writes classic into the session so later reads, such as the analytics in onClick and
        // GameState.startNewGame, see a concrete mode rather than unknown.
        if (Session.getInstance().getCurrentGameMode() == GameMode.unknown) {
            Session.getInstance().setCurrentGameMode(GameMode.classic);
        }

        updateGraphics();
    }

    /**
     * Hides the lock button and label. The zen click listener was already set in the constructor,
     * so setting it again replaces it with the same one.
     */
    private void enableZenMode() {
        mButtonZenMode.setOnClickListener(this);
        mButtonUnlockZenMode.setVisibility(View.GONE);
        mActivity.findViewById(R.id.zen_mode_lock_label).setVisibility(View.GONE);
    }

    /**
     * Maps unknown to classic for display only, without writing it back to the session. GameState
     * receives the mode that onRandomClick later sends with its load.
     */
    private void updateGraphics() {
        GameMode currentGameMode = Session.getInstance().getCurrentGameMode();
        currentGameMode = currentGameMode == GameMode.unknown ? GameMode.classic : currentGameMode;
        if (currentGameMode == GameMode.zen) {
            GameState.setMode(GameMode.zen);
            setZenModeGraphics();
        } else {
            GameState.setMode(GameMode.classic);
            setClassicModeGraphics();
        }
    }

    /**
     * Does not check the unlock state, since onClick only sets zen once it is unlocked.
     */
    private void setZenModeGraphics() {
        mButtonZenMode.setBackground(mActivity.getResources().getDrawable(R.drawable.button_zen_mode_selected));
        mButtonClassicMode.setBackground(mActivity.getResources().getDrawable(R.drawable.button_classic_mode_normal));

        mClassicModeCheckmark.setVisibility(View.GONE);
        mZenModeCheckmark.setVisibility(View.VISIBLE);

        mGameModeDescriptionText.setText(R.string.game_mode_description_zen);
    }

    /**
     * The zen button's drawable depends on the unlock state: normal when unlocked, disabled when
     * locked.
     */
    private void setClassicModeGraphics() {
        mButtonClassicMode.setBackground(mActivity.getResources().getDrawable(R.drawable.button_classic_mode_selected));

        mClassicModeCheckmark.setVisibility(View.VISIBLE);
        mZenModeCheckmark.setVisibility(View.GONE);

        mGameModeDescriptionText.setText(R.string.game_mode_description_classic);

        if (Session.getInstance().isZenUnlocked()) {
            mButtonZenMode.setBackground(mActivity.getResources().getDrawable(R.drawable.button_zen_mode_normal));
        } else {
            mButtonZenMode.setBackground(mActivity.getResources().getDrawable(R.drawable.button_zen_mode_disabled));
        }

    }

    /**
     * Lists the names from getLanguagesNames, and maps the tapped index back through
     * getCultureByIndex; for example, tapping the third entry gives which = 2. Saving the id as
     * the last-played one lets initSelectedCulture pick the same culture on the next resume.
     */
    private void onLanguageClick() {
        DialogHelper.showImmersiveDialog(
                new AlertDialog.Builder(mActivity)
                        .setTitle(mActivity.getString(R.string.newgame_select_language))
                        .setItems(
                                cultureUseCase.getLanguagesNames(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SoundManager.getInstance().playButtonClick();
                                        selectedCulture = cultureUseCase.getCultureByIndex(which);
                                        mLabelLanguage.setText(selectedCulture.getName());
                                        Session.getInstance().setLastPlayedCultureId(selectedCulture.getId());
                                    }
                                })
                        .create()
        );
    }

    /**
     * Only the Google session helper receives activity results.
     */
    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        mGoogleSessionHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the mode held in GameState (set by updateGraphics), not the session's mode. The
     * response is handled in onRandomMatchList.
     */
    public void onRandomClick() {
        if (selectedCulture != null) {
            Analytics.crashlyticsLog("[NewGameController] onRandomClick selectedCulture:" + selectedCulture.getName());
        } else {
            Analytics.crashlyticsLog("[NewGameController] onRandomClick selectedCulture null");
            return;
        }
        mRandomMatchList.load(selectedCulture.getId(), GameState.getMode());
    }

    @Subscribe
    public void onRandomMatchList(RandomMatchList.Event randomMatchListEvent) {
        switch (randomMatchListEvent.getStatus()) {
            case LOADED: {
                DialogHelper.hideLoading();

                // The controller reads the response from its own list instance; the event only
                // carries the status.
                MatchList.ResponseJson response = mRandomMatchList.getResponse();

                Intent intent;
                // With at least one record, the first one becomes the match; for example, with
                // three records only records[0] is used. With a null response, null records or an
                // empty array, a solo game starts instead.
                if (response != null && response.records != null
                        && response.records.length > 0) {
                    // new game with opponent
                    GameState.setMatchRecord(response.records[0]);
                    intent = new Intent(mActivity, CountdownActivity.class);

                    Analytics.logEvent(AnalyticsEvent.new_game);
                    // Counted only for games with an opponent; the incremented counter is then
                    // passed to the game-start analytics.
                    Session.getInstance().incrementMatchesStarted();
                    Analytics.gameStartAnalytics(Session.getInstance()
                            .getMatchesStartedCounter());
                } else {
                    // new game alone
                    GameState.startNewGame(2, selectedCulture.getId(), Session.getInstance().getCurrentGameMode());
                    intent = new Intent(mActivity,
                            CategorySelectionV2Activity.class);
                }
                // Skips navigation when the activity is already finishing, for example after the
                // user left during the load. Finishing afterwards keeps back from returning to
                // this screen.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
                break;
            }
            case LOADING: {
                DialogHelper.showLoading(mActivity, "randomMatchLoading_newGame");
                break;
            }
            case ERROR: {
                DialogHelper.hideLoading();
                // The handler is empty, so the dialog only informs the player and the screen stays
                // open for another try.
                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.randomatch_error_title),
                        mActivity.getString(R.string.randomatch_error_message),
                        mActivity.getString(R.string.randomatch_error_button),
                        new Handler() {
                        });
                break;
            }
        }
    }

    public void onPause() {
        // Unregister from EventBus
        EventBus.getInstance().unregister(this);

        StopBillingManager.getInstance().onActivityPause();
    }

    public void onResume() {
        // Register with EventBus
        EventBus.getInstance().register(this);

        StopBillingManager.getInstance().onActivityResume(mActivity);
        StopBillingManager.getInstance().produceBalanceUpdateEvent();

        if (mIsPlayerVersion) {
            mProfile.postEvent();
        }

        // When the zen unlock level is -1, init waits for the shop list to report LOADED;
        // otherwise it runs now.
        if (StopBillingManager.getInstance().getZenUnlockLevel() == -1) {
            mShopList.load();
        } else {
            init();
        }

        initCulture();
    }

    @Subscribe
    public void onShopListEvent(ShopList.Event shopListEvent) {
        // Any status other than LOADED, EMPTY or OUTDATED is ignored, so init never runs if the
        // shop list does not reach LOADED.
        switch (shopListEvent.getStatus()) {
            case LOADED: {
                init();
                break;
            }
            case EMPTY:
            case OUTDATED: {
                mShopList.load();
                break;
            }
            default:
                break;
        }
    }

    /**
     * With a player id, play goes straight to category selection against that player; otherwise it
     * opens the friend picker.
     */
    public void onPlayWithFriendsClick() {
        if (mIsPlayerVersion) {
            openCategorySelection();
        } else {
            openFriendPicker();
        }
    }

    /**
     * hasFocus is ignored. On every focus change, the top safe-area inset becomes the top margin
     * of the notchSafeArea view; a top of 80 gives margins (0, 80, 0, 0).
     */
    public void onWindowFocusChanged(boolean hasFocus) {

        NotchSafeArea.getSafeArea(mActivity, (top, secondInset, firstRect, secondRect) -> {
            View notchSafeAreaView = mActivity.findViewById(R.id.notchSafeArea);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) notchSafeAreaView.getLayoutParams();
            layoutParams.setMargins(0, top, 0, 0);
            notchSafeAreaView.setLayoutParams(layoutParams);
        });
    }

    /**
     * Starts a game with the selected culture and current session mode, records mPlayerId as the
     * opponent, and opens category selection. It finishes this screen, so back does not return
     * here.
     */
    private void openCategorySelection() {
        if (selectedCulture != null) {
            Analytics.crashlyticsLog("[NewGameController] openCategorySelection selectedCulture:" + selectedCulture.getName());
        } else {
            Analytics.crashlyticsLog("[NewGameController] openCategorySelection selectedCulture null");
            return;
        }
        GameState.startNewGame(3, selectedCulture.getId(), Session.getInstance().getCurrentGameMode());
        GameState.setOpponentId(mPlayerId);
        mActivity.startActivity(new Intent(mActivity,
                CategorySelectionV2Activity.class));
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
        mActivity.finish();
    }

    /**
     * Prepares the game the same way but sets no opponent and does not finish, so backing out of
     * the friend screen returns here.
     */
    private void openFriendPicker() {
        if (selectedCulture != null) {
            Analytics.crashlyticsLog("[NewGameController] openFriendPicker selectedCulture:" + selectedCulture.getName());
        } else {
            Analytics.crashlyticsLog("[NewGameController] openFriendPicker selectedCulture null");
            return;
        }
        GameState.startNewGame(3, selectedCulture.getId(), Session.getInstance().getCurrentGameMode());

        Intent intent = new Intent(mActivity, FriendsActivity.class);

        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }

}
