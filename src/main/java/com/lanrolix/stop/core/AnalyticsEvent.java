/*
 * Enumerates analytics events as constants, each carrying the strings that identify the event to
 * the analytics backends. A constant built with one argument sets only firebaseBaseName. A
 * constant built with two also sets appsFlyerBaseName, which can differ from the first: purchase
 * events, for instance, map to shop_ names. Code refers to the enum identifier, but the stored
 * strings are what get reported, and the two can differ; Rectangle_Request, for example, reports
 * as Rect_Request. A few names hold a %s placeholder and must be formatted before use.
 */
package com.lanrolix.stop.core;

/**
 * Each constant is a single shared instance, so its name fields are read wherever the event is
 * referenced. When adding an event, the choice of constructor alone decides whether it gets an
 * AppsFlyer name.
 */
public enum AnalyticsEvent {
    /**
     * Most constants pass their own identifier as the string, so renaming the identifier alone
     * does not change the reported name; the string argument has to change too.
     */
    About_Us("About_Us"),
    /**
     * The numeric suffixes 0 through 5 are part of the reported string. Nothing in this enum
     * computes them, so a value outside 0 to 5 has no constant.
     */
    Answers_Sent_0("Answers_Sent_0"),
    Answers_Sent_1("Answers_Sent_1"),
    Answers_Sent_2("Answers_Sent_2"),
    Answers_Sent_3("Answers_Sent_3"),
    Answers_Sent_4("Answers_Sent_4"),
    Answers_Sent_5("Answers_Sent_5"),
    Back_Home("Back_Home"),
    Categories_Group("Categories_Group"),
    Categories_Pick("Categories_Pick"),
    Challenge_Friends("Challenge_Friends"),
    Challenge_Friends_Invite("Challenge_Friends_Invite"),
    Chat_Send_Message("Chat_Send_Message"),
    Contact_Us("Contact_Us"),
    Continue("Continue"),
    Game_Start("Game_Start"),
    /**
     * Java identifiers cannot begin with a digit, so the identifier moves the number to the end
     * while both reported names keep it first: games_started_25 reports as 25_games_started to
     * Firebase and AppsFlyer alike.
     */
    games_started_25("25_games_started", "25_games_started"),
    games_started_50("50_games_started", "50_games_started"),
    Home_Chat("Home_Chat"),
    Home_Game_Accept_Pressed("Home_Game_Accept_Pressed"),
    Home_Game_Nudge_Pressed("Home_Game_Nudge_Pressed"),
    Home_Game_Play_Pressed("Home_Game_Play_Pressed"),
    Home_Game_Waiting_Pressed("Home_Game_Waiting_Pressed"),
    Home_Lives("Home_Lives"),
    Home_Menu("Home_Menu"),
    Home_New_Game("Home_New_Game"),
    Home_Shop_Coin_Icon("Home_Shop_Coin_Icon"),
    How_To_Play("How_To_Play"),
    Invite_Facebook("Invite_Facebook"),
    /**
     * Passing the same string twice gives identical Firebase and AppsFlyer names. Only the
     * presence of the second argument makes appsFlyerBaseName non-null.
     */
    Invite_Firebase("Invite_Firebase", "Invite_Firebase"),
    Invite_Close("Invite_Close"),
    Letter_Picked("Letter_Picked"),
    level_up("level_up", "level_up"),
    Lives_Ask_Friends("Lives_Ask_Friends"),
    Lives_Earn_a_Life("Lives_Earn_a_Life"),
    Lives_Empty("Lives_Empty"),
    Lives_Send_Lives_Friends("Lives_Send_Lives_Friends"),
    /**
     * Identifier and string diverge here: the identifier contains Ad_Smallarea but the reported
     * name is Match_Result_Smallarea, so searching reports by the identifier will not find it.
     */
    Match_Result_Ad_Smallarea("Match_Result_Smallarea"),

