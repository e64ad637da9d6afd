/*
 * Defines string key constants, grouped by their names into topics such as user identity, ad
 * setup, rewards, alarms, saved game state and guided first-run steps, plus one static method that
 * builds a key for each match. The class holds no state and no behaviour beyond these values. Each
 * field is a compile-time constant, so Java copies its text into every class that reads it when
 * that class is compiled. Keys match on the exact string, so the text, not the field name, decides
 * whether two pieces of code share an entry.
 */
package com.lanrolix.stop.core;

/**
 * Callers use the fields and the method statically; nothing here reads or writes instance state.
 */
public class SharedPreferencesKeys {
    /**
     * More alarm keys (ALARM_TIMESTAMPS, ALARM_SERVER_IDS, ALARM_TEXTS) are declared much further
     * down, so a search for alarm keys needs to cover both places.
     */
    public static final String ALARM_IDS = "alarmIDs";

    /**
     * Keys match character for character, including case, so "user_id" and "USER_ID" would be two
     * unrelated entries; use the constant rather than retyping the text.
     */
    public static final String USER_ACCESSTOKEN = "user_accesstoken";
    public static final String USER_DEVICETOKEN = "user_devicetoken";
    public static final String USER_ID = "user_id";
    public static final String USER_LEVEL = "user_level";
    public static final String USER_FACEBOOKNAME = "user_facebookname";
    public static final String USER_FACEBOOKACCESSTOKEN = "user_facebookaccesstoken";
    public static final String USER_FACEBOOKID = "user_facebookid";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_BOUGHT_INAPP = "user_bought_inapp";
    public static final String PREF_PUSHENABLED = "pref_pushenabled";
    public static final String USER_CHATACCESSTOKEN = "user_chataccesstoken";
    public static final String USER_ID_HISTORY = "user_id_history";
    public static final String NATIVE_AD_UNIT = "native_ad_unit";
    /**
     * These four values are upper case while the keys around them are lower snake_case; because
     * matching is exact, the case of the value must be kept as written.
     */
    public static final String CPM_LAST_KEYWORD = "CPM_LAST_KEYWORD";
    public static final String CPM_CURRENT_KEYWORD = "CPM_CURRENT_KEYWORD";
    public static final String CPM_TIMESTAMP = "CPM_TIMESTAMP";
    public static final String CPM_COUNT = "CPM_COUNT";

    /**
     * The stored text is "interstitial_adunit", without the "max" in the field name, so tracing
     * this entry means searching for the value string as well as the constant.
     */
    public static final String INTERSTITIAL_MAX_ADUNIT = "interstitial_adunit";

    public static final String REWARDED_MAX_ADUNIT = "rewarded_max_adunit";

    /**
     * The value adds an "android_" prefix that the field name lacks.
     */
    public static final String INTERSTITIAL_TIMEOUT = "android_interstitial_timeout";

    public static final String INTERSTITIAL_MAX_RETRY_INTERVALS = "interstitial_retry_intervals";

    public static final String REWARDED_MAX_RETRY_INTERVALS = "rewarded_max_retry_intervals";

    /**
     * The MAX and MIN variants differ in both field name and value, so they are two separate
     * entries and never overwrite each other.
     */
    public static final String INTERSTITIAL_LAST_SHOW_TIME_FOR_BACKGROUND_MAX = "interstitial_last_show_time_for_background_max";

    public static final String INTERSTITIAL_LAST_SHOW_TIME_FOR_BACKGROUND_MIN = "interstitial_last_show_time_for_background_min";

