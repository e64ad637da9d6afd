/*
 * Registers the app's shared preferences with Android key/value backup, so the system can save and
 * restore settings, account data, game state, ad counters and purchase flags. The system creates
 * the agent and calls onCreate, which builds one SharedPreferencesBackupHelper for the
 * package-named preferences file and registers it many times under different names. The
 * BackupAgentHelper base class runs backup and restore by dispatching to the registered helpers.
 * Nothing here reads or writes a preference itself.
 */
package com.lanrolix.stop;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Holds no state of its own: the map of helpers lives in the BackupAgentHelper base class and is
 * filled during onCreate.
 */
public class StopBackupManager extends BackupAgentHelper {

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper covers one preferences file, named after the package; for this app that is
        // com.lanrolix.stop.xml. Preferences written to any other file are not backed up by this
        // agent.
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(getApplicationContext(), getApplicationContext().getApplicationInfo().packageName);
        {
            // Each string passed to addHelper is a prefix that labels this helper's data inside
            // the backup, not a preference key. Every registration points at the same helper,
            // which saves the whole preferences file under whichever prefix it runs. So adding or
            // removing a name here does not change which preferences are included; only the file
            // name given to the helper decides that.
            addHelper("deviceId", helper);
            addHelper("firstRunTime", helper);

            addHelper("unseen_last_round_match_ids", helper);
            addHelper("update_dialog_timestamp", helper);

            addHelper("achievement_match_ids", helper);
            addHelper("roundStreak", helper);
            addHelper("played_letters", helper);
            addHelper("won_languages", helper);

            addHelper("myTurnMatchCount", helper);

            addHelper("messages", helper);
            addHelper("match_message_count", helper);
            addHelper("message_count", helper);
            addHelper("rare_warning", helper);
            addHelper("lastRunTime", helper);

            addHelper("consumeproductservice-price-key", helper);
            addHelper("consumeproductservice-coin-key", helper);
            addHelper("consumeproductservice-product-key", helper);

            // On restore, saved data goes back to the helper registered under the prefix it was
            // stored with. Renaming or dropping a name here therefore leaves data saved under the
            // old name with no helper to receive it.
            addHelper("game_state_match_record", helper);
            addHelper("game_state_game_source", helper);
            addHelper("game_state_culture_id", helper);
            addHelper("game_state_category_ids", helper);
            addHelper("game_state_category_names", helper);
            addHelper("game_state_letter", helper);
            addHelper("game_state_new_game_opponent_id", helper);
            addHelper("game_state_rematch_id", helper);
            addHelper("game_state_mode", helper);
            addHelper("game_state_hints", helper);
            addHelper("game_state_hints_product_ids", helper);
            addHelper("game_state_hints_loaded", helper);


            addHelper("rate_alert_match_win_count", helper);
            addHelper("rate_alert_last_time", helper);
            addHelper("rate_alert_flag_never", helper);
            addHelper("rate_alert_showed_first", helper);

            addHelper("game_state_category_one_word_flags", helper);
            addHelper("game_state_hints_bought", helper);
            addHelper("currentFacebookId", helper);
            addHelper("user_id", helper);
            addHelper("country_id", helper);
            addHelper("user_profile_picture_id", helper);
            // These names match preference keys for account details and tokens, but like every
            // other entry, their values are saved only because they sit in the backed-up file.
            addHelper("user_accesstoken", helper);
            addHelper("user_chataccesstoken", helper);
            addHelper("user_email", helper);
            addHelper("user_name", helper);
            addHelper("user_level", helper);
            addHelper("user_facebookaccesstoken", helper);
            addHelper("user_facebookid", helper);
            addHelper("user_facebookname", helper);
            addHelper("user_devicetoken", helper);
            addHelper("google_signedin", helper);
            addHelper("pref_pushenabled", helper);

            addHelper("lastLifeId", helper);
            addHelper("deviceId", helper);
            addHelper("lastConfigLoadTime", helper);

            addHelper("gdpr_last_check_time", helper);
            addHelper("gdpr_modal_shown", helper);
            addHelper("gdpr_modal_accepted_once", helper);
            addHelper("gdpr_server_asking_for_consent", helper);

            addHelper("alreadyrun", helper);
            addHelper("completedGamePlay", helper);
            addHelper("didShowProfileNagFromMenu", helper);
            addHelper("player_isProfileCompleted", helper);
            addHelper("player_isNewFacebookConnect", helper);

            addHelper("shouldConnectToChatSocket", helper);
            addHelper("shouldShowUnlockedCategory", helper);


            // Purchase and unlock flags share the same file, so they come back along with
            // everything else whenever the system restores this agent's data.
            addHelper("removeAds", helper);
            addHelper("zenUnlock", helper);
            addHelper("user_bought_inapp", helper);
            addHelper("roundsPlayed", helper);
            addHelper("absoluteRoundsPlayed", helper);
            addHelper("last_time_app_opened", helper);
            addHelper("lastPlayedCultureId", helper);
            addHelper("nagProfileLastExhibition", helper);
            addHelper("unlockedCategoryLevel", helper);
            addHelper("current_game_mode", helper);
            addHelper("counter_games_started_classic", helper);
            addHelper("counter_games_started_zen", helper);

            addHelper("ads_shouldInitVungle", helper);
            addHelper("ads_shouldInitAdcolony", helper);

            addHelper("user_advertising_id", helper);
            addHelper("user_advertising_id_limit_tracking", helper);

            //AdID Settings
            addHelper("ad_unit_phone_banner", helper);
            addHelper("ad_unit_phone_interstitial", helper);
            addHelper("ad_unit_phone_rewarded", helper);
            addHelper("ad_unit_phone_square", helper);

            // Phone and tablet ad-unit names are registered as separate prefixes, but both still
            // lead to the one helper and the one file.
            addHelper("ad_unit_tablet_banner", helper);
            addHelper("ad_unit_tablet_interstitial", helper);
            addHelper("ad_unit_tablet_rewarded", helper);
            addHelper("ad_unit_tablet_square", helper);

            // RewardedAds
            addHelper("livesCap", helper);
            addHelper("maxCoinsCap", helper);
            addHelper("currentViewsLives", helper);
            addHelper("currentViewsCoins", helper);
            addHelper("coinRewardAmount", helper);
            addHelper("maxViewsLives", helper);
            addHelper("maxViewsCoins", helper);
            addHelper("rewardedLivesVideoTimestamp", helper);
            addHelper("rewardedCoinsVideoTimestamp", helper);
            addHelper("removeAdsPrice", helper);
            addHelper("rewardedads_has_started_video", helper);

            addHelper("coin_balance", helper);

            // Interstitial Ads
            addHelper("interstitial_daily_impression_index", helper);
            // The helper saves the file as a whole, so per-day markers such as these are restored
            // with the values they held at backup time.
            addHelper("interstitial_last_date", helper);
            addHelper("interstitial_phone_data", helper);
            addHelper("interstitial_tablet_data", helper);
            addHelper("android_interstitial_timeout", helper);
            addHelper("interstitial_last_show_time_for_background_min", helper);
            addHelper("interstitial_last_show_time_for_background_max", helper);
            addHelper("interstitial_vungle_placements", helper);
            addHelper("interstitial_adunit", helper);
            addHelper("interstitial_just_shown", helper);
            addHelper("should_show_interstial", helper);
            addHelper("interstial_background_timeout", helper);


            //Banner Ads
            addHelper("banner_daily_impression_index", helper);
            addHelper("banner_last_date", helper);
            addHelper("banner_max_ad_unit", helper);
            addHelper("rectangle_phone_data", helper);
            addHelper("rectangle_tablet_data", helper);


            //Promotions
            addHelper("cody_promo_timestamp", helper);
            addHelper("clicked_cody_download", helper);
            addHelper("cody_reward_granted", helper);

            //Analytics
            addHelper("analytics_one_hundred_coins_sent", helper);

            addHelper("facebook_connect_reward", helper);
            // Settings like these belong to the one file snapshot, so a restore puts them back
            // together with the rest rather than one at a time.
            addHelper("sound_enabled", helper);
            addHelper("vibrate_enabled", helper);
            addHelper("alarmIDs", helper);
            addHelper("alarmTexts", helper);
            // Any preference the app writes into the package-named file is covered by the backup,
            // even if no name for it appears in this list.
            addHelper("alarmTimestamps", helper);
        }
    }
}