    Match_Score_Lives("Match_Score_Lives"),
    Menu_Achievements("Menu_Achievements"),
    Menu_Chat("Menu_Chat"),
    Menu_Contact("Menu_Contact"),
    Menu_How_To_Play("Menu_How_To_Play"),
    Menu_Help("Menu_Help"),
    Menu_Lives_Control("Menu_Lives_Control"),
    Menu_Settings("Menu_Settings"),
    Menu_Shop("Menu_Shop"),
    Menu_View_Profile("Menu_View_Profile"),
    Next_Round("Next_Round"),
    Play_Classic("Play_Classic"),
    Play_Classic_Selected("Play_Classic_Selected"),
    Play_Friends("Play_Friends"),
    Play_Normal_Game("Play_Normal_Game"),
    Play_Random("Play_Random"),
    Play_Zen("Play_Zen"),
    Play_Zen_Game("Play_Zen_Game"),
    Play_Zen_Selected("Play_Zen_Selected"),
    Privacy_Off("Privacy_Off"),
    Privacy_On("Privacy_On"),
    Push_Off("Push_Off"),
    Push_On("Push_On"),
    Receive_Lives_Accept("Receive_Lives_Accept"),
    Rematch("Rematch"),
    Report_User("Report_User"),
    Reward_Invalid_Request_Token("Reward_Invalid_Request_Token"),
    Reward_Left_Application("Reward_Left_Application"),
    Reward_Reward_Item_Generated("Reward_Reward_Item_Generated"),
    Reward_Video_Loaded("Reward_Video_Loaded"),
    Reward_Video_Opened("Reward_Video_Opened"),
    Interstitial_Request("Interstitial_Request"),
    Interstitial_Request_Failed("Interstitial_Request_Failed"),
    /**
     * Reported as Interstitial_Request_TimedOut, without the underscore that the identifier has
     * between Timed and Out.
     */
    Interstitial_Request_Timed_Out("Interstitial_Request_TimedOut"),
    Interstitial_Request_Success("Interstitial_Request_Success"),
    /**
     * Firebase gets Interstitial_Show while the AppsFlyer name is ad_interstitial_show, matching
     * the ad_ prefix used by the rectangle, rewarded and banner AppsFlyer names further down.
     */
    Interstitial_Show("Interstitial_Show", "ad_interstitial_show"),
    Interstitial_Show_SDK("Interstitial_Show_SDK"),
    Interstitial_Show_Failed_Null("Interstitial_Show_Failed_Null"),
    Interstitial_Show_Not_Ready("Interstitial_Show_Not_Ready"),
    Interstitial_Show_Count("Interstitial_Show_Count"),
    Interstitial_Closed("Interstitial_Closed"),
    Interstitial_Clicked("Interstitial_Clicked"),
    /**
     * Reported as Interstitial_All_Failed, with an underscore absent from the identifier.
     * Banner_AllFailed and Rectangle_AllFailed below follow the same pattern.
     */
    Interstitial_AllFailed("Interstitial_All_Failed"),


    InterBckp_Request("InterBckp_Request"),
    InterBckp_Request_Success("InterBckp_Request_Success"),
    InterBckp_Request_Failed("InterBckp_Request_Failed"),
    InterBckp_Show("InterBckp_Show"),
    InterBckp_Show_SDK("InterBckp_Show_SDK"),
    InterBckp_Clicked("InterBckp_Clicked"),
    InterBckp_Closed("InterBckp_Closed"),
    InterBckp_Request_TimedOut("InterBckp_Request_TimedOut"),
    Banner_Request("Banner_Request"),
    Banner_Request_Failed("Banner_Request_Failed"),
    Banner_Request_Success("Banner_Request_Success"),
    Banner_Request_Success_Late("Banner_Request_Success_Late"),
    Banner_Clicked("Banner_Clicked"),
    Banner_AllFailed("Banner_All_Failed"),