    public static final String USER_NAME = "user_name";
    public static final String PLAYER_ONLINE_COOLDOWN = "playerOnlineNotificationCooldown";
    public static final String LAST_CONFIG_PLAYER_ONLINE_SENT = "last_player_online_sent";
    public static final String LAST_TIME_APP_OPENED = "last_time_app_opened";
    public static final String CMP_ENABLED = "CMP_ENABLED";
    public static final String GDPR_MODAL_SHOWN = "gdpr_modal_shown";
    public static final String GDPR_MODAL_ACCEPTED_ONCE = "gdpr_modal_accepted_once";
    public static final String GDPR_LAST_CHECK_TIME = "gdpr_last_check_time";
    public static final String GDPR_SERVER_ASKING_FOR_CONSENT = "gdpr_server_asking_for_consent";
    /**
     * Changing any value here points code at a different entry; data written under the old text is
     * no longer reached through this constant.
     */
    public static final String REWARD_SCREEN_LOAD_TIMOUT = "reward_screen_load_time_out";
    public static final String LAST_CONFIG_LOAD_TIME = "lastConfigLoadTime";
    public static final String HAS_RESTORED_PURCHASES = "HAS_RESTORED_PURCHASES";
    public static final String COUNTRY_ID = "country_id";
    public static final String PLAYER_IS_PROFILE_COMPLETED = "player_isProfileCompleted";
    public static final String PLAYER_IS_NEW_FACEBOOK_CONNECT = "player_isNewFacebookConnect";
    public static final String BANNER_LAST_DATE = "banner_last_date";
    public static final String BANNER_DAILY_IMPRESSION_INDEX = "banner_daily_impression_index";
    public static final String BANNER_MAX_AD_UNIT = "banner_max_ad_unit";
    public static final String INTERSTITIAL_LAST_DATE = "interstitial_last_date";
    public static final String INTERSTITIAL_DAILY_IMPRESSION_INDEX = "interstitial_daily_impression_index";

    /**
     * Phone and tablet variants are separate keys, so a value saved under the phone key is not
     * seen under the tablet key. The RECTANGLE constants map to strings ending in "_square", not
     * "_rectangle".
     */
    public static final String AD_UNIT_PHONE_BANNER = "ad_unit_phone_banner";
    public static final String AD_UNIT_PHONE_INTERSTITIAL = "ad_unit_phone_interstitial";
    public static final String AD_UNIT_PHONE_RECTANGLE = "ad_unit_phone_square";
    public static final String AD_UNIT_TABLET_BANNER = "ad_unit_tablet_banner";
    public static final String AD_UNIT_TABLET_INTERSTITIAL = "ad_unit_tablet_interstitial";
    public static final String AD_UNIT_TABLET_RECTANGLE = "ad_unit_tablet_square";
    public static final String INTERSTITIAL_PHONE_DATA = "interstitial_phone_data";
    public static final String INTERSTITIAL_TABLET_DATA = "interstitial_tablet_data";
    public static final String RECTANGLE_PHONE_DATA = "rectangle_phone_data";
    public static final String RECTANGLE_TABLET_DATA = "rectangle_tablet_data";
    /**
     * All three invite-link values end in "_one_link", which the field names leave out.
     */
    public static final String INVITE_LINK_KEY = "invite_link_one_link";
    public static final String INVITE_LINK_USER_ID_KEY = "invite_link_user_id_one_link";
    public static final String INVITE_LINK_CULTURE = "invite_link_culture_one_link";

    public static final String AD_UNIT_PHONE_REWARDED = "ad_unit_phone_rewarded";
    public static final String AD_UNIT_TABLET_REWARDED = "ad_unit_tablet_rewarded";
    public static final String INTERSTITIAL_SHOW_RESULTS_PLACEMENT = "interstitial_show_results_placement";
    public static final String INTERSTITIAL_VUNGLE_PLACEMENTS = "interstitial_vungle_placements";
    public static final String INTERSTITIAL_JUST_SHOWN = "interstitial_just_shown";

    /**
     * This value is camelCase while CURRENT_GAME_MODE beside it is snake_case; the two conventions
     * are mixed throughout the class.
     */
    public static final String CURRENT_FACEBOOK_ID = "currentFacebookId";
    public static final String CURRENT_GAME_MODE = "current_game_mode";

    public static final String ADVERTISING_ID = "user_advertising_id";
    public static final String ADVERTISING_ID_LIMIT_TRACKING = "user_advertising_id_limit_tracking";

