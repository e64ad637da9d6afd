/*
 * Builds the app's object graph with the Dagger runtime and fills the members of screens,
 * controllers, managers and server request objects with their collaborators. A caller gets a
 * Builder, supplies an AndroidModule and a StopModule, and calls build(). build() creates one
 * StopComponentImpl, whose constructor wires every Provider field once in initialize. Each public
 * inject overload then forwards to a private injectX helper, which reads those providers and sets
 * members through the matching MembersInjector. Providers wrapped in DoubleCheck hand out one
 * instance per component, so all injected objects that ask for them share the same persistence
 * store, HTTP wrapper and request objects. The small helper methods, by contrast, build a new use
 * case or controller on every call.
 */
package com.lanrolix.stop.module;

import android.app.Application;

import com.velbevel.cclib.framework.FrameworkModule;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.StopApplication_MembersInjector;
import com.lanrolix.stop.activity.achievements.AchievementsController;
import com.lanrolix.stop.activity.categoryselection.CategorySelectionController;
import com.lanrolix.stop.activity.categoryselection.CategorySelectionController_MembersInjector;
import com.lanrolix.stop.activity.categoryselection.categorypicker.CategoryPickerController;
import com.lanrolix.stop.activity.categoryselection.categorypicker.CategoryPickerController_MembersInjector;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionViewModel;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionViewModel_MembersInjector;
import com.lanrolix.stop.activity.chat.ChatController;
import com.lanrolix.stop.activity.chat.ChatController_MembersInjector;
import com.lanrolix.stop.activity.countdown.CountdownController;
import com.lanrolix.stop.activity.countdown.CountdownController_MembersInjector;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixCoinsCollectController;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixCoinsCollectController_MembersInjector;
import com.lanrolix.stop.activity.friends.FriendItem;
import com.lanrolix.stop.activity.friends.FriendsAdapter;
import com.lanrolix.stop.activity.friends.FriendsController;
import com.lanrolix.stop.activity.friends.FriendsController_MembersInjector;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.game.GameActivity_MembersInjector;
import com.lanrolix.stop.activity.game.GameController;
import com.lanrolix.stop.activity.game.GameController_MembersInjector;
import com.lanrolix.stop.activity.gdpr.GDPRController;
import com.lanrolix.stop.activity.gdpr.GDPRController_MembersInjector;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.intro.IntroController;
import com.lanrolix.stop.activity.intro.IntroController_MembersInjector;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerController;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerController_MembersInjector;
import com.lanrolix.stop.activity.managedata.ManageDataActivity;
import com.lanrolix.stop.activity.managedata.eraseaccount.EraseAccountDialogViewModel;
import com.lanrolix.stop.activity.managedata.eraseaccount.EraseAccountDialogViewModel_MembersInjector;
import com.lanrolix.stop.activity.matches.CommunityDialogActivity;
import com.lanrolix.stop.activity.matches.CommunityDialogController;
import com.lanrolix.stop.activity.matches.CommunityDialogController_MembersInjector;
import com.lanrolix.stop.activity.matches.AchievementsBar;
import com.lanrolix.stop.activity.matches.AchievementsBar_MembersInjector;
import com.lanrolix.stop.activity.matches.LeftDrawer;
import com.lanrolix.stop.activity.matches.LeftDrawer_MembersInjector;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity_MembersInjector;
import com.lanrolix.stop.activity.matches.LivesDialogController;
import com.lanrolix.stop.activity.matches.LivesDialogController_MembersInjector;
import com.lanrolix.stop.activity.matches.MatchItem;
import com.lanrolix.stop.activity.matches.MatchesController;
import com.lanrolix.stop.activity.matches.MatchesController_MembersInjector;
import com.lanrolix.stop.activity.matches.friendlist.FriendList;
import com.lanrolix.stop.activity.matches.friendlist.FriendList_MembersInjector;
import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity;
import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity_MembersInjector;
import com.lanrolix.stop.activity.matchresult.MatchResultController;
import com.lanrolix.stop.activity.matchresult.MatchResultController_MembersInjector;
import com.lanrolix.stop.activity.newgame.NewGameController;
import com.lanrolix.stop.activity.newgame.NewGameController_MembersInjector;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity_MembersInjector;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity_MembersInjector;
import com.lanrolix.stop.activity.roundresult.RoundResultController;
import com.lanrolix.stop.activity.roundresult.RoundResultController_MembersInjector;
import com.lanrolix.stop.activity.settings.SettingsController;
import com.lanrolix.stop.activity.settings.SettingsController_MembersInjector;
import com.lanrolix.stop.activity.shop.ShopController;
import com.lanrolix.stop.activity.shop.ShopController_MembersInjector;
import com.lanrolix.stop.activity.themeselection.ThemeSelectionController;
import com.lanrolix.stop.activity.themeselection.ThemeSelectionController_MembersInjector;
import com.lanrolix.stop.activity.tiktok.TikTokDialogActivity;
import com.lanrolix.stop.activity.tiktok.TikTokDialogActivity_MembersInjector;
import com.lanrolix.stop.activity.tiktok.TikTokDialogController;
import com.lanrolix.stop.activity.timedreward.TimedRewardController;
import com.lanrolix.stop.activity.timedreward.TimedRewardController_MembersInjector;
import com.lanrolix.stop.activity.usersurvey.UserSurveyActivity;
import com.lanrolix.stop.activity.usersurvey.UserSurveyActivity_MembersInjector;
import com.lanrolix.stop.activity.usersurvey.UserSurveyController;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.AchievementsManager_MembersInjector;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.Analytics_MembersInjector;
import com.lanrolix.stop.core.AnonymousAnalytics;
import com.lanrolix.stop.core.RateThisApp;
import com.lanrolix.stop.core.RateThisApp_MembersInjector;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.Session_MembersInjector;
import com.lanrolix.stop.core.TextService;
import com.lanrolix.stop.core.TextService_MembersInjector;
import com.lanrolix.stop.core.ads.AppLovingInitializer;
import com.lanrolix.stop.core.ads.BannerMax;
import com.lanrolix.stop.core.ads.BannerMax_MembersInjector;
import com.lanrolix.stop.core.ads.InterstitialMax;
import com.lanrolix.stop.core.ads.InterstitialMax_MembersInjector;
import com.lanrolix.stop.core.ads.rewarded.RewardClaimer;
import com.lanrolix.stop.core.ads.rewarded.RewardClaimer_MembersInjector;
import com.lanrolix.stop.core.ads.rewarded.StopRewardedAd;
import com.lanrolix.stop.core.ads.rewarded.StopRewardedAd_MembersInjector;
import com.lanrolix.stop.core.billing.ConsumeProductService;
import com.lanrolix.stop.core.billing.ConsumeProductService_MembersInjector;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.billing.StopBillingManager_MembersInjector;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.ChatManager_MembersInjector;
import com.lanrolix.stop.core.chat.serverapi.BaseChatRequest;
import com.lanrolix.stop.core.chat.serverapi.BaseChatRequest_MembersInjector;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupArchive;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageList;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageSend;
import com.lanrolix.stop.core.chat.serverapi.ChatUserFriends;
import com.lanrolix.stop.core.chat.serverapi.ChatUserLogin;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.FacebookManager_LoginCallback_MembersInjector;
import com.lanrolix.stop.core.facebook.FacebookPlayerLogin;
import com.lanrolix.stop.core.facebook.FbActivity_MembersInjector;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper_MembersInjector;
import com.lanrolix.stop.core.serverapi.AnalyticsTrackA;
import com.lanrolix.stop.core.serverapi.BaseRequest;
import com.lanrolix.stop.core.serverapi.BaseRequest_MembersInjector;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.CultureList;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.GdprAccept;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchGiveCoins;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.MatchReportWord;
import com.lanrolix.stop.core.serverapi.NotificationList;
import com.lanrolix.stop.core.serverapi.Nudge;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerCodyCoins;
import com.lanrolix.stop.core.serverapi.PlayerConsumeProduct;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoins;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoinsAvailable;
import com.lanrolix.stop.core.serverapi.PlayerGDPRPurge;
import com.lanrolix.stop.core.serverapi.PlayerLife;
import com.lanrolix.stop.core.serverapi.PlayerListFriends;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.PlayerRegister;
import com.lanrolix.stop.core.serverapi.PlayerReport;
import com.lanrolix.stop.core.serverapi.PlayerUnlockProduct;
import com.lanrolix.stop.core.serverapi.RandomMatchList;
import com.lanrolix.stop.core.serverapi.Settings;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.TextoList;
import com.lanrolix.stop.core.serverapi.TipList;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.PlayerAdd;
import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;
import com.lanrolix.stop.core.serverapi.social.PlayerFriends;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.serverapi.social.PlayerRemove;
import com.lanrolix.stop.core.serverapi.social.PlayerSearch;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.serverapi.social.PlayerUpdate;
import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectDoubleReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerGetReward;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.core.sound.SoundManager_MembersInjector;
import com.lanrolix.stop.core.timebombs.Scheduler;
import com.lanrolix.stop.core.timebombs.Scheduler_MembersInjector;
import com.lanrolix.stop.core.timebombs.TimeBombController;
import com.lanrolix.stop.core.timebombs.TimeBombController_MembersInjector;
import com.lanrolix.stop.core.timedreward.TimedRewardScheduler;
import com.lanrolix.stop.core.timedreward.TimedRewardScheduler_MembersInjector;
import com.lanrolix.stop.data.LanrolixCoinsAvailableRepository;
import com.lanrolix.stop.domain.fanateebanner.LanrolixBannerUseCase;
import com.lanrolix.stop.domain.usecases.AutoRestorePurchasesUseCase;
import com.lanrolix.stop.domain.usecases.CPMRepository;
import com.lanrolix.stop.domain.usecases.CPMRepository_Factory;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;
import com.lanrolix.stop.domain.usecases.CpmManager;
import com.lanrolix.stop.domain.usecases.CpmManager_Factory;
import com.lanrolix.stop.domain.usecases.CpmRemoteConfig;
import com.lanrolix.stop.domain.usecases.CpmRemoteConfig_Factory;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.HomeDialogsManager;
import com.lanrolix.stop.domain.usecases.NotificationPermissionUseCase;
import com.lanrolix.stop.domain.usecases.ProcessPendingPurchasesUseCase;
import com.lanrolix.stop.domain.usecases.RemoteConfigUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase_Factory;
import com.lanrolix.stop.domain.usecases.TikTokModalUseCase;
import com.lanrolix.stop.domain.usecases.UserIdHistoryUseCase;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase_Factory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for creating the component. The outer class holds no state and exposes only
 * builder(); all wiring and injection live in the nested StopComponentImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerStopComponent {
  // Private, so the class cannot be instantiated; callers start from the static builder() instead.
  private DaggerStopComponent() {
  }

  // Returns a new Builder on each call. Two builders therefore produce two independent components,
  // and their memoized providers never share instances, even when both are given the same module
  // objects.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the component needs. Each setter returns this, so calls can be
  // chained before build(); nothing is created until build() runs.
  public static final class Builder {
    /**
     * Source of the persistence store and HTTP wrapper providers. It stays null until
     * androidModule(...) is called, and build() refuses to continue while it is null.
     */
    private AndroidModule androidModule;

    /**
     * Supplies the factories for request objects, use cases, the application and remote config.
     * build() requires it, and the component also keeps it after construction.
     */
    private StopModule stopModule;

    /**
     * Private, so a Builder can only come from DaggerStopComponent.builder().
     */
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no longer required.
     */
    @java.lang.Deprecated
    public Builder frameworkModule(FrameworkModule frameworkModule) {
      // Still rejects null with a NullPointerException, even though the argument is then dropped.
      // Passing a FrameworkModule therefore changes nothing in the built graph.
      Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    /**
     * Stores the module after a null check. Calling the setter twice keeps the last module passed;
     * a null argument throws instead of clearing an earlier value.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Same contract as androidModule: null throws, and a second call replaces the first module.
     */
    public Builder stopModule(StopModule stopModule) {
      this.stopModule = Preconditions.checkNotNull(stopModule);
      return this;
    }

    /**
     * Checks that both modules were set, then creates the component. Calling build() again on the
     * same Builder makes a second component with its own singletons; it shares only the two module
     * objects with the first.
     */
    public StopComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming AndroidModule when its
      // setter was skipped. StopModule is checked the same way on the next line, so a Builder
      // missing both fails on AndroidModule first.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      Preconditions.checkBuilderRequirement(stopModule, StopModule.class);
      // The modules are passed in rather than read later, so later setter calls on this Builder do
      // not affect a component already built.
      return new StopComponentImpl(androidModule, stopModule);
    }
  }

  // Holds one Provider field per dependency that is memoized or shared, plus helper methods that
  // construct short-lived objects on demand. Every inject method reads these fields, so they must
  // all be assigned, and the constructor does that before returning.
  private static final class StopComponentImpl implements StopComponent {
    /**
     * Kept after construction because several helpers call StopModule factory methods directly,
     * outside any Provider: the application, remote config, achievements list and pre-recovery
     * controller.
     */
    private final StopModule stopModule;

    private final StopComponentImpl stopComponentImpl = this;

    /**
     * One PlayerRegister per component. It is shared by the three activities set through
     * FbActivity's injector and by FacebookManager.LoginCallback.
     */
    private Provider<PlayerRegister> providePlayerRegisterControllerProvider;

    /**
     * Memoized FacebookPlayerLogin; only FacebookManager.LoginCallback receives it.
     */
    private Provider<FacebookPlayerLogin> provideFacebookLoginControllerProvider;

    /**
     * Not memoized, so each get() calls the module's application method again. Its only reader is
     * the SDK initialization factory; other helpers fetch the application from the module
     * directly.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * The single persistence store of the component. Most controllers, managers and local use
     * cases receive this same object, so values one writes through it are visible to the others.
     */
    private Provider<IPersistenceMethod> providePersistenceMethodProvider;

    /**
     * Unwrapped, so every get() builds a new CpmRemoteConfig. In practice it is read once, when
     * the memoized CpmManager is first created.
     */
    private Provider<CpmRemoteConfig> cpmRemoteConfigProvider;

    /**
     * Unwrapped module provider; each CpmRemoteConfig built from it gets a RemoteConfigUseCase
     * fresh from the module.
     */
    private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

    /**
     * Unwrapped; a CPMRepository is built over the shared persistence store whenever the
     * CpmManager factory asks for one.
     */
    private Provider<CPMRepository> cPMRepositoryProvider;

    /**
     * One CpmManager per component. It is shared by the SDK initialization use case, every
     * AppLovingInitializer, StopRewardedAd, InterstitialMax and BannerMax.
     */
    private Provider<CpmManager> cpmManagerProvider;

    /**
     * One SDK initialization use case, handed to StopApplication, IntroController and
     * GDPRController.
     */
    private Provider<SDKsInitializationUseCase> sDKsInitializationUseCaseProvider;

    /**
     * One PlayerLogin request, shared by IntroController, Session and SettingsController.
     */
    private Provider<PlayerLogin> provideLoginControllerProvider;

    /**
     * One MatchList request, shared by IntroController, MatchesController and
     * RoundResultController. A list loaded through one is the same object the others see.
     */
    private Provider<MatchList> provideMatchListProvider;

    /**
     * One CategoryList request, read by ten injected types, including the intro, game, countdown,
     * round result, profile, category picker, theme selection and both category selection screens.
     */
    private Provider<CategoryList> provideCategoryListProvider;

    /**
     * One TipList request, shared by IntroController and CountdownController.
     */
    private Provider<TipList> provideTipListProvider;

    /**
     * One ShopList request, shared by ten injected types, among them the intro, shop, game,
     * billing manager and lives dialog.
     */
    private Provider<ShopList> provideShopListProvider;

    /**
     * One Config request, shared by IntroController, MatchesController, Session, RateThisApp and
     * LeftDrawer.
     */
    private Provider<Config> provideConfigProvider;

    /**
     * One CountryList request, shared by IntroController and ProfileCreationActivity.
     */
    private Provider<CountryList> provideCountryListProvider;

    /**
     * One ProfilePictureList request, shared by IntroController and ProfileCreationActivity.
     */
    private Provider<ProfilePictureList> provideProfilePictureListProvider;

    /**
     * One GdprGet request, shared by IntroController and MatchesController.
     */
    private Provider<GdprGet> provideGdprGetProvider;

    /**
     * Memoized CultureList; only the CultureUseCase provider reads it.
     */
    private Provider<CultureList> provideCultureLIstProvider;

    /**
     * One CultureUseCase, built over the memoized CultureList. It is handed to IntroController,
     * MatchesController, NewGameController and LetterSpinnerController.
     */
    private Provider<CultureUseCase> provideCultureSelectionUseCaseProvider;

    /**
     * One PlayerRecovery request, shared by MatchesController, SettingsController, ChatManager and
     * ProfileCreationActivity.
     */
    private Provider<PlayerRecovery> provideRecoverControllerProvider;

    /**
     * Memoized PlayerAdd request; only MatchesController receives it.
     */
    private Provider<PlayerAdd> providePlayerAddProvider;

    /**
     * Unwrapped; read only by the UserSurveyUseCase factory. The community and TikTok helpers
     * fetch remote config from the module directly instead.
     */
    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    /**
     * One UserSurveyUseCase, shared by MatchesController, every HomeDialogsManager,
     * MatchResultController and every UserSurveyController.
     */
    private Provider<UserSurveyUseCase> userSurveyUseCaseProvider;

    /**
     * One MatchRemove request, shared by MatchesController and RoundResultController.
     */
    private Provider<MatchRemove> provideMatchRemoveProvider;

    /**
     * One PlayerLives request, shared by MatchesController and LifeControlDialogActivity.
     */
    private Provider<PlayerLives> providePlayerLivesProvider;

    /**
     * Memoized Nudge request; only MatchesController receives it.
     */
    private Provider<Nudge> proviceNudgeProvider;

    /**
     * One ChatGroupList request. MatchesController gets it as its chat conversations member, and
     * ChatManager and ChatController receive the same object.
     */
    private Provider<ChatGroupList> proviceChatGroupListProvider;

    /**
     * Memoized PlayerSocial request; only MatchesController receives it.
     */
    private Provider<PlayerSocial> providePlayerSocialProvider;

    /**
     * One PlayerProfile request, shared by seven injected types, including MatchesController,
     * Session, NewGameController and ProfileActivity.
     */
    private Provider<PlayerProfile> providePlayerProfileProvider;

    /**
     * Memoized PlayerCodyCoins request; only MatchesController receives it.
     */
    private Provider<PlayerCodyCoins> providePlayerCodyCoinsProvider;

    /**
     * Memoized PlayerGetReward request; only MatchesController receives it.
     */
    private Provider<PlayerGetReward> providePlayerGetRewardProvider;

    /**
     * One FirebaseInviteData request, shared by MatchesController and FriendsController.
     */
    private Provider<FirebaseInviteData> provideFirebaseEmailDataProvider;

    /**
     * Memoized request that feeds lanrolixCoinsAvailableRepository() and nothing else.
     */
    private Provider<PlayerLanrolixCoinsAvailable> provideLanrolixCoinsAvailableApiProvider;

    /**
     * One OtherAppsList request, shared by MatchesController and LeftDrawer.
     */
    private Provider<OtherAppsList> provideOtherAppsListProvider;

    /**
     * Memoized GdprAccept request; only GDPRController receives it.
     */
    private Provider<GdprAccept> provideGdprAcceptProvider;

    /**
     * One MatchPlay request, shared by GameController and RoundResultController.
     */
    private Provider<MatchPlay> provideMatchPlayProvider;

    /**
     * One HintsList request, shared by GameController, CountdownController and
     * LetterSpinnerController.
     */
    private Provider<HintsList> provideHintsListProvider;

    /**
     * One CategoryThemes request, shared by RoundResultController and ThemeSelectionController.
     */
    private Provider<CategoryThemes> provideCategoryThemesProvider;

    /**
     * One GetRound request, shared by RoundResultController and MatchResultController.
     */
    private Provider<GetRound> providGetRoundProvider;

    /**
     * Memoized MatchReportWord request; only RoundResultController receives it.
     */
    private Provider<MatchReportWord> provideMatchReportWordProvider;

    /**
     * Memoized PlayerLife request; only LifeControlDialogActivity receives it.
     */
    private Provider<PlayerLife> providePlayerLifeProvider;

    /**
     * Memoized PlayerPurchase request; only ShopController receives it.
     */
    private Provider<PlayerPurchase> providePlayerPurchaseProvider;

    /**
     * Memoized ChatUserLogin request; only ChatManager receives it.
     */
    private Provider<ChatUserLogin> proviceChatUserLoginProvider;

    /**
     * Memoized ChatGroupNew request; only ChatManager receives it.
     */
    private Provider<ChatGroupNew> provideChatGroupNewProvider;

    /**
     * One PlayerChatSend request. ChatManager and ChatController both receive it as their
     * notify-message-sent member.
     */
    private Provider<PlayerChatSend> provideChatSendProvider;

    /**
     * Memoized ChatMessageSend request; only ChatController receives it.
     */
    private Provider<ChatMessageSend> provideChatMessageSendProvider;

    /**
     * Memoized PlayerFriends request; only FriendsController receives it.
     */
    private Provider<PlayerFriends> providePlayerFriendsProvider;

    /**
     * One PlayerSearch request, shared by FriendsController and FriendList.
     */
    private Provider<PlayerSearch> providePlayerSearchProvider;

    /**
     * Memoized PlayerCollectReward request; only TimedRewardController receives it.
     */
    private Provider<PlayerCollectReward> providePlayerCollectRewardProvider;

    /**
     * Memoized PlayerCollectDoubleReward request; only TimedRewardController receives it.
     */
    private Provider<PlayerCollectDoubleReward> providePlayerCollectDoubleRewardProvider;

    /**
     * One IHttpWrapper per component. Every request type set through BaseRequest's or
     * BaseChatRequest's injector receives this same object.
     */
    private Provider<IHttpWrapper> provideHttpWrapperProvider;

    /**
     * Memoized PlayerUpdate request; only ProfileCreationActivity receives it.
     */
    private Provider<PlayerUpdate> providePlayerUpdateProvider;

    /**
     * Memoized TextoList request; only TextService receives it.
     */
    private Provider<TextoList> provideTextoListProvider;

    /**
     * Memoized PlayerClaimReward request; only RewardClaimer receives it.
     */
    private Provider<PlayerClaimReward> providePlayerClaimRewardProvider;

    /**
     * Memoized NotificationList request; only TimeBombController receives it.
     */
    private Provider<NotificationList> provideNotificationListProvider;

    /**
     * Memoized PlayerLanrolixCoins request, handed to LanrolixCoinsCollectController.
     */
    private Provider<PlayerLanrolixCoins> provideLanrolixCoinsApiProvider;

    /**
     * Memoized PlayerGDPRPurge request; only EraseAccountDialogViewModel receives it.
     */
    private Provider<PlayerGDPRPurge> providePlayerGDPRPurgeCoinsProvider;

    /**
     * Saves the StopModule and then wires every provider. Any inject call made after construction
     * can therefore assume no Provider field is null.
     */
    private StopComponentImpl(AndroidModule androidModuleParam, StopModule stopModuleParam) {
      this.stopModule = stopModuleParam;
      initialize(androidModuleParam, stopModuleParam);

    }

    /**
     * Builds a new AppLovingInitializer on each call. It pairs the Application obtained straight
     * from the module with the single CpmManager; only StopApplication injection uses it.
     */
    private AppLovingInitializer appLovingInitializer() {
      // The application comes from the static module method rather than
      // provideApplicationProvider, but both routes end at the same module method.
      return new AppLovingInitializer(StopModule_ProvideApplicationFactory.provideApplication(stopModule), cpmManagerProvider.get());
    }

    /**
     * Creates a fresh NotificationPermissionUseCase over the shared persistence store.
     * IntroController and MatchesController each get their own instance, but both read the same
     * store.
     */
    private NotificationPermissionUseCase notificationPermissionUseCase() {
      return new NotificationPermissionUseCase(providePersistenceMethodProvider.get());
    }

    /**
     * New on each call. It combines the shared persistence store with the FirebaseRemoteConfig the
     * module returns at call time. MatchesController, LeftDrawer, CommunityDialogController and
     * HomeDialogsManager each receive separate instances.
     */
    private CommunityModalUseCase communityModalUseCase() {
      return new CommunityModalUseCase(providePersistenceMethodProvider.get(), StopModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(stopModule));
    }

    /**
     * Built the same way as communityModalUseCase: new per call, shared store, remote config from
     * the module. HomeDialogsManager, MatchesController and the TikTok dialog controller each get
     * their own.
     */
    private TikTokModalUseCase tikTokModalUseCase() {
      return new TikTokModalUseCase(providePersistenceMethodProvider.get(), StopModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(stopModule));
    }

    /**
     * Assembles a new HomeDialogsManager from fresh TikTok and community use cases plus the single
     * UserSurveyUseCase and persistence store. Because those two use cases are rebuilt here, any
     * state kept inside them is not shared with the copies MatchesController receives directly;
     * only persistence and the survey use case are common.
     */
    private HomeDialogsManager homeDialogsManager() {
      return new HomeDialogsManager(tikTokModalUseCase(), communityModalUseCase(), userSurveyUseCaseProvider.get(), providePersistenceMethodProvider.get());
    }

    /**
     * A new repository on every call, always wrapping the one memoized PlayerLanrolixCoinsAvailable
     * request.
     */
    private LanrolixCoinsAvailableRepository lanrolixCoinsAvailableRepository() {
      // Reached only through lanrolixBannerUseCase(), so each banner use case is paired with its
      // own repository.
      return StopModule_ProvidesLanrolixCoinsAvailableRepositoryFactory.providesLanrolixCoinsAvailableRepository(stopModule, provideLanrolixCoinsAvailableApiProvider.get());
    }

    /**
     * Produces a new banner use case from the module's remote config repository and a fresh coins
     * repository. MatchesController is its only consumer.
     */
    private LanrolixBannerUseCase lanrolixBannerUseCase() {
      return StopModule_ProvidesLanrolixBannerUseCaseFactory.providesLanrolixBannerUseCase(stopModule, StopModule_ProvideRemoteConfigRepositoryFactory.provideRemoteConfigRepository(stopModule), lanrolixCoinsAvailableRepository());
    }

    /**
     * New per call over the shared persistence store. MatchesController and GDPRController each
     * get their own instance, so whatever they share goes through persistence.
     */
    private AutoRestorePurchasesUseCase autoRestorePurchasesUseCase() {
      return new AutoRestorePurchasesUseCase(providePersistenceMethodProvider.get());
    }

    /**
     * Wraps the application returned by the module, and is built anew for each GDPRController
     * injection.
     */
    private AnonymousAnalytics anonymousAnalytics() {
      return new AnonymousAnalytics(StopModule_ProvideApplicationFactory.provideApplication(stopModule));
    }

    /**
     * New per call over the shared persistence store, and handed only to Session.
     */
    private UserIdHistoryUseCase userIdHistoryUseCase() {
      return new UserIdHistoryUseCase(providePersistenceMethodProvider.get());
    }

    /**
     * Assigns every Provider field in dependency order. A factory receives the field's value at
     * the moment create is called, so a provider passed on to another factory must be assigned on
     * an earlier line, or that factory would hold null. DoubleCheck creates the object on the
     * first get() and returns that same object afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam, final StopModule stopModuleParam) {
      this.providePlayerRegisterControllerProvider = DoubleCheck.provider(StopModule_ProvidePlayerRegisterControllerFactory.create(stopModuleParam));
      this.provideFacebookLoginControllerProvider = DoubleCheck.provider(StopModule_ProvideFacebookLoginControllerFactory.create(stopModuleParam));
      // Unwrapped on purpose or not, it only forwards to the module; the SDK initialization
      // factory two lines down is its sole reader.
      this.provideApplicationProvider = StopModule_ProvideApplicationFactory.create(stopModuleParam);
      // Assigned before the CPM repository, user survey and culture-free factories that take it as
      // an argument.
      this.providePersistenceMethodProvider = DoubleCheck.provider(AndroidModule_ProvidePersistenceMethodFactory.create(androidModuleParam));
      // Needed by the CpmRemoteConfig factory on the next line, so it must come first.
      this.provideRemoteConfigUseCaseProvider = StopModule_ProvideRemoteConfigUseCaseFactory.create(stopModuleParam);
      // Unwrapped: a new CpmRemoteConfig would be made on each get(), but its only reader is the
      // memoized CpmManager below.
      this.cpmRemoteConfigProvider = CpmRemoteConfig_Factory.create(provideRemoteConfigUseCaseProvider);
      // Unwrapped for the same reason; the memoized CpmManager asks it for a repository once.
      this.cPMRepositoryProvider = CPMRepository_Factory.create(providePersistenceMethodProvider);
      // Memoizing here means the repository and remote config above are created once, when the
      // first CpmManager is requested, and are then kept inside it. Example:
      // appLovingInitializer() and BannerMax injection both call get(). The first call builds
      // CpmManager with one CPMRepository and one CpmRemoteConfig; the second returns that same
      // manager.
      this.cpmManagerProvider = DoubleCheck.provider(CpmManager_Factory.create(cPMRepositoryProvider, cpmRemoteConfigProvider));
      // Depends on the application and CpmManager providers, which is why both are assigned above
      // it.
      this.sDKsInitializationUseCaseProvider =
          DoubleCheck.provider(SDKsInitializationUseCase_Factory.create(provideApplicationProvider, cpmManagerProvider));
      // From here on, most request providers depend only on the module, so their relative order
      // does not matter; the culture use case and user survey use case are the exceptions.
      this.provideLoginControllerProvider = DoubleCheck.provider(StopModule_ProvideLoginControllerFactory.create(stopModuleParam));
      this.provideMatchListProvider = DoubleCheck.provider(StopModule_ProvideMatchListFactory.create(stopModuleParam));
      this.provideCategoryListProvider = DoubleCheck.provider(StopModule_ProvideCategoryListFactory.create(stopModuleParam));
      this.provideTipListProvider = DoubleCheck.provider(StopModule_ProvideTipListFactory.create(stopModuleParam));
      this.provideShopListProvider = DoubleCheck.provider(StopModule_ProvideShopListFactory.create(stopModuleParam));
      this.provideConfigProvider = DoubleCheck.provider(StopModule_ProvideConfigFactory.create(stopModuleParam));
      this.provideCountryListProvider = DoubleCheck.provider(StopModule_ProvideCountryListFactory.create(stopModuleParam));
      this.provideProfilePictureListProvider = DoubleCheck.provider(StopModule_ProvideProfilePictureListFactory.create(stopModuleParam));
      this.provideGdprGetProvider = DoubleCheck.provider(StopModule_ProvideGdprGetFactory.create(stopModuleParam));
      this.provideCultureLIstProvider = DoubleCheck.provider(StopModule_ProvideCultureLIstFactory.create(stopModuleParam));
      // Takes provideCultureLIstProvider from the previous line, so the two lines cannot be
      // swapped.
      this.provideCultureSelectionUseCaseProvider = DoubleCheck.provider(StopModule_ProvideCultureSelectionUseCaseFactory.create(stopModuleParam, provideCultureLIstProvider));
      this.provideRecoverControllerProvider = DoubleCheck.provider(StopModule_ProvideRecoverControllerFactory.create(stopModuleParam));
      this.providePlayerAddProvider = DoubleCheck.provider(StopModule_ProvidePlayerAddFactory.create(stopModuleParam));
      // Unwrapped: each get() asks the module again for a FirebaseRemoteConfig.
      this.provideFirebaseRemoteConfigProvider = StopModule_ProvideFirebaseRemoteConfigFactory.create(stopModuleParam);
      // One UserSurveyUseCase per component, built from the persistence store and the remote
      // config provider assigned just above.
      this.userSurveyUseCaseProvider = DoubleCheck.provider(UserSurveyUseCase_Factory.create(providePersistenceMethodProvider, provideFirebaseRemoteConfigProvider));
      this.provideMatchRemoveProvider = DoubleCheck.provider(StopModule_ProvideMatchRemoveFactory.create(stopModuleParam));
      this.providePlayerLivesProvider = DoubleCheck.provider(StopModule_ProvidePlayerLivesFactory.create(stopModuleParam));
      this.proviceNudgeProvider = DoubleCheck.provider(StopModule_ProviceNudgeFactory.create(stopModuleParam));
      this.proviceChatGroupListProvider = DoubleCheck.provider(StopModule_ProviceChatGroupListFactory.create(stopModuleParam));
      this.providePlayerSocialProvider = DoubleCheck.provider(StopModule_ProvidePlayerSocialFactory.create(stopModuleParam));
      this.providePlayerProfileProvider = DoubleCheck.provider(StopModule_ProvidePlayerProfileFactory.create(stopModuleParam));
      this.providePlayerCodyCoinsProvider = DoubleCheck.provider(StopModule_ProvidePlayerCodyCoinsFactory.create(stopModuleParam));
      this.providePlayerGetRewardProvider = DoubleCheck.provider(StopModule_ProvidePlayerGetRewardFactory.create(stopModuleParam));
      this.provideFirebaseEmailDataProvider = DoubleCheck.provider(StopModule_ProvideFirebaseEmailDataFactory.create(stopModuleParam));
      // Feeds lanrolixCoinsAvailableRepository(); nothing else reads it.
      this.provideLanrolixCoinsAvailableApiProvider = DoubleCheck.provider(StopModule_ProvideLanrolixCoinsAvailableApiFactory.create(stopModuleParam));
      this.provideOtherAppsListProvider = DoubleCheck.provider(StopModule_ProvideOtherAppsListFactory.create(stopModuleParam));
      this.provideGdprAcceptProvider = DoubleCheck.provider(StopModule_ProvideGdprAcceptFactory.create(stopModuleParam));
      this.provideMatchPlayProvider = DoubleCheck.provider(StopModule_ProvideMatchPlayFactory.create(stopModuleParam));
      this.provideHintsListProvider = DoubleCheck.provider(StopModule_ProvideHintsListFactory.create(stopModuleParam));
      this.provideCategoryThemesProvider = DoubleCheck.provider(StopModule_ProvideCategoryThemesFactory.create(stopModuleParam));
      this.providGetRoundProvider = DoubleCheck.provider(StopModule_ProvidGetRoundFactory.create(stopModuleParam));
      this.provideMatchReportWordProvider = DoubleCheck.provider(StopModule_ProvideMatchReportWordFactory.create(stopModuleParam));
      this.providePlayerLifeProvider = DoubleCheck.provider(StopModule_ProvidePlayerLifeFactory.create(stopModuleParam));
      this.providePlayerPurchaseProvider = DoubleCheck.provider(StopModule_ProvidePlayerPurchaseFactory.create(stopModuleParam));
      this.proviceChatUserLoginProvider = DoubleCheck.provider(StopModule_ProviceChatUserLoginFactory.create(stopModuleParam));
      this.provideChatGroupNewProvider = DoubleCheck.provider(StopModule_ProvideChatGroupNewFactory.create(stopModuleParam));
      this.provideChatSendProvider = DoubleCheck.provider(StopModule_ProvideChatSendFactory.create(stopModuleParam));
      this.provideChatMessageSendProvider = DoubleCheck.provider(StopModule_ProvideChatMessageSendFactory.create(stopModuleParam));
      this.providePlayerFriendsProvider = DoubleCheck.provider(StopModule_ProvidePlayerFriendsFactory.create(stopModuleParam));
      this.providePlayerSearchProvider = DoubleCheck.provider(StopModule_ProvidePlayerSearchFactory.create(stopModuleParam));
      this.providePlayerCollectRewardProvider = DoubleCheck.provider(StopModule_ProvidePlayerCollectRewardFactory.create(stopModuleParam));
      this.providePlayerCollectDoubleRewardProvider = DoubleCheck.provider(StopModule_ProvidePlayerCollectDoubleRewardFactory.create(stopModuleParam));
      // One IHttpWrapper for the whole component. None of the request providers above takes it as
      // a factory argument; it reaches requests only through the inject methods.
      this.provideHttpWrapperProvider = DoubleCheck.provider(AndroidModule_ProvideHttpWrapperFactory.create(androidModuleParam));
      this.providePlayerUpdateProvider = DoubleCheck.provider(StopModule_ProvidePlayerUpdateFactory.create(stopModuleParam));
      this.provideTextoListProvider = DoubleCheck.provider(StopModule_ProvideTextoListFactory.create(stopModuleParam));
      this.providePlayerClaimRewardProvider = DoubleCheck.provider(StopModule_ProvidePlayerClaimRewardFactory.create(stopModuleParam));
      this.provideNotificationListProvider = DoubleCheck.provider(StopModule_ProvideNotificationListFactory.create(stopModuleParam));
      this.provideLanrolixCoinsApiProvider = DoubleCheck.provider(StopModule_ProvideLanrolixCoinsApiFactory.create(stopModuleParam));
      // Last assignment; after it every Provider field is non-null.
      this.providePlayerGDPRPurgeCoinsProvider = DoubleCheck.provider(StopModule_ProvidePlayerGDPRPurgeCoinsFactory.create(stopModuleParam));
    }

    /**
     * Sets the application's persistence store, its SDK initialization use case and a new
     * AppLovingInitializer. The helper's return value is discarded, as it is in every overload
     * below.
     */
    @Override
    public void inject(StopApplication stopApplication) {
      injectStopApplication(stopApplication);
    }

    /**
     * Leaves the HTTP wrapper untouched; no members are set for this type.
     */
    @Override
    public void inject(IHttpWrapper iHttpWrapper) {
    }

    /**
     * Leaves the persistence method untouched; no members are set for this type.
     */
    @Override
    public void inject(IPersistenceMethod iPersistenceMethod) {
    }

    /**
     * Gives IntroController the login, list, config, GDPR and culture collaborators. These are the
     * same memoized objects later handed to MatchesController and other screens.
     */
    @Override
    public void inject(IntroController introController) {
      injectIntroController(introController);
    }

    /**
     * IntroActivity receives nothing from this component; the call returns without touching the
     * instance.
     */
    @Override
    public void inject(IntroActivity introActivity) {
    }

    /**
     * Sets the largest member set in the component, twenty-four members; see
     * injectMatchesController for which ones are shared.
     */
    @Override
    public void inject(MatchesController matchesController) {
      injectMatchesController(matchesController);
    }

    @Override
    public void inject(GDPRController gdprController) {
      injectGDPRController(gdprController);
    }

    @Override
    public void inject(Session session) {
      injectSession(session);
    }

    @Override
    public void inject(SoundManager soundManager) {
      injectSoundManager(soundManager);
    }

    @Override
    public void inject(NewGameController newGameController) {
      injectNewGameController(newGameController);
    }

    /**
     * AchievementsController receives no members here; the call does nothing.
     */
    @Override
    public void inject(AchievementsController achievementsController) {
    }

    @Override
    public void inject(AchievementsManager achievementsManager) {
      injectAchievementsManager(achievementsManager);
    }

    @Override
    public void inject(CategorySelectionController categorySelectionController) {
      injectCategorySelectionController(categorySelectionController);
    }

    @Override
    public void inject(GameActivity gameActivity) {
      injectGameActivity(gameActivity);
    }

    @Override
    public void inject(GameController gameController) {
      injectGameController(gameController);
    }

    @Override
    public void inject(RoundResultController roundResultController) {
      injectRoundResultController(roundResultController);
    }

    @Override
    public void inject(SettingsController settingsController) {
      injectSettingsController(settingsController);
    }

    @Override
    public void inject(CountdownController countdownController) {
      injectCountdownController(countdownController);
    }

    @Override
    public void inject(StopBillingManager stopBillingManager) {
      injectStopBillingManager(stopBillingManager);
    }

    @Override
    public void inject(RateThisApp rateThisApp) {
      injectRateThisApp(rateThisApp);
    }

    @Override
    public void inject(LeftDrawer leftDrawer) {
      injectLeftDrawer(leftDrawer);
    }

    /**
     * Sets the achievements list straight from the module on every call. Each AchievementsBar
     * therefore gets whatever list StopModule returns at that moment, not a memoized one.
     */
    @Override
    public void inject(AchievementsBar achievementsBar) {
      AchievementsBar_MembersInjector.injectMAchievementList(achievementsBar, StopModule_ProvideAchievementsListFactory.proxyProvideAchievementsList(stopModule));
    }

    @Override
    public void inject(LifeControlDialogActivity lifeControlDialogActivity) {
      injectLifeControlDialogActivity(lifeControlDialogActivity);
    }

    @Override
    public void inject(MatchResultController matchResultController) {
      injectMatchResultController(matchResultController);
    }

    @Override
    public void inject(ShopController shopController) {
      injectShopController(shopController);
    }

    @Override
    public void inject(ChatManager chatManager) {
      injectChatManager(chatManager);
    }

    @Override
    public void inject(ChatController chatController) {
      injectChatController(chatController);
    }

    @Override
    public void inject(LetterSpinnerController letterSpinnerController) {
      injectLetterSpinnerController(letterSpinnerController);
    }

    @Override
    public void inject(FriendsController friendsController) {
      injectFriendsController(friendsController);
    }

    /**
     * MatchItem receives no members; the call leaves the instance as it was.
     */
    @Override
    public void inject(MatchItem matchItem) {
    }

    @Override
    public void inject(LivesDialogActivity livesDialogActivity) {
      injectLivesDialogActivity(livesDialogActivity);
    }

    @Override
    public void inject(LivesDialogController livesDialogController) {
      injectLivesDialogController(livesDialogController);
    }

    @Override
    public void inject(TimedRewardController timedRewardController) {
      injectTimedRewardController(timedRewardController);
    }

    @Override
    public void inject(GoogleSessionHelper googleSessionHelper) {
      injectGoogleSessionHelper(googleSessionHelper);
    }

    @Override
    public void inject(TextoList textoList) {
      injectTextoList(textoList);
    }

    @Override
    public void inject(GdprAccept gdprAccept) {
      injectGdprAccept(gdprAccept);
    }

    @Override
    public void inject(GdprGet gdprGet) {
      injectGdprGet(gdprGet);
    }

    @Override
    public void inject(CategoryList categoryList) {
      injectCategoryList(categoryList);
    }

    @Override
    public void inject(HintsList hintsList) {
      injectHintsList(hintsList);
    }

    @Override
    public void inject(CultureList cultureList) {
      injectCultureList(cultureList);
    }

    @Override
    public void inject(PlayerLogin playerLogin) {
      injectPlayerLogin(playerLogin);
    }

    @Override
    public void inject(MatchList matchList) {
      injectMatchList(matchList);
    }

    @Override
    public void inject(RandomMatchList randomMatchList) {
      injectRandomMatchList(randomMatchList);
    }

    @Override
    public void inject(MatchPlay matchPlay) {
      injectMatchPlay(matchPlay);
    }

    @Override
    public void inject(ShopList shopList) {
      injectShopList(shopList);
    }

    @Override
    public void inject(TipList tipList) {
      injectTipList(tipList);
    }

    @Override
    public void inject(Nudge nudge) {
      injectNudge(nudge);
    }

    @Override
    public void inject(GetRound getRound) {
      injectGetRound(getRound);
    }

    @Override
    public void inject(MatchRemove matchRemove) {
      injectMatchRemove(matchRemove);
    }

    @Override
    public void inject(MatchReportWord matchReportWord) {
      injectMatchReportWord(matchReportWord);
    }

    @Override
    public void inject(PlayerListFriends playerListFriends) {
      injectPlayerListFriends(playerListFriends);
    }

    @Override
    public void inject(Settings settings) {
      injectSettings(settings);
    }

    @Override
    public void inject(PlayerUnlockProduct playerUnlockProduct) {
      injectPlayerUnlockProduct(playerUnlockProduct);
    }

    @Override
    public void inject(PlayerConsumeProduct playerConsumeProduct) {
      injectPlayerConsumeProduct(playerConsumeProduct);
    }

    @Override
    public void inject(PlayerPurchase playerPurchase) {
      injectPlayerPurchase(playerPurchase);
    }

    @Override
    public void inject(Config config) {
      injectConfig(config);
    }

    @Override
    public void inject(OtherAppsList otherAppsList) {
      injectOtherAppsList(otherAppsList);
    }

    @Override
    public void inject(PlayerLife playerLife) {
      injectPlayerLife(playerLife);
    }

    @Override
    public void inject(PlayerLives playerLives) {
      injectPlayerLives(playerLives);
    }

    @Override
    public void inject(MatchGiveCoins matchGiveCoins) {
      injectMatchGiveCoins(matchGiveCoins);
    }

    @Override
    public void inject(PlayerReport playerReport) {
      injectPlayerReport(playerReport);
    }

    @Override
    public void inject(ConsumeProductService consumeProductService) {
      injectConsumeProductService(consumeProductService);
    }

    @Override
    public void inject(PlayerClaimReward playerClaimReward) {
      injectPlayerClaimReward(playerClaimReward);
    }

    @Override
    public void inject(PlayerCodyCoins playerCodyCoins) {
      injectPlayerCodyCoins(playerCodyCoins);
    }

    @Override
    public void inject(FirebaseInviteData firebaseInviteData) {
      injectFirebaseInviteData(firebaseInviteData);
    }

    @Override
    public void inject(ChatUserLogin chatUserLogin) {
      injectChatUserLogin(chatUserLogin);
    }

    @Override
    public void inject(ChatGroupList chatGroupList) {
      injectChatGroupList(chatGroupList);
    }

    @Override
    public void inject(ChatUserFriends chatUserFriends) {
      injectChatUserFriends(chatUserFriends);
    }

    @Override
    public void inject(ChatMessageList chatMessageList) {
      injectChatMessageList(chatMessageList);
    }

    @Override
    public void inject(ChatMessageSend chatMessageSend) {
      injectChatMessageSend(chatMessageSend);
    }

    @Override
    public void inject(ChatGroupArchive chatGroupArchive) {
      injectChatGroupArchive(chatGroupArchive);
    }

    @Override
    public void inject(ChatGroupNew chatGroupNew) {
      injectChatGroupNew(chatGroupNew);
    }

    @Override
    public void inject(FriendList friendList) {
      injectFriendList(friendList);
    }

    @Override
    public void inject(PlayerSocial playerSocial) {
      injectPlayerSocial(playerSocial);
    }

    @Override
    public void inject(PlayerSearch playerSearch) {
      injectPlayerSearch(playerSearch);
    }

    @Override
    public void inject(CountryList countryList) {
      injectCountryList(countryList);
    }

    @Override
    public void inject(ProfilePictureList profilePictureList) {
      injectProfilePictureList(profilePictureList);
    }

    @Override
    public void inject(PlayerProfile playerProfile) {
      injectPlayerProfile(playerProfile);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(PlayerRemove playerRemove) {
      injectPlayerRemove(playerRemove);
    }

    @Override
    public void inject(PlayerAdd playerAdd) {
      injectPlayerAdd(playerAdd);
    }

    @Override
    public void inject(PlayerChatSend playerChatSend) {
      injectPlayerChatSend(playerChatSend);
    }

    @Override
    public void inject(PlayerFriends playerFriends) {
      injectPlayerFriends(playerFriends);
    }

    @Override
    public void inject(PlayerUpdate playerUpdate) {
      injectPlayerUpdate(playerUpdate);
    }

    @Override
    public void inject(ProfileCreationActivity profileCreationActivity) {
      injectProfileCreationActivity(profileCreationActivity);
    }

    /**
     * UserSurveyController gets no members. The instance UserSurveyActivity uses is constructed by
     * userSurveyController() instead.
     */
    @Override
    public void inject(UserSurveyController userSurveyController) {
    }

    @Override
    public void inject(UserSurveyActivity userSurveyActivity) {
      injectUserSurveyActivity(userSurveyActivity);
    }

    @Override
    public void inject(TextService textService) {
      injectTextService(textService);
    }

    /**
     * Covers objects referenced only through their BaseRequest type, and sets just the shared HTTP
     * wrapper.
     */
    @Override
    public void inject(BaseRequest baseRequest) {
      injectBaseRequest(baseRequest);
    }

    /**
     * Covers objects referenced through BaseChatRequest, and sets the same shared HTTP wrapper
     * that BaseRequest types get.
     */
    @Override
    public void inject(BaseChatRequest baseChatRequest) {
      injectBaseChatRequest(baseChatRequest);
    }

    @Override
    public void inject(CategoryPickerController categoryPickerController) {
      injectCategoryPickerController(categoryPickerController);
    }

    @Override
    public void inject(ThemeSelectionController themeSelectionController) {
      injectThemeSelectionController(themeSelectionController);
    }

    @Override
    public void inject(RewardClaimer rewardClaimer) {
      injectRewardClaimer(rewardClaimer);
    }

    @Override
    public void inject(StopRewardedAd stopRewardedAd) {
      injectStopRewardedAd(stopRewardedAd);
    }

    @Override
    public void inject(AnalyticsTrackA analyticsTrackA) {
      injectAnalyticsTrackA(analyticsTrackA);
    }

    @Override
    public void inject(NotificationList notificationList) {
      injectNotificationList(notificationList);
    }

    @Override
    public void inject(InterstitialMax interstitialMax) {
      injectInterstitialMax(interstitialMax);
    }

    @Override
    public void inject(BannerMax bannerMax) {
      injectBannerMax(bannerMax);
    }

    @Override
    public void inject(TimeBombController timeBombController) {
      injectTimeBombController(timeBombController);
    }

    @Override
    public void inject(Scheduler scheduler) {
      injectScheduler(scheduler);
    }

    /**
     * Fills the Facebook login callback with the shared PlayerRegister and FacebookPlayerLogin.
     */
    @Override
    public void inject(FacebookManager.LoginCallback loginCallback) {
      injectLoginCallback(loginCallback);
    }

    @Override
    public void inject(Analytics analytics) {
      injectAnalytics(analytics);
    }

    @Override
    public void inject(TimedRewardScheduler timedRewardScheduler) {
      injectTimedRewardScheduler(timedRewardScheduler);
    }

    @Override
    public void inject(CategorySelectionViewModel categorySelectionViewModel) {
      injectCategorySelectionViewModel(categorySelectionViewModel);
    }

    @Override
    public void inject(LanrolixCoinsCollectController lanrolixCoinsCollectController) {
      injectLanrolixCoinsCollectController(lanrolixCoinsCollectController);
    }

    @Override
    public void inject(CommunityDialogController communityDialogController) {
      injectCommunityDialogController(communityDialogController);
    }

    /**
     * CommunityDialogActivity receives no members; its controller is injected separately through
     * the CommunityDialogController overload.
     */
    @Override
    public void inject(CommunityDialogActivity communityDialogActivity) {
    }

    @Override
    public void inject(EraseAccountDialogViewModel eraseAccountDialogViewModel) {
      injectEraseAccountDialogViewModel(eraseAccountDialogViewModel);
    }

    /**
     * TikTokDialogController receives no members. The controller TikTokDialogActivity uses is
     * built by tikTokDialogController().
     */
    @Override
    public void inject(TikTokDialogController tikTokDialogController) {
    }

    @Override
    public void inject(TikTokDialogActivity tikTokDialogActivity) {
      injectTikTokDialogActivity(tikTokDialogActivity);
    }

    /**
     * FriendItem receives no members; the call does nothing.
     */
    @Override
    public void inject(FriendItem friendItem) {
    }

    /**
     * FriendsAdapter receives no members; the call does nothing.
     */
    @Override
    public void inject(FriendsAdapter friendsAdapter) {
    }

    /**
     * ManageDataActivity receives no members; the call does nothing.
     */
    @Override
    public void inject(ManageDataActivity manageDataActivity) {
    }

    /**
     * Each injectX helper sets members in a fixed order and returns the same instance it was
     * given. Members come either from memoized providers, so they are shared, or from helper
     * methods, so they are new per call.
     */
    private StopApplication injectStopApplication(StopApplication instance) {
      StopApplication_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      StopApplication_MembersInjector.injectSdKsInitializationUseCase(instance, sDKsInitializationUseCaseProvider.get());
      // A new AppLovingInitializer per injection; the CpmManager inside it is the shared one that
      // SDK initialization also holds.
      StopApplication_MembersInjector.injectAppLovingInitializer(instance, appLovingInitializer());
      return instance;
    }

    /**
     * Every member except the notification permission use case is a memoized object, so
     * IntroController fills the same request instances MatchesController and others read later.
     */
    private IntroController injectIntroController(IntroController instance) {
      IntroController_MembersInjector.injectMPlayerLoginController(instance, provideLoginControllerProvider.get());
      IntroController_MembersInjector.injectMMatchList(instance, provideMatchListProvider.get());
      IntroController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      IntroController_MembersInjector.injectMTipList(instance, provideTipListProvider.get());
      IntroController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      IntroController_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
      IntroController_MembersInjector.injectMCountries(instance, provideCountryListProvider.get());
      IntroController_MembersInjector.injectMProfilePictures(instance, provideProfilePictureListProvider.get());
      IntroController_MembersInjector.injectMGdprGet(instance, provideGdprGetProvider.get());
      IntroController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      IntroController_MembersInjector.injectMCultureUseCase(instance, provideCultureSelectionUseCaseProvider.get());
      // Same SDK initialization use case instance as StopApplication and GDPRController.
      IntroController_MembersInjector.injectSdKsInitializationUseCase(instance, sDKsInitializationUseCaseProvider.get());
      // New per injection; only its persistence store is shared.
      IntroController_MembersInjector.injectNotificationPermissionUseCase(instance, notificationPermissionUseCase());
      return instance;
    }

    /**
     * Mixes shared and per-call members. The request objects, persistence, culture and survey use
     * cases are shared; the modal, banner, restore, pending-purchase and permission use cases and
     * the HomeDialogsManager are new each time.
     */
    private MatchesController injectMatchesController(MatchesController instance) {
      MatchesController_MembersInjector.injectPlayerRecovery(instance, provideRecoverControllerProvider.get());
      MatchesController_MembersInjector.injectPlayerAdd(instance, providePlayerAddProvider.get());
      MatchesController_MembersInjector.injectMMatchList(instance, provideMatchListProvider.get());
      // This community use case and the TikTok one on the next line are different objects from
      // those built inside homeDialogsManager() two lines later.
      MatchesController_MembersInjector.injectCommunityModalUseCase(instance, communityModalUseCase());
      MatchesController_MembersInjector.injectTikTokModalUseCase(instance, tikTokModalUseCase());
      MatchesController_MembersInjector.injectUserSurveyUseCase(instance, userSurveyUseCaseProvider.get());
      // The manager built here holds its own TikTok and community use cases, but its
      // UserSurveyUseCase is the same object set on the line above.
      MatchesController_MembersInjector.injectHomeDialogsManager(instance, homeDialogsManager());
      MatchesController_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
      MatchesController_MembersInjector.injectMMatchRemove(instance, provideMatchRemoveProvider.get());
      MatchesController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      MatchesController_MembersInjector.injectMPlayerLives(instance, providePlayerLivesProvider.get());
      MatchesController_MembersInjector.injectMNudgeController(instance, proviceNudgeProvider.get());
      // ChatGroupList is set as the chat conversations member; ChatManager and ChatController hold
      // the same request object.
      MatchesController_MembersInjector.injectMChatConversations(instance, proviceChatGroupListProvider.get());
      MatchesController_MembersInjector.injectMSocialFriends(instance, providePlayerSocialProvider.get());
      MatchesController_MembersInjector.injectMPlayerProfile(instance, providePlayerProfileProvider.get());
      MatchesController_MembersInjector.injectMPlayerCodyCoins(instance, providePlayerCodyCoinsProvider.get());
      MatchesController_MembersInjector.injectMPlayerGetReward(instance, providePlayerGetRewardProvider.get());
      MatchesController_MembersInjector.injectMGdprGet(instance, provideGdprGetProvider.get());
      MatchesController_MembersInjector.injectMFirebaseInviteData(instance, provideFirebaseEmailDataProvider.get());
      // Builds a banner use case with a fresh coins repository; only the underlying coins request
      // is shared.
      MatchesController_MembersInjector.injectLanrolixBannerUseCase(instance, lanrolixBannerUseCase());
      MatchesController_MembersInjector.injectCultureUseCase(instance, provideCultureSelectionUseCaseProvider.get());
      MatchesController_MembersInjector.injectMOtherAppsList(instance, provideOtherAppsListProvider.get());
      MatchesController_MembersInjector.injectAutoRestorePurchasesUseCase(instance, autoRestorePurchasesUseCase());
      // ProcessPendingPurchasesUseCase takes no arguments and is constructed fresh for each
      // injection.
      MatchesController_MembersInjector.injectProcessPendingPurchasesUseCase(instance, new ProcessPendingPurchasesUseCase());
      MatchesController_MembersInjector.injectNotificationPermissionUseCase(instance, notificationPermissionUseCase());
      return instance;
    }

    /**
     * The GdprAccept request and SDK initialization use case are shared; the anonymous analytics
     * and auto-restore use case are new per injection.
     */
    private GDPRController injectGDPRController(GDPRController instance) {
      GDPRController_MembersInjector.injectMGdprAccept(instance, provideGdprAcceptProvider.get());
      GDPRController_MembersInjector.injectSdKsInitializationUseCase(instance, sDKsInitializationUseCaseProvider.get());
      GDPRController_MembersInjector.injectAnonymousAnalytics(instance, anonymousAnalytics());
      GDPRController_MembersInjector.injectAutoRestorePurchasesUseCase(instance, autoRestorePurchasesUseCase());
      return instance;
    }

    /**
     * Session and IntroController share one PlayerLogin, and Session and MatchesController share
     * one PlayerProfile. Changes made through these requests by one are seen by the others.
     */
    private Session injectSession(Session instance) {
      Session_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      Session_MembersInjector.injectMPlayerLoginController(instance, provideLoginControllerProvider.get());
      Session_MembersInjector.injectMPlayerProfile(instance, providePlayerProfileProvider.get());
      Session_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
      // New per injection; the user ID history it keeps goes through the shared persistence store.
      Session_MembersInjector.injectUserIdHistoryUseCase(instance, userIdHistoryUseCase());
      return instance;
    }

    private SoundManager injectSoundManager(SoundManager instance) {
      SoundManager_MembersInjector.injectMPersitence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * The persistence and persistence-method members both receive the same store, since the
     * provider is memoized.
     */
    private NewGameController injectNewGameController(NewGameController instance) {
      NewGameController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      NewGameController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      NewGameController_MembersInjector.injectMProfile(instance, providePlayerProfileProvider.get());
      NewGameController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      NewGameController_MembersInjector.injectCultureUseCase(instance, provideCultureSelectionUseCaseProvider.get());
      NewGameController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    private AchievementsManager injectAchievementsManager(AchievementsManager instance) {
      AchievementsManager_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * Same three collaborators as CategorySelectionViewModel, so both views read one CategoryList
     * and one ShopList.
     */
    private CategorySelectionController injectCategorySelectionController(CategorySelectionController instance) {
      CategorySelectionController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      CategorySelectionController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      CategorySelectionController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      return instance;
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      GameActivity_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      return instance;
    }

    /**
     * The MatchPlay request is the one RoundResultController also receives, so results played here
     * are visible there through the same object.
     */
    private GameController injectGameController(GameController instance) {
      GameController_MembersInjector.injectMMatchPlay(instance, provideMatchPlayProvider.get());
      GameController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      GameController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      GameController_MembersInjector.injectMHintsList(instance, provideHintsListProvider.get());
      GameController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * Sets eight members, all shared. MatchList and MatchRemove are also held by
     * MatchesController, and GetRound by MatchResultController.
     */
    private RoundResultController injectRoundResultController(RoundResultController instance) {
      RoundResultController_MembersInjector.injectMMatchPlay(instance, provideMatchPlayProvider.get());
      RoundResultController_MembersInjector.injectMMatchList(instance, provideMatchListProvider.get());
      RoundResultController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      RoundResultController_MembersInjector.injectMCategoryThemes(instance, provideCategoryThemesProvider.get());
      RoundResultController_MembersInjector.injectMMatchRemove(instance, provideMatchRemoveProvider.get());
      RoundResultController_MembersInjector.injectMGetRound(instance, providGetRoundProvider.get());
      RoundResultController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      RoundResultController_MembersInjector.injectMMatchReportWord(instance, provideMatchReportWordProvider.get());
      return instance;
    }

    /**
     * Shares PlayerRecovery with MatchesController and PlayerLogin with IntroController and
     * Session.
     */
    private SettingsController injectSettingsController(SettingsController instance) {
      SettingsController_MembersInjector.injectPlayerRecovery(instance, provideRecoverControllerProvider.get());
      SettingsController_MembersInjector.injectPlayerLogin(instance, provideLoginControllerProvider.get());
      return instance;
    }

    private CountdownController injectCountdownController(CountdownController instance) {
      CountdownController_MembersInjector.injectMTipList(instance, provideTipListProvider.get());
      CountdownController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      CountdownController_MembersInjector.injectMHints(instance, provideHintsListProvider.get());
      return instance;
    }

    private StopBillingManager injectStopBillingManager(StopBillingManager instance) {
      StopBillingManager_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      return instance;
    }

    private RateThisApp injectRateThisApp(RateThisApp instance) {
      RateThisApp_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
      return instance;
    }

    private LeftDrawer injectLeftDrawer(LeftDrawer instance) {
      LeftDrawer_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
      LeftDrawer_MembersInjector.injectMOtherAppsList(instance, provideOtherAppsListProvider.get());
      LeftDrawer_MembersInjector.injectCommunityModalUseCase(instance, communityModalUseCase());
      return instance;
    }

    /**
     * The FbActivity injector sets the register member first, then the activity's own lives and
     * life members. All three are memoized requests.
     */
    private LifeControlDialogActivity injectLifeControlDialogActivity(LifeControlDialogActivity instance) {
      FbActivity_MembersInjector.injectMPlayerRegister(instance, providePlayerRegisterControllerProvider.get());
      LifeControlDialogActivity_MembersInjector.injectMPlayerLives(instance, providePlayerLivesProvider.get());
      LifeControlDialogActivity_MembersInjector.injectMPlayerLife(instance, providePlayerLifeProvider.get());
      return instance;
    }

    private MatchResultController injectMatchResultController(MatchResultController instance) {
      MatchResultController_MembersInjector.injectMGetRound(instance, providGetRoundProvider.get());
      MatchResultController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      // The same UserSurveyUseCase MatchesController holds, so survey state kept in it is common
      // to both screens.
      MatchResultController_MembersInjector.injectUserSurveyUseCase(instance, userSurveyUseCaseProvider.get());
      return instance;
    }

    private ShopController injectShopController(ShopController instance) {
      ShopController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      ShopController_MembersInjector.injectMPlayerPurchase(instance, providePlayerPurchaseProvider.get());
      ShopController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * All five members are memoized. ChatGroupList and PlayerChatSend are shared with
     * ChatController, and PlayerRecovery with three other types.
     */
    private ChatManager injectChatManager(ChatManager instance) {
      ChatManager_MembersInjector.injectMPlayerRecovery(instance, provideRecoverControllerProvider.get());
      ChatManager_MembersInjector.injectMChatUserLogin(instance, proviceChatUserLoginProvider.get());
      ChatManager_MembersInjector.injectMChatGroupList(instance, proviceChatGroupListProvider.get());
      ChatManager_MembersInjector.injectMChatGroupNew(instance, provideChatGroupNewProvider.get());
      ChatManager_MembersInjector.injectMNotifyMessageSent(instance, provideChatSendProvider.get());
      return instance;
    }

    private ChatController injectChatController(ChatController instance) {
      ChatController_MembersInjector.injectMChatMessageSend(instance, provideChatMessageSendProvider.get());
      ChatController_MembersInjector.injectMChatGroupList(instance, proviceChatGroupListProvider.get());
      ChatController_MembersInjector.injectMNotifyMessageSent(instance, provideChatSendProvider.get());
      return instance;
    }

    private LetterSpinnerController injectLetterSpinnerController(LetterSpinnerController instance) {
      LetterSpinnerController_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      LetterSpinnerController_MembersInjector.injectMHints(instance, provideHintsListProvider.get());
      LetterSpinnerController_MembersInjector.injectCultureUseCase(instance, provideCultureSelectionUseCaseProvider.get());
      return instance;
    }

    /**
     * PlayerSearch and FirebaseInviteData are shared with FriendList and MatchesController
     * respectively.
     */
    private FriendsController injectFriendsController(FriendsController instance) {
      FriendsController_MembersInjector.injectMPlayerFriends(instance, providePlayerFriendsProvider.get());
      FriendsController_MembersInjector.injectMPlayerSearch(instance, providePlayerSearchProvider.get());
      FriendsController_MembersInjector.injectMFirebaseInviteData(instance, provideFirebaseEmailDataProvider.get());
      return instance;
    }

    /**
     * Sets the register member through FbActivity's injector before the activity's own ShopList
     * member.
     */
    private LivesDialogActivity injectLivesDialogActivity(LivesDialogActivity instance) {
      FbActivity_MembersInjector.injectMPlayerRegister(instance, providePlayerRegisterControllerProvider.get());
      LivesDialogActivity_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      return instance;
    }

    /**
     * A new controller wrapped around a new TikTokModalUseCase on each call; only
     * TikTokDialogActivity uses it.
     */
    private TikTokDialogController tikTokDialogController() {
      return new TikTokDialogController(tikTokModalUseCase());
    }

    private TikTokDialogActivity injectTikTokDialogActivity(TikTokDialogActivity instance) {
      TikTokDialogActivity_MembersInjector.injectController(instance, tikTokDialogController());
      return instance;
    }

    private LivesDialogController injectLivesDialogController(LivesDialogController instance) {
      LivesDialogController_MembersInjector.injectMProfile(instance, providePlayerProfileProvider.get());
      LivesDialogController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    private TimedRewardController injectTimedRewardController(TimedRewardController instance) {
      TimedRewardController_MembersInjector.injectPlayerCollectReward(instance, providePlayerCollectRewardProvider.get());
      TimedRewardController_MembersInjector.injectPlayerCollectDoubleReward(instance, providePlayerCollectDoubleRewardProvider.get());
      TimedRewardController_MembersInjector.injectMPersistence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * The pre-recovery controller is fetched from the module on each injection rather than
     * memoized here.
     */
    private GoogleSessionHelper injectGoogleSessionHelper(GoogleSessionHelper instance) {
      GoogleSessionHelper_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      GoogleSessionHelper_MembersInjector.injectPlayerPreRecovery(instance, StopModule_ProvidePreRecoveryControllerFactory.providePreRecoveryController(stopModule));
      return instance;
    }

    /**
     * Request types from here on mostly receive only the shared HTTP wrapper through BaseRequest's
     * injector. Several of them are also the memoized objects provided above, so each such
     * singleton gets the same wrapper whenever it is injected.
     */
    private TextoList injectTextoList(TextoList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private GdprAccept injectGdprAccept(GdprAccept instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private GdprGet injectGdprGet(GdprGet instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private CategoryList injectCategoryList(CategoryList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private HintsList injectHintsList(HintsList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private CultureList injectCultureList(CultureList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerLogin injectPlayerLogin(PlayerLogin instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private MatchList injectMatchList(MatchList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private RandomMatchList injectRandomMatchList(RandomMatchList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private MatchPlay injectMatchPlay(MatchPlay instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ShopList injectShopList(ShopList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private TipList injectTipList(TipList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private Nudge injectNudge(Nudge instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private GetRound injectGetRound(GetRound instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private MatchRemove injectMatchRemove(MatchRemove instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private MatchReportWord injectMatchReportWord(MatchReportWord instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerListFriends injectPlayerListFriends(PlayerListFriends instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private Settings injectSettings(Settings instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerUnlockProduct injectPlayerUnlockProduct(PlayerUnlockProduct instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerConsumeProduct injectPlayerConsumeProduct(PlayerConsumeProduct instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerPurchase injectPlayerPurchase(PlayerPurchase instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private Config injectConfig(Config instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private OtherAppsList injectOtherAppsList(OtherAppsList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerLife injectPlayerLife(PlayerLife instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerLives injectPlayerLives(PlayerLives instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private MatchGiveCoins injectMatchGiveCoins(MatchGiveCoins instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerReport injectPlayerReport(PlayerReport instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    /**
     * Unlike the request types around it, ConsumeProductService gets the persistence store, not
     * the HTTP wrapper.
     */
    private ConsumeProductService injectConsumeProductService(ConsumeProductService instance) {
      ConsumeProductService_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    private PlayerClaimReward injectPlayerClaimReward(PlayerClaimReward instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerCodyCoins injectPlayerCodyCoins(PlayerCodyCoins instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private FirebaseInviteData injectFirebaseInviteData(FirebaseInviteData instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    /**
     * Chat requests use BaseChatRequest's injector, but the wrapper they receive is the same
     * IHttpWrapper that BaseRequest types get.
     */
    private ChatUserLogin injectChatUserLogin(ChatUserLogin instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatGroupList injectChatGroupList(ChatGroupList instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatUserFriends injectChatUserFriends(ChatUserFriends instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatMessageList injectChatMessageList(ChatMessageList instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatMessageSend injectChatMessageSend(ChatMessageSend instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatGroupArchive injectChatGroupArchive(ChatGroupArchive instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ChatGroupNew injectChatGroupNew(ChatGroupNew instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    /**
     * Receives the PlayerSearch request FriendsController also holds.
     */
    private FriendList injectFriendList(FriendList instance) {
      FriendList_MembersInjector.injectMPlayerSearch(instance, providePlayerSearchProvider.get());
      return instance;
    }

    private PlayerSocial injectPlayerSocial(PlayerSocial instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerSearch injectPlayerSearch(PlayerSearch instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private CountryList injectCountryList(CountryList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private ProfilePictureList injectProfilePictureList(ProfilePictureList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerProfile injectPlayerProfile(PlayerProfile instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    /**
     * Shares PlayerProfile with six other types and CategoryList with the game screens.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectMProfile(instance, providePlayerProfileProvider.get());
      ProfileActivity_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      return instance;
    }

    private PlayerRemove injectPlayerRemove(PlayerRemove instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerAdd injectPlayerAdd(PlayerAdd instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerChatSend injectPlayerChatSend(PlayerChatSend instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerFriends injectPlayerFriends(PlayerFriends instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private PlayerUpdate injectPlayerUpdate(PlayerUpdate instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    /**
     * Sets the register member through FbActivity's injector, then the update, recovery, country
     * and picture requests. The country and picture lists are the ones IntroController loaded.
     */
    private ProfileCreationActivity injectProfileCreationActivity(ProfileCreationActivity instance) {
      FbActivity_MembersInjector.injectMPlayerRegister(instance, providePlayerRegisterControllerProvider.get());
      ProfileCreationActivity_MembersInjector.injectMPlayerUpdate(instance, providePlayerUpdateProvider.get());
      ProfileCreationActivity_MembersInjector.injectPlayerRecovery(instance, provideRecoverControllerProvider.get());
      ProfileCreationActivity_MembersInjector.injectMCountryList(instance, provideCountryListProvider.get());
      ProfileCreationActivity_MembersInjector.injectMProfilePictureList(instance, provideProfilePictureListProvider.get());
      return instance;
    }

    /**
     * The controller is built fresh per injection, but it wraps the single UserSurveyUseCase.
     */
    private UserSurveyActivity injectUserSurveyActivity(UserSurveyActivity instance) {
      UserSurveyActivity_MembersInjector.injectController(instance, userSurveyController());
      return instance;
    }

    /**
     * Each call gives a new controller over the component's one UserSurveyUseCase.
     */
    private UserSurveyController userSurveyController() {
      return new UserSurveyController(userSurveyUseCaseProvider.get());
    }

    /**
     * TextService gets the one memoized TextoList request.
     */
    private TextService injectTextService(TextService instance) {
      TextService_MembersInjector.injectMTextoList(instance, provideTextoListProvider.get());
      return instance;
    }

    private BaseRequest injectBaseRequest(BaseRequest instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private BaseChatRequest injectBaseChatRequest(BaseChatRequest instance) {
      BaseChatRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private CategoryPickerController injectCategoryPickerController(CategoryPickerController instance) {
      CategoryPickerController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      CategoryPickerController_MembersInjector.injectMPlayerProfile(instance, providePlayerProfileProvider.get());
      return instance;
    }

    private ThemeSelectionController injectThemeSelectionController(ThemeSelectionController instance) {
      ThemeSelectionController_MembersInjector.injectMCategoryThemes(instance, provideCategoryThemesProvider.get());
      ThemeSelectionController_MembersInjector.injectMCategoryList(instance, provideCategoryListProvider.get());
      ThemeSelectionController_MembersInjector.injectMPlayerProfile(instance, providePlayerProfileProvider.get());
      return instance;
    }

    private RewardClaimer injectRewardClaimer(RewardClaimer instance) {
      RewardClaimer_MembersInjector.injectMPlayerClaimReward(instance, providePlayerClaimRewardProvider.get());
      return instance;
    }

    /**
     * Shares the CpmManager with InterstitialMax, BannerMax and the SDK initialization use case.
     */
    private StopRewardedAd injectStopRewardedAd(StopRewardedAd instance) {
      StopRewardedAd_MembersInjector.injectCpmManager(instance, cpmManagerProvider.get());
      return instance;
    }

    private AnalyticsTrackA injectAnalyticsTrackA(AnalyticsTrackA instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private NotificationList injectNotificationList(NotificationList instance) {
      BaseRequest_MembersInjector.injectMHttpWrapper(instance, provideHttpWrapperProvider.get());
      return instance;
    }

    private InterstitialMax injectInterstitialMax(InterstitialMax instance) {
      InterstitialMax_MembersInjector.injectCpmManager(instance, cpmManagerProvider.get());
      return instance;
    }

    private BannerMax injectBannerMax(BannerMax instance) {
      BannerMax_MembersInjector.injectCpmManager(instance, cpmManagerProvider.get());
      return instance;
    }

    /**
     * The NotificationList request and the persistence store are both shared singletons.
     */
    private TimeBombController injectTimeBombController(TimeBombController instance) {
      TimeBombController_MembersInjector.injectMNotificationList(instance, provideNotificationListProvider.get());
      TimeBombController_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    private Scheduler injectScheduler(Scheduler instance) {
      Scheduler_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * Sets the shared PlayerRegister, the same one the FbActivity-based screens hold, and the
     * FacebookPlayerLogin.
     */
    private FacebookManager.LoginCallback injectLoginCallback(FacebookManager.LoginCallback instance) {
      FacebookManager_LoginCallback_MembersInjector.injectPlayerRegister(instance, providePlayerRegisterControllerProvider.get());
      FacebookManager_LoginCallback_MembersInjector.injectPlayerLogin(instance, provideFacebookLoginControllerProvider.get());
      return instance;
    }

    private Analytics injectAnalytics(Analytics instance) {
      Analytics_MembersInjector.injectPersistence(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    private TimedRewardScheduler injectTimedRewardScheduler(TimedRewardScheduler instance) {
      TimedRewardScheduler_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * Same three collaborators as CategorySelectionController, so both views share one
     * CategoryList and one ShopList.
     */
    private CategorySelectionViewModel injectCategorySelectionViewModel(CategorySelectionViewModel instance) {
      CategorySelectionViewModel_MembersInjector.injectMPersistenceMethod(instance, providePersistenceMethodProvider.get());
      CategorySelectionViewModel_MembersInjector.injectCategoryrepository(instance, provideCategoryListProvider.get());
      CategorySelectionViewModel_MembersInjector.injectMShopList(instance, provideShopListProvider.get());
      return instance;
    }

    private LanrolixCoinsCollectController injectLanrolixCoinsCollectController(LanrolixCoinsCollectController instance) {
      // The member named playerCollectReward is filled from provideLanrolixCoinsApiProvider. That
      // is the memoized PlayerLanrolixCoins request, not the PlayerCollectReward that
      // TimedRewardController receives.
      LanrolixCoinsCollectController_MembersInjector.injectPlayerCollectReward(instance, provideLanrolixCoinsApiProvider.get());
      // The same persistence store every other injected type receives.
      LanrolixCoinsCollectController_MembersInjector.injectPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }

    /**
     * Each injection gets a new community use case over the shared store and current remote
     * config.
     */
    private CommunityDialogController injectCommunityDialogController(CommunityDialogController instance) {
      CommunityDialogController_MembersInjector.injectCommunityModalUseCase(instance, communityModalUseCase());
      return instance;
    }

    /**
     * Sets the memoized PlayerGDPRPurge request and the shared persistence store.
     */
    private EraseAccountDialogViewModel injectEraseAccountDialogViewModel(EraseAccountDialogViewModel instance) {
      EraseAccountDialogViewModel_MembersInjector.injectPlayerGDPRPurge(instance, providePlayerGDPRPurgeCoinsProvider.get());
      EraseAccountDialogViewModel_MembersInjector.injectPersistenceMethod(instance, providePersistenceMethodProvider.get());
      return instance;
    }
  }
}