    /**
     * Every Rectangle_ constant reports under the shorter Rect_ prefix, so Rectangle_Clicked is
     * sent as Rect_Clicked.
     */
    Rectangle_Request("Rect_Request"),
    Rectangle_Request_Failed("Rect_Request_Failed"),
    /**
     * This is the only Rectangle_ constant with an AppsFlyer name, ad_rectangle_show; the other
     * Rect_ events leave appsFlyerBaseName null.
     */
    Rectangle_Request_Success("Rect_Request_Success", "ad_rectangle_show"),
    Rectangle_Request_Success_Late("Rect_Request_Success_Late"),
    Rectangle_Clicked("Rect_Clicked"),
    Rectangle_AllFailed("Rect_All_Failed"),


    Selected_Category("Selected_Category"),
    Share_Match_Result("Share_Match_Result"),
    Shop_Earn_a_Life("Shop_Earn_a_Life"),
    Sign_Out("Sign_Out"),
    Skip_Tour("Skip_Tour"),
    Sound_Off("Sound_Off"),
    Sound_On("Sound_On"),
    Spin("Spin"),
    Stop_Triggered("Stop_Triggered"),
    Summary_Stop_Game_Time("Summary_Stop_Game_Time"),
    Unlock_Hint("Unlock_Hint"),
    Unlock_Item_Choose_One("Unlock_Item_Choose_One"),
    Unlock_Item_Shuffle_All("Unlock_Item_Shuffle_All"),
    Unlock_Item_Shuffle_One("Unlock_Item_Shuffle_One"),
    Unlock_Item_Summary("Unlock_Item_Summary"),
    Unlock_Respin("Unlock_Respin"),
    Unlock_Summary("Unlock_Summary"),
    Vibrate_Off("Vibrate_Off"),
    Vibrate_On("Vibrate_On"),
    View_Achievements("View_Achievements"),
    View_Categories("View_Categories"),
    View_Challenge_Friends("View_Challenge_Friends"),
    View_Complete_Results("View_Complete_Results"),
    View_Gameplay("View_Gameplay"),
    View_Group_Categories("View_Group_Categories"),
    View_Home("View_Home"),
    View_Individual_Results("View_Individual_Results"),
    View_Invite_Friends("View_Invite_Friends", "View_Invite_Friends"),
    View_Letter_Selected("View_Letter_Selected"),
    View_Lives_Full("View_Lives_Full"),
    View_Match_Score("View_Match_Score"),
    View_Round_Results("View_Round_Results"),
    View_Select_Letter("View_Select_Letter"),
    View_Settings("View_Settings"),
    View_Shop("View_Shop"),
    View_Start_Game("View_Start_Game"),
    View_Stop_Splash_1p("View_Stop_Splash_1p"),
    View_Stop_Splash_2p("View_Stop_Splash_2p"),
    View_Chat_Messages_Screen("View_Chat_Messages_Screen"),
    View_Tour_Screen_1("View_Tour_Screen_1"),
    View_Tour_Screen_2("View_Tour_Screen_2"),
    View_Tour_Screen_3("View_Tour_Screen_3"),
    View_Tour_Screen_4("View_Tour_Screen_4"),
    View_Tour_Screen_5("View_Tour_Screen_5"),
    View_Tour_Screen_6("View_Tour_Screen_6"),
    /**
     * Purchase events pair a Firebase name built from the product key with a different AppsFlyer
     * name. For example, Item_Purchased_Coins_Pacote_1 yields firebaseBaseName
     * Purchase_stopcoinspacote1 and appsFlyerBaseName shop_coins_60.
     */
    Item_Purchased_Coins_Pacote_1("Purchase_stopcoinspacote1", "shop_coins_60"),
    Item_Purchased_Coins_Pacote_2("Purchase_stopcoinspacote2", "shop_coins_160"),
    Item_Purchased_Coins_Pacote_3("Purchase_stopcoinspacote3", "shop_coins_350"),
    Item_Purchased_Coins_Pacote_4("Purchase_stopcoinspacote4", "shop_coins_770"),
    Item_Purchased_Coins_Pacote_5("Purchase_stopcoinspacote5", "shop_coins_2200"),
    Item_Purchased_Remove_Ads("Purchase_stopremoveads", "shop_remove_ads"),
    Item_Purchased_Vidas_Infinitos("Purchase_stopvidasinfinitos", "shop_unlimited_lives"),
    Item_Purchased_Vidas_Recharge("Purchase_stopvidasrecharge", "shop_restore_lives"),
    Item_Purchased_Zen("Purchase_stopzen", "shop_zen_mode"),
    // Names containing %s are format templates
    Our_Games_VARIABLE("Our_Games_%s"),
    /**
     * The template takes one argument. For example,
     * String.format(Reward_Video_Failed_Code_VARIABLE.firebaseBaseName, 3) yields
     * Reward_Video_Failed_Code_3.
     */
    Reward_Video_Failed_Code_VARIABLE("Reward_Video_Failed_Code_%s"),
    /**
     * This is a template too, even though its identifier lacks the VARIABLE suffix, so the suffix
     * cannot be relied on to find every name that holds %s.
     */
    Reward_Unknown_Request_Status("Reward_Unknown_%s"),
    Rewarded_Lives("Rewarded_Lives"),
    Rewarded_Lives_Started("Rewarded_Lives_Started"),
    Rewarded_Lives_Failed_Load("Rewarded_Lives_Failed_Load"),
    Rewarded_Lives_Ended("Rewarded_Lives_Ended"),
    Rewarded_Lives_Reward_Applied("Rewarded_Lives_Reward_Applied"),
    Rewarded_Coins("Rewarded_Coins"),
    Rewarded_Coins_Started("Rewarded_Coins_Started"),
    Rewarded_Coins_Failed_Load("Rewarded_Coins_Failed_Load"),
    Rewarded_Coins_Ended("Rewarded_Coins_Ended"),
    Rewarded_Coins_Reward_Applied("Rewarded_Coins_Reward_Applied"),
    Rewarded_Reward_Too_Many("Rewarded_Reward_Too_Many"),
    Rewarded_Reward_Error("Rewarded_Reward_Error"),
    /**
     * Shop_%s takes one argument, so String.format(Shop_VARIABLE.firebaseBaseName, "Zen") gives
     * Shop_Zen.
     */
    Shop_VARIABLE("Shop_%s"),
    Invite_Received_Firebase("Invite_Received_Firebase"),