    public static final String KEY_VIBRATE_ENABLED = "vibrate_enabled";
    public static final String KEY_SOUND_ENABLED = "sound_enabled";
    public static final String KEY_LAST_TIME = "rate_alert_last_time";
    public static final String KEY_WIN_COUNT = "rate_alert_match_win_count";
    public static final String KEY_FLAG_SHOWED_FIRST_TIME = "rate_alert_showed_first";
    public static final String KEY_FLAG_NEVER = "rate_alert_flag_never";

    /**
     * DEVICE_ID and deviceId both hold "deviceId", so code using either name reads and writes the
     * same entry.
     */
    public static final String DEVICE_ID = "deviceId";
    public static final String deviceId = "deviceId";
    public static final String COIN_BALANCE = "coin_balance";
    public static final String SHOULD_INIT_VUNGLE = "ads_shouldInitVungle";
    public static final String SHOULD_INIT_ADCOLONY = "ads_shouldInitAdcolony";

    /**
     * Both values are spelled "interstial", not "interstitial", so a text search for
     * "interstitial" or the INTERSTITIAL_ prefix finds neither of these keys.
     */
    public static final String INTERSTITITAL_BACKGROUND_TIMEOUT = "interstial_background_timeout";
    public static final String SHOULD_SHOW_INTERSTITITAL = "should_show_interstial";

    /**
     * The field names in this group match their values exactly, unlike the upper-case naming used
     * elsewhere.
     */
    public static final String ABSOLUTE_ROUNDS_PLAYED = "absoluteRoundsPlayed";
    public static final String roundStreak = "roundStreak";
    public static final String myTurnMatchCount = "myTurnMatchCount";
    public static final String played_letters = "played_letters";

    public static final String SHOULD_SHOW_UNLOCKED_CATEGORY = "shouldShowUnlockedCategory";
    public static final String UNLOCKED_CATEGORY_LEVEL = "unlockedCategoryLevel";

    public static final String won_languages = "won_languages";

    public static final String LAST_PLAYED_CULTURE_ID = "lastPlayedCultureId";

    public static final String ROUNDS_PLAYED = "roundsPlayed";
    public static final String LAST_BACKGROUNG = "last_background";
    public static final String DID_SHOW_PROFILE_NAG_FROM_MENU = "didShowProfileNagFromMenu";

    /**
     * The value is "counter_games_started", not "counter_matches_started". The CLASSIC and ZEN
     * keys below extend that same string with a suffix, yet each is still its own entry.
     */
    public static final String COUNTER_MATCHES_STARTED = "counter_games_started";
    public static final String COUNTER_GAMES_STARTED_CLASSIC = "counter_games_started_classic";
    public static final String COUNTER_GAMES_STARTED_ZEN = "counter_games_started_zen";

    public static final String GOOGLE_SIGNEDIN = "google_signedin";

    public static final String CODY_PROMO_TIMESTAMP = "cody_promo_timestamp";
    public static final String SHOULD_CONNECT_TO_CHAT_SOCKET = "shouldConnectToChatSocket";
    public static final String CLICKED_CODY_DOWNLOAD = "clicked_cody_download";
    public static final String LANROLIX_8_JUST_COLLECTED = "lanrolix_8_just_collected";
    public static final String COMPLETED_GAME_PLAY = "completedGamePlay";
    public static final String ALARM_TIMESTAMPS = "alarmTimestamps";
    public static final String ALARM_SERVER_IDS = "alarmServerIDs";
    public static final String ALARM_TEXTS = "alarmTexts";
    public static final String message_count = "message_count";
    public static final String lastRunTime = "lastRunTime";
    public static final String update_dialog_timestamp = "update_dialog_timestamp";
    public static final String USER_SURVEY_VERSION = "user_survey_version";
    public static final String USER_SURVEY_LAST_SHOWN_DATE = "user_survey_last_shown_date";
    public static final String USER_SURVEY_WAS_EVER_SHOWN = "user_survey_was_ever_shown";
    public static final String firstRunTime = "firstRunTime";
    /**
     * The value "alreadyrun" shares none of the words in the field name, so search for the string
     * itself when tracing it.
     */
    public static final String HAS_ALREADY_RUN = "alreadyrun";