    Cody_Modal_Show("Cody_Modal_Show"),
    Cody_Modal_Close("Cody_Modal_Close"),
    Cody_Modal_Click("Cody_Modal_Click"),
    Cody_Modal_Reward("Cody_Modal_Reward"),
    loading_demorado_7s("loading_demorado_7s"),

    one_hundred_coins("one_hundred_coins"),
    /**
     * The reached_level constants exist only for levels 5, 10, 30, 50 and 100, each with the same
     * Firebase and AppsFlyer name. Any other level has no dedicated constant.
     */
    reached_level_5("reached_level_5", "reached_level_5"),
    reached_level_10("reached_level_10", "reached_level_10"),
    reached_level_30("reached_level_30", "reached_level_30"),
    reached_level_50("reached_level_50", "reached_level_50"),
    reached_level_100("reached_level_100", "reached_level_100"),

    report_word("report_word"),
    report_word_canceled("report_word_canceled"),
    report_word_invalid("report_word_invalid"),
    report_word_offensive("report_word_offensive"),
    report_word_valid("report_word_valid"),
    out_of_balance("out_of_balance"),
    new_game("new_game"),


    /**
     * From here on several identifiers are capitalized while their strings are lower-case;
     * Insta_Challenge_Share, for example, reports as insta_challenge_share.
     */
    Insta_Challenge_Share("insta_challenge_share"),
    Insta_Match_Share("insta_match_share"),

    Connect_To_Facebook("connect_to_facebook"),
    /**
     * The string drops the underscores between words, giving modal_connecttofacebook rather than
     * modal_connect_to_facebook. Settings_Connect_To_Facebook does the same.
     */
    Modal_Connect_To_Facebook("modal_connecttofacebook"),
    Settings_Connect_To_Facebook("settings_connecttofacebook"),

    Facebook_Connected_Coins("facebook_connected_coins"),

    Push_Permission_Enabled("push_permission_enabled"),
    Push_Permission_Denied("push_permission_denied"),

    Interstitial_Results_Show("interstitial_results_show"),
    Interstitial_Ready("Interstitial_Ready"),
    Interstitial_NotReady("Interstitial_NotReady"),
    Interstitial_PresentedAfterNotReady("Interstitial_NotReady"),
    Interstitial_Results_Show_Count("interstitial_results_show_count"),
    Push_Session_Started("push_session_started"),

    /**
     * Among the First_ constants from here through First_Back_To_Home, only first_new_game and
     * first_game_finished carry AppsFlyer names; the rest set only firebaseBaseName.
     */
    First_New_Game("first_new_game", "first_new_game"),
    First_Spin("first_spin"),
    First_Round_Finished("first_round_finished"),
    First_Hint("first_hint"),
    First_Respin("first_respin"),
    First_Game_Finished("first_game_finished", "first_game_finished"),
    First_Stop("first_stop"),
    First_Choose_One("first_choose_one"),
    First_Shuffle_All("first_shuffle_all"),
    First_Shuffle_One("first_shuffle_one"),
    First_Back_To_Home("first_back_to_home"),
    /**
     * The round milestones have Firebase names only. The game milestones that follow, second
     * through tenth, send the same string to both backends.
     */
    Second_Round_Started("second_round_started"),
    Third_Round_Started("third_round_started"),
    Fifth_Round_Started("fifth_round_started"),
    Seventh_Round_Started("seventh_round_started"),
    Second_Game_Started("second_game_started", "second_game_started"),
    Third_Game_Started("third_game_started", "third_game_started"),
    Fifth_Game_Started("fifth_game_started", "fifth_game_started"),
    Seventh_Game_Started("seventh_game_started", "seventh_game_started"),
    Tenth_Game_Started("tenth_game_started", "tenth_game_started"),

    /**
     * These four first-time events each send one string to both backends, unlike
     * First_Game_Answered and First_RoundReceived_Started below, which are Firebase-only.
     */
    First_Lives_Empty("first_lives_empty", "first_lives_empty"),
    First_Rewarded_Live_Watched("first_rewarded_live_watched", "first_rewarded_live_watched"),
    First_Out_Of_Coins("first_out_of_coins", "first_out_of_coins"),
    First_Rewarded_Coins_Watched("first_rewarded_coins_watched", "first_rewarded_coins_watched"),

    First_Game_Answered("first_game_answered"),
    First_RoundReceived_Started("first_roundreceived_started"),

    /**
     * Each plcmt_ group repeats suffixes such as appeared, appeared_count, appeared_failed, show,
     * watched, closed and applied. The sets differ: answer, dbl and modal_rwdlives have skip,
     * while coins and lives have fail_not_rdy and fail_no_net. A new placement cannot assume a
     * given suffix exists.
     */
    plcmt_answer_appeared("plcmt_answer_appeared"),
    plcmt_answer_appeared_count("plcmt_answer_appeared_count"),
    plcmt_answer_appeared_failed("plcmt_answer_appeared_failed"),
    plcmt_answer_show("plcmt_answer_show"),
    plcmt_answer_watched("plcmt_answer_watched"),
    plcmt_answer_applied("plcmt_answer_applied"),
    plcmt_answer_closed("plcmt_answer_closed"),
    plcmt_answer_skip("plcmt_answer_skip"),

    plcmt_dbl_appeared_count("plcmt_dbl_appeared_count"),
    plcmt_dbl_appeared("plcmt_dbl_appeared"),
    plcmt_dbl_appeared_failed("plcmt_dbl_appeared_failed"),
    plcmt_dbl_show("plcmt_dbl_show"),
    plcmt_dbl_skip("plcmt_dbl_skip"),
    plcmt_dbl_watched("plcmt_dbl_watched"),
    plcmt_dbl_closed("plcmt_dbl_closed"),
    plcmt_dbl_applied("plcmt_dbl_applied"),


    modal_timed_reward_appeared("modal_timed_reward_appeared"),
    modal_timed_reward_collected("modal_timed_reward_collected"),