    public static final String PENDING_DYNAMIC_LINK = "PENDING_DYNAMIC_LINK";
    public static final String FACEBOOK_CONNECT_REWARD = "facebook_connect_reward";
    public static final String USER_PROFILE_PICTURE_ID = "user_profile_picture_id";

    public static final String REWARDED_COINS_VIDEO_TIMESTAMP = "rewardedCoinsVideoTimestamp";
    public static final String REWARDED_REVEAL_ANSWERS_TIMESTAMP = "rewardedRevealAnswersTimestamp";
    public static final String REWARDED_LIVES_VIDEO_TIMESTAMP = "rewardedLivesVideoTimestamp";
    public static final String REWARDER_LIVES_MODAL_SHOULD_SHOW = "rewarded_lives_modal_should_show";
    public static final String COIN_REWARD_AMOUNT = "coinRewardAmount";
    /**
     * The value reads "lastLifeId" while the field is LAST_LIVE_ID; callers must use the constant
     * to get the stored spelling.
     */
    public static final String LAST_LIVE_ID = "lastLifeId";
    /**
     * Each reward type has a CURRENT and MAX key. They are independent entries: the keys alone
     * impose no relation between them, so any bound is kept by the code that reads both.
     */
    public static final String CURRENT_VIEWS_COINS = "currentViewsCoins";
    public static final String MAX_VIEWS_COINS = "maxViewsCoins";
    public static final String CURRENT_VIEWS_REVEAL_ANSWERS = "currentViewsRevealAnswers";
    public static final String MAX_VIEWS_REVEAL_ANSWERS = "maxViewsRevealAnswers";
    public static final String CURRENT_VIEWS_LIVES = "currentViewsLives";
    public static final String MAX_VIEWS_LIVES = "maxViewsLives";
    public static final String NAG_PROFILE_LAST_EXHIBITION = "nagProfileLastExhibition";
    /**
     * These three values share the "consumeproductservice-" prefix with the coin-update broadcast
     * action registered in StopBaseActivity.
     */
    public static final String PRODUCT_KEY = "consumeproductservice-product-key";
    public static final String PRICE_KEY = "consumeproductservice-price-key";
    public static final String COIN_KEY = "consumeproductservice-coin-key";
    public static final String COMMUNITY_MODAL_WAS_EVER_SHOWN = "community_modal_was_ever_shown";
    public static final String COMMUNITY_MODAL_WAS_CLICKED = "community_modal_was_clicked";
    public static final String COMMUNITY_MODAL_LAST_SHOWED_DATE = "community_modal_last_showed_date";

    public static final String NOTIFICATION_PERMISSION_LAST_SHOWN_DATE = "NOTIFICATION_PERMISSION_LAST_SHOWN_DATE";

    // Rare Warning
    public static final String rare_warning = "rare_warning";

    public static final String messages = "messages";
    public static final String achievement_match_ids = "achievement_match_ids";
    public static final String match_message_count = "match_message_count";
    public static final String unseen_last_round_match_ids = "unseen_last_round_match_ids";

    public static final String CODY_REWARD_GRANTED = "cody_reward_granted";
    /**
     * The values "removeAds" and "zenUnlock" are short and carry no "user_" prefix, so they cannot
     * be found by that prefix.
     */
    public static final String USER_HAS_REMOVE_ADS = "removeAds";
    public static final String USER_HAS_ZEN_UNLOCK = "zenUnlock";
    public static final String ANALYTICS_ONE_HUNDRED_COINS_SENT = "analytics_one_hundred_coins_sent";
    public static final String TIKTOK_MODAL_LAST_SHOWN_DATE = "tiktok_modal_last_shown_date";
    public static final String TIKTOK_MODAL_WAS_EVER_SHOWN = "tiktok_modal_was_ever_shown";