    modal_review_request_appeared("modal_review_request_appeared"),
    modal_review_request_pressed_yes("modal_review_request_pressed_yes"),
    modal_review_request_pressed_no("modal_review_request_pressed_no"),
    modal_review_request_email_yes("modal_review_request_email_yes"),
    modal_review_request_email_no("modal_review_request_email_no"),
    modal_review_request_store_yes("modal_review_request_store_yes"),
    modal_review_request_store_no("modal_review_request_store_no"),
    modal_review_request_store_remindmelater("modal_review_request_store_remindmelater"),

    /**
     * This group has no skip constant, unlike the answer and dbl placements above.
     */
    plcmt_results_rwd_coins_appeared_count("plcmt_results_rwd_coins_appeared_count"),
    plcmt_results_rwd_coins_appeared("plcmt_results_rwd_coins_appeared"),
    plcmt_results_rwd_coins_appeared_failed("plcmt_results_rwd_coins_appeared_failed"),
    plcmt_results_rwd_coins_applied("plcmt_results_rwd_coins_applied"),
    plcmt_results_rwd_coins_closed("plcmt_results_rwd_coins_closed"),
    plcmt_results_rwd_coins_watched("plcmt_results_rwd_coins_watched"),
    plcmt_results_rwd_coins_show("plcmt_results_rwd_coins_show"),

    modal_ask_friends("modal_ask_friends"),
    modal_purchase_stopvidasinfinitos("modal_purchase_stopvidasinfinitos"),
    modal_purchase_stopvidasrecharge("modal_purchase_stopvidasrecharge"),
    plcmt_modal_rwdlives_applied("plcmt_modal_rwdlives_applied"),
    plcmt_modal_rwdlives_closed("plcmt_modal_rwdlives_closed"),
    plcmt_modal_rwdlives_watched("plcmt_modal_rwdlives_watched"),
    plcmt_modal_rwdlives_skip("plcmt_modal_rwdlives_skip"),

    plcmt_modal_rwdlives_appeared_failed("plcmt_modal_rwdlives_appeared_failed"),
    plcmt_modal_rwdlives_appeared("plcmt_modal_rwdlives_appeared"),
    plcmt_modal_rwdlives_appeared_count("plcmt_modal_rwdlives_appeared_count"),
    plcmt_modal_rwdlives_show("plcmt_modal_rwdlives_show"),
    /**
     * Only the modal_rwdlives group has the appeared_late, appeared_latefailed and timeout
     * variants.
     */
    plcmt_modal_rwdlives_appeared_late("plcmt_modal_rwdlives_appeared_late"),
    plcmt_modal_rwdlives_appeared_latefailed("plcmt_modal_rwdlives_appeared_latefailed"),

    plcmt_modal_rwdlives_timeout("plcmt_modal_rwdlives_timeout"),

    modal_out_of_lives("modal_out_of_lives"),
    retained_7_days("retained_7_days"),

    /**
     * The coins and lives groups that follow are parallel: the same nine suffixes, differing only
     * in the placement word.
     */
    plcmt_coins_appeared("plcmt_coins_appeared"),
    plcmt_coins_appeared_count("plcmt_coins_appeared_count"),
    plcmt_coins_appeared_failed("plcmt_coins_appeared_failed"),
    plcmt_coins_fail_not_rdy("plcmt_coins_fail_not_rdy"),
    plcmt_coins_fail_no_net("plcmt_coins_fail_no_net"),
    plcmt_coins_show("plcmt_coins_show"),
    plcmt_coins_watched("plcmt_coins_watched"),
    plcmt_coins_closed("plcmt_coins_closed"),
    plcmt_coins_applied("plcmt_coins_applied"),

    plcmt_lives_appeared("plcmt_lives_appeared"),
    plcmt_lives_appeared_count("plcmt_lives_appeared_count"),
    plcmt_lives_appeared_failed("plcmt_lives_appeared_failed"),
    plcmt_lives_fail_not_rdy("plcmt_lives_fail_not_rdy"),
    plcmt_lives_fail_no_net("plcmt_lives_fail_no_net"),
    plcmt_lives_show("plcmt_lives_show"),
    plcmt_lives_watched("plcmt_lives_watched"),
    plcmt_lives_closed("plcmt_lives_closed"),
    plcmt_lives_applied("plcmt_lives_applied"),

    rwd_closed("rwd_closed"),
    rwd_clicked("rwd_clicked"),
    rwd_watched("rwd_watched"),
    rwd_applied("rwd_applied"),
    rwd_request("rwd_request"),
    rwd_3("rwd_3"),
    rwd_request_success("rwd_request_success"),
    rwd_request_failed("rwd_request_failed"),
    rwd_show_count("rwd_show_count"),
    rwd_show("rwd_show"),
    rwd_show_failed_sdk("rwd_show_failed_sdk"),
    rwd_show_failed_null("rwd_show_failed_null"),
    rwd_show_not_ready("rwd_show_not_ready"),
    /**
     * This is the only rwd_ constant with an AppsFlyer name, ad_rewarded_opened; the other rwd_
     * events are Firebase-only.
     */
    rwd_started_playing("rwd_started_playing", "ad_rewarded_opened"),


    /**
     * plcmt_native_show sends the same string to both backends. Every other native constant is
     * Firebase-only.
     */
    plcmt_native_show("plcmt_native_show", "plcmt_native_show"),
    plcmt_native_show_count("plcmt_native_show_count"),
    plcmt_native_fail("plcmt_native_fail"),
    native_all_failed("native_all_failed"),
    native_clicked("native_clicked"),
    native_request("native_request"),
    native_request_failed("native_request_failed"),
    native_request_success("native_request_success"),
    native_request_success_late("native_request_success_late"),
    native_show("native_show"),
    native_show_count("native_show_count"),
    native_show_failed_null("native_show_failed_null"),
    native_show_not_ready("native_show_not_ready"),

    banner_show_count("banner_show_count"),
    /**
     * These lower-case banner_ strings differ in case from the earlier Banner_ constants
     * (banner_request versus Banner_Request), so the two groups report distinct names.
     */
    banner_request("banner_request"),
    banner_request_success("banner_request_success"),
    banner_request_failed("banner_request_failed"),
    banner_all_failed("banner_all_failed"),
    /**
     * banner_show and banner_show_refresh share the AppsFlyer name ad_banner_show while keeping
     * separate Firebase names, so the two merge on the AppsFlyer side only.
     */
    banner_show("banner_show", "ad_banner_show"),
    banner_show_failed("banner_show_failed"),
    banner_show_refresh("banner_show_refresh", "ad_banner_show"),
    banner_show_failed_refresh("banner_show_failed_refresh"),
    banner_request_refresh("banner_request_refresh"),
    banner_request_success_refresh("banner_request_success_refresh"),
    banner_request_failed_refresh("banner_request_failed_refresh"),

    CategoryAnswered("CategoryAnswered"),
    CategoryAnswered_Blank("CategoryAnswered_Blank"),
    CategoryAnswered_Correct("CategoryAnswered_Correct"),
    CategoryAnswered_Wrong("CategoryAnswered_Wrong"),
    CategoryAnswered_Half("CategoryAnswered_Half"),

    banner_connecttofacebook("banner_connecttofacebook"),
    anniversary_banner_show("anniversary_banner_show"),
    anniversary_banner_click("anniversary_banner_click"),
    anniversary_modal_collect("anniversary_modal_collect"),
    anniversary_modal_close("anniversary_modal_close"),

    othergames_banner_show("othergames_banner_show"),
    othergames_banner_click("othergames_banner_click"),
    othergames_modal_close("othergames_modal_close"),

    /**
     * ads_anywhere constants exist for 10, 20, 30 and 50. The once variants that follow exist for
     * 20, 30, 50, 75 and 100. Each sends one string to both backends.
     */
    ads_anywhere_10("ads_anywhere_10", "ads_anywhere_10"),
    ads_anywhere_20("ads_anywhere_20", "ads_anywhere_20"),
    ads_anywhere_30("ads_anywhere_30", "ads_anywhere_30"),
    ads_anywhere_50("ads_anywhere_50", "ads_anywhere_50"),