    public static final String LAST_TIMED_REWARD_ERROR = "LAST_TIMED_REWARD_ERROR";

    public static final String REMOVE_ADS_PRICE = "removeAdsPrice";
    public static final String LIVES_CAP = "livesCap";
    public static final String MAX_COINS_CAP = "maxCoinsCap";
    /**
     * The stored text is "RWD_VIEW_COUNT", not a form of the field name.
     */
    public static final String REWARDED_VIDEO_COUNT = "RWD_VIEW_COUNT";
    public static final String REWARDED_HAS_STARTED_VIDEO = "rewardedads_has_started_video";

    /**
     * Every value in this group starts with "game_state_", so the entries can be found together by
     * that prefix. ONE_WORD_FLAGS and OPPONENT_ID add extra words ("category_", "new_game_") to
     * the stored text.
     */
    public static final String GAME_STATE_GAME_SOURCE = "game_state_game_source";
    public static final String GAME_STATE_MODE = "game_state_mode";
    public static final String GAME_STATE_CATEGORY_IDS = "game_state_category_ids";
    public static final String GAME_STATE_CATEGORY_NAMES = "game_state_category_names";
    public static final String GAME_STATE_ONE_WORD_FLAGS = "game_state_category_one_word_flags";
    public static final String GAME_STATE_LETTER = "game_state_letter";
    public static final String GAME_STATE_CULTURE_ID = "game_state_culture_id";
    public static final String GAME_STATE_REMATCH_ID = "game_state_rematch_id";
    public static final String GAME_STATE_OPPONENT_ID = "game_state_new_game_opponent_id";
    public static final String GAME_STATE_MATCH_RECORD = "game_state_match_record";
    public static final String GAME_STATE_HINTS_BOUGHT = "game_state_hints_bought";
    public static final String GAME_STATE_HINTS_LOADED = "game_state_hints_loaded";
    public static final String GAME_STATE_HINTS = "game_state_hints";
    public static final String GAME_STATE_HINTS_PRODUCT_IDS = "game_state_hints_product_ids";

    /**
     * All ten GUIDED_FIRST_ values start with "guided_first_", one key for each guided step.
     */
    public static final String GUIDED_FIRST_RUN = "guided_first_run";
    public static final String GUIDED_FIRST_MATCH_RESULT = "guided_first_match_result";
    public static final String GUIDED_FIRST_STOP_BY_OPPONENT = "guided_first_stop_by_opponent";
    public static final String GUIDED_FIRST_WRONG_ANSWER = "guided_first_wrong_answer";
    public static final String GUIDED_FIRST_HALF_ANSWER = "guided_first_half_answer";
    public static final String GUIDED_FIRST_CORRECT_ANSWER = "guided_first_correct_answer";
    public static final String GUIDED_FIRST_STOP = "guided_first_stop";
    public static final String GUIDED_FIRST_CONTINUE = "guided_first_continue";
    public static final String GUIDED_FIRST_GAME = "guided_first_game";
    public static final String GUIDED_FIRST_HINT = "guided_first_hint";
    /**
     * Despite its position, this key does not start with "guided_first_" and so falls outside that
     * prefix group.
     */
    public static final String REWARDED_COINS_COUNT_SPENT_COINS_ON_HINT = "rewarded_coins_count_spent_coins_on_hint";

    /**
     * Appends matchId to a fixed prefix, giving one key for each match. For example, matchId "42"
     * gives "HAS_REVEALD_ANSWERS_FOR_ID_42". String concatenation turns a null matchId into the
     * text "null", so all null callers share the key "HAS_REVEALD_ANSWERS_FOR_ID_null".
     */
    public static String getHasRevealdAnswersKey(String matchId) {
        return "HAS_REVEALD_ANSWERS_FOR_ID_" + matchId;
    }
}