    ads_anywhere_20_once("ads_anywhere_20_once", "ads_anywhere_20_once"),
    ads_anywhere_30_once("ads_anywhere_30_once", "ads_anywhere_30_once"),
    ads_anywhere_50_once("ads_anywhere_50_once", "ads_anywhere_50_once"),
    ads_anywhere_75_once("ads_anywhere_75_once", "ads_anywhere_75_once"),
    ads_anywhere_100_once("ads_anywhere_100_once", "ads_anywhere_100_once"),

    Shop_RestorePurchases("Shop_RestorePurchases"),
    ItemRestored_Stop_Remove_Ads("ItemRestored_Stop_Remove_Ads"),
    ItemRestored_Stop_Vidas_Infinitos("ItemRestored_Stop_Vidas_Infinitos"),

    Community_Show("Community_Show"),
    Community_Close("Community_Close"),
    Community_Facebook("Community_Facebook"),
    Community_Discord("Community_Discord"),

    Menu_Facebook("Menu_Facebook"),
    Menu_Discord("Menu_Discord"),

    Community_First_Show("Community_First_Show"),
    Community_First_Close("Community_First_Close"),
    Community_First_Facebook("Community_First_Facebook"),
    Community_First_Discord("Community_First_Discord"),

    /**
     * Constants exist only for the values 25, 50, 100 and 150, each sending one string to both
     * backends.
     */
    gameplay_complete_25("gameplay_complete_25", "gameplay_complete_25"),
    gameplay_complete_50("gameplay_complete_50", "gameplay_complete_50"),
    gameplay_complete_100("gameplay_complete_100", "gameplay_complete_100"),
    gameplay_complete_150("gameplay_complete_150", "gameplay_complete_150"),

    /**
     * shop_plan sends its name to both backends, while the TiktokLive_ events that follow are
     * Firebase-only.
     */
    shop_plan("shop_plan", "shop_plan"),
    TiktokLive_Show("TiktokLive_Show"),
    TiktokLive_Close("TiktokLive_Close"),
    TiktokLive_Join("TiktokLive_Join"),

    TiktokLive_First_Show("TiktokLive_First_Show"),
    TiktokLive_First_Close("TiktokLive_First_Close"),
    TiktokLive_First_Join("TiktokLive_First_Join"),

    /**
     * ad_show sends the same string to both backends.
     */
    ad_show("ad_show", "ad_show"),

    UserSurvey_Show("UserSurvey_Show"),
    UserSurvey_Close("UserSurvey_Close"),
    UserSurvey_Participate("UserSurvey_Participate"),

    UserSurvey_First_Show("UserSurvey_First_Show"),
    UserSurvey_First_Close("UserSurvey_First_Close"),
    UserSurvey_First_Participate("UserSurvey_First_Participate"),

    cmp_answered("cmp_answered"),
    /**
     * The semicolon after this constant ends the constant list and separates it from the fields
     * and constructors, so new constants must go before it.
     */
    cmp_accept_all("cmp_accept_all");

    public String flurryBaseName;
    /**
     * Both constructors set this field, so it starts non-null for every constant here. It is
     * public and non-final, and each constant is one shared instance, so an assignment anywhere
     * changes the name process-wide.
     */
    public String firebaseBaseName;
    /**
     * This field is null unless the two-argument constructor was used, so readers must check for
     * null before using it.
     */
    public String appsFlyerBaseName;

    /**
     * Leaves appsFlyerBaseName at its default null, which marks the event as having no AppsFlyer
     * name.
     */
    AnalyticsEvent(String eventName) {
        firebaseBaseName = eventName;
    }

    // Events with a second name are also reported to AppsFlyer
    AnalyticsEvent(String eventName, String appsFlyerName) {
        // Both names are stored as given, with no check that appsFlyerName is non-null or differs
        // from eventName; many constants pass the same string for both.
        firebaseBaseName = eventName;
        appsFlyerBaseName = appsFlyerName;
    }

}
