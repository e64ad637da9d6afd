/*
 * Dagger member injector for MatchesController. It holds one javax.inject Provider per injected
 * field, and injectMembers calls get on each provider and assigns the result straight to the
 * matching field of an existing controller. create is the factory entry point; it takes the
 * providers in the same fixed order as the constructor. Each of the static inject helpers writes
 * exactly one field, so they can also be used one by one, and because they assign fields directly,
 * those fields must be reachable from this package. Twenty-five fields are set in total; this
 * class never constructs the controller itself.
 */
package com.lanrolix.stop.activity.matches;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.Nudge;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.serverapi.PlayerCodyCoins;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.PlayerAdd;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerGetReward;
import com.lanrolix.stop.domain.fanateebanner.LanrolixBannerUseCase;
import com.lanrolix.stop.domain.usecases.AutoRestorePurchasesUseCase;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.HomeDialogsManager;
import com.lanrolix.stop.domain.usecases.NotificationPermissionUseCase;
import com.lanrolix.stop.domain.usecases.ProcessPendingPurchasesUseCase;
import com.lanrolix.stop.domain.usecases.TikTokModalUseCase;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The suppressed warnings cover unchecked and raw-type use, and the class is final, so the
 * injection sequence cannot be changed by a subclass.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchesController_MembersInjector implements MembersInjector<MatchesController> {
  // Each provider field is final and set once in the constructor. A value is fetched from it on
  // every injectMembers call, so whether a controller gets a shared or a fresh object depends on
  // how that type is bound and scoped in the Dagger graph.
  private final Provider<PlayerRecovery> playerRecoveryProvider;

  private final Provider<PlayerAdd> playerAddProvider;

  // Provider field names follow the controller's own field names, m prefix included, which is why
  // helper names such as injectMMatchList carry a doubled M.
  private final Provider<MatchList> mMatchListProvider;

  private final Provider<CommunityModalUseCase> communityModalUseCaseProvider;

  private final Provider<TikTokModalUseCase> tikTokModalUseCaseProvider;

  private final Provider<UserSurveyUseCase> userSurveyUseCaseProvider;

  private final Provider<HomeDialogsManager> homeDialogsManagerProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<MatchRemove> mMatchRemoveProvider;

  // Persistence is requested by the interface IPersistenceMethod, so whichever implementation the
  // graph binds for it is what the controller receives.
  private final Provider<IPersistenceMethod> mPersistenceProvider;

  private final Provider<PlayerLives> mPlayerLivesProvider;

  // The Nudge provider is named after the controller field mNudgeController, not after its type;
  // the same holds for the chat and social providers below.
  private final Provider<Nudge> mNudgeControllerProvider;

  private final Provider<ChatGroupList> mChatConversationsProvider;

  private final Provider<PlayerSocial> mSocialFriendsProvider;

  private final Provider<PlayerProfile> mPlayerProfileProvider;

  private final Provider<PlayerCodyCoins> mPlayerCodyCoinsProvider;

  private final Provider<PlayerGetReward> mPlayerGetRewardProvider;

  private final Provider<GdprGet> mGdprGetProvider;

  private final Provider<FirebaseInviteData> mFirebaseInviteDataProvider;

  private final Provider<LanrolixBannerUseCase> lanrolixBannerUseCaseProvider;

  private final Provider<CultureUseCase> cultureUseCaseProvider;

  private final Provider<OtherAppsList> mOtherAppsListProvider;

  private final Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider;

  private final Provider<ProcessPendingPurchasesUseCase> processPendingPurchasesUseCaseProvider;

  private final Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider;

  // The constructor only stores the providers and calls none of them, so no dependency is resolved
  // until injectMembers runs.
  public MatchesController_MembersInjector(Provider<PlayerRecovery> playerRecoveryProvider,
      Provider<PlayerAdd> playerAddProvider, Provider<MatchList> mMatchListProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider,
      Provider<TikTokModalUseCase> tikTokModalUseCaseProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider,
      Provider<HomeDialogsManager> homeDialogsManagerProvider, Provider<Config> mConfigProvider,
      Provider<MatchRemove> mMatchRemoveProvider,
      Provider<IPersistenceMethod> mPersistenceProvider, Provider<PlayerLives> mPlayerLivesProvider,
      Provider<Nudge> mNudgeControllerProvider,
      Provider<ChatGroupList> mChatConversationsProvider,
      Provider<PlayerSocial> mSocialFriendsProvider, Provider<PlayerProfile> mPlayerProfileProvider,
      Provider<PlayerCodyCoins> mPlayerCodyCoinsProvider,
      Provider<PlayerGetReward> mPlayerGetRewardProvider, Provider<GdprGet> mGdprGetProvider,
      Provider<FirebaseInviteData> mFirebaseInviteDataProvider,
      Provider<LanrolixBannerUseCase> lanrolixBannerUseCaseProvider,
      Provider<CultureUseCase> cultureUseCaseProvider, Provider<OtherAppsList> mOtherAppsListProvider,
      Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider,
      Provider<ProcessPendingPurchasesUseCase> processPendingPurchasesUseCaseProvider,
      Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider) {
    // Assignments map parameters to fields one to one. Every parameter has a distinct Provider
    // type, so passing an argument in the wrong position fails to compile instead of wiring the
    // wrong field.
    this.playerRecoveryProvider = playerRecoveryProvider;
    this.playerAddProvider = playerAddProvider;
    this.mMatchListProvider = mMatchListProvider;
    this.communityModalUseCaseProvider = communityModalUseCaseProvider;
    this.tikTokModalUseCaseProvider = tikTokModalUseCaseProvider;
    this.userSurveyUseCaseProvider = userSurveyUseCaseProvider;
    this.homeDialogsManagerProvider = homeDialogsManagerProvider;
    this.mConfigProvider = mConfigProvider;
    this.mMatchRemoveProvider = mMatchRemoveProvider;
    this.mPersistenceProvider = mPersistenceProvider;
    this.mPlayerLivesProvider = mPlayerLivesProvider;
    this.mNudgeControllerProvider = mNudgeControllerProvider;
    this.mChatConversationsProvider = mChatConversationsProvider;
    this.mSocialFriendsProvider = mSocialFriendsProvider;
    this.mPlayerProfileProvider = mPlayerProfileProvider;
    this.mPlayerCodyCoinsProvider = mPlayerCodyCoinsProvider;
    this.mPlayerGetRewardProvider = mPlayerGetRewardProvider;
    this.mGdprGetProvider = mGdprGetProvider;
    this.mFirebaseInviteDataProvider = mFirebaseInviteDataProvider;
    this.lanrolixBannerUseCaseProvider = lanrolixBannerUseCaseProvider;
    this.cultureUseCaseProvider = cultureUseCaseProvider;
    this.mOtherAppsListProvider = mOtherAppsListProvider;
    this.autoRestorePurchasesUseCaseProvider = autoRestorePurchasesUseCaseProvider;
    this.processPendingPurchasesUseCaseProvider = processPendingPurchasesUseCaseProvider;
    this.notificationPermissionUseCaseProvider = notificationPermissionUseCaseProvider;
  }

  // Static factory that only forwards to the constructor. Its parameter list is in the same order
  // as the constructor's, which the single-line call below relies on.
  public static MembersInjector<MatchesController> create(
      Provider<PlayerRecovery> playerRecoveryProvider, Provider<PlayerAdd> playerAddProvider,
      Provider<MatchList> mMatchListProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider,
      Provider<TikTokModalUseCase> tikTokModalUseCaseProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider,
      Provider<HomeDialogsManager> homeDialogsManagerProvider, Provider<Config> mConfigProvider,
      Provider<MatchRemove> mMatchRemoveProvider,
      Provider<IPersistenceMethod> mPersistenceProvider, Provider<PlayerLives> mPlayerLivesProvider,
      Provider<Nudge> mNudgeControllerProvider,
      Provider<ChatGroupList> mChatConversationsProvider,
      Provider<PlayerSocial> mSocialFriendsProvider, Provider<PlayerProfile> mPlayerProfileProvider,
      Provider<PlayerCodyCoins> mPlayerCodyCoinsProvider,
      Provider<PlayerGetReward> mPlayerGetRewardProvider, Provider<GdprGet> mGdprGetProvider,
      Provider<FirebaseInviteData> mFirebaseInviteDataProvider,
      Provider<LanrolixBannerUseCase> lanrolixBannerUseCaseProvider,
      Provider<CultureUseCase> cultureUseCaseProvider, Provider<OtherAppsList> mOtherAppsListProvider,
      Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider,
      Provider<ProcessPendingPurchasesUseCase> processPendingPurchasesUseCaseProvider,
      Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider) {
    // The arguments follow the signature order exactly, from playerRecoveryProvider to
    // notificationPermissionUseCaseProvider.
    return new MatchesController_MembersInjector(playerRecoveryProvider, playerAddProvider, mMatchListProvider, communityModalUseCaseProvider, tikTokModalUseCaseProvider, userSurveyUseCaseProvider, homeDialogsManagerProvider, mConfigProvider, mMatchRemoveProvider, mPersistenceProvider, mPlayerLivesProvider, mNudgeControllerProvider, mChatConversationsProvider, mSocialFriendsProvider, mPlayerProfileProvider, mPlayerCodyCoinsProvider, mPlayerGetRewardProvider, mGdprGetProvider, mFirebaseInviteDataProvider, lanrolixBannerUseCaseProvider, cultureUseCaseProvider, mOtherAppsListProvider, autoRestorePurchasesUseCaseProvider, processPendingPurchasesUseCaseProvider, notificationPermissionUseCaseProvider);
  }

  // Fields are filled in a fixed sequence, from playerRecovery first to
  // notificationPermissionUseCase last. If one provider's get throws, the fields before it keep
  // their new values and those after it stay as they were.
  @Override
  public void injectMembers(MatchesController instance) {
    // Each line pairs one provider with its helper. Adding a dependency therefore needs a new
    // provider field, a constructor parameter, a create parameter and a line here, all in matching
    // positions.
    injectPlayerRecovery(instance, playerRecoveryProvider.get());
    injectPlayerAdd(instance, playerAddProvider.get());
    injectMMatchList(instance, mMatchListProvider.get());
    injectCommunityModalUseCase(instance, communityModalUseCaseProvider.get());
    injectTikTokModalUseCase(instance, tikTokModalUseCaseProvider.get());
    injectUserSurveyUseCase(instance, userSurveyUseCaseProvider.get());
    injectHomeDialogsManager(instance, homeDialogsManagerProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMMatchRemove(instance, mMatchRemoveProvider.get());
    injectMPersistence(instance, mPersistenceProvider.get());
    injectMPlayerLives(instance, mPlayerLivesProvider.get());
    injectMNudgeController(instance, mNudgeControllerProvider.get());
    injectMChatConversations(instance, mChatConversationsProvider.get());
    injectMSocialFriends(instance, mSocialFriendsProvider.get());
    injectMPlayerProfile(instance, mPlayerProfileProvider.get());
    injectMPlayerCodyCoins(instance, mPlayerCodyCoinsProvider.get());
    injectMPlayerGetReward(instance, mPlayerGetRewardProvider.get());
    injectMGdprGet(instance, mGdprGetProvider.get());
    injectMFirebaseInviteData(instance, mFirebaseInviteDataProvider.get());
    injectLanrolixBannerUseCase(instance, lanrolixBannerUseCaseProvider.get());
    injectCultureUseCase(instance, cultureUseCaseProvider.get());
    injectMOtherAppsList(instance, mOtherAppsListProvider.get());
    injectAutoRestorePurchasesUseCase(instance, autoRestorePurchasesUseCaseProvider.get());
    injectProcessPendingPurchasesUseCase(instance, processPendingPurchasesUseCaseProvider.get());
    injectNotificationPermissionUseCase(instance, notificationPermissionUseCaseProvider.get());
  }

  // The static helpers take the controller and a ready value directly, skipping providers, so a
  // caller can set a single field without a Provider. None checks its argument, so a null value is
  // stored as given.
  public static void injectPlayerRecovery(MatchesController instance,
      PlayerRecovery playerRecovery) {
    instance.playerRecovery = playerRecovery;
  }

  public static void injectPlayerAdd(MatchesController instance, PlayerAdd playerAdd) {
    instance.playerAdd = playerAdd;
  }

  // The MatchList service object lands in mMatchList; this is the injected dependency, not the
  // lists of match records the adapter displays.
  public static void injectMMatchList(MatchesController instance, MatchList mMatchList) {
    instance.mMatchList = mMatchList;
  }

  public static void injectCommunityModalUseCase(MatchesController instance,
      CommunityModalUseCase communityModalUseCase) {
    instance.communityModalUseCase = communityModalUseCase;
  }

  public static void injectTikTokModalUseCase(MatchesController instance,
      TikTokModalUseCase tikTokModalUseCase) {
    instance.tikTokModalUseCase = tikTokModalUseCase;
  }

  public static void injectUserSurveyUseCase(MatchesController instance,
      UserSurveyUseCase userSurveyUseCase) {
    instance.userSurveyUseCase = userSurveyUseCase;
  }

  // HomeDialogsManager is stored as it comes from its provider; this injector never calls it.
  public static void injectHomeDialogsManager(MatchesController instance,
      HomeDialogsManager homeDialogsManager) {
    instance.homeDialogsManager = homeDialogsManager;
  }

  public static void injectMConfig(MatchesController instance, Config mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMMatchRemove(MatchesController instance, MatchRemove mMatchRemove) {
    instance.mMatchRemove = mMatchRemove;
  }

  // The field receives whatever IPersistenceMethod implementation the provider returns, typed by
  // the interface.
  public static void injectMPersistence(MatchesController instance, IPersistenceMethod mPersistence) {
    instance.mPersistence = mPersistence;
  }

  public static void injectMPlayerLives(MatchesController instance, PlayerLives mPlayerLives) {
    instance.mPlayerLives = mPlayerLives;
  }

  // A Nudge value goes into the field mNudgeController; here field names follow the controller,
  // not the injected type.
  public static void injectMNudgeController(MatchesController instance, Nudge mNudgeController) {
    instance.mNudgeController = mNudgeController;
  }

  // A ChatGroupList is stored into mChatConversations, and the next helper likewise stores a
  // PlayerSocial into mSocialFriends.
  public static void injectMChatConversations(MatchesController instance,
      ChatGroupList mChatConversations) {
    instance.mChatConversations = mChatConversations;
  }

  public static void injectMSocialFriends(MatchesController instance, PlayerSocial mSocialFriends) {
    instance.mSocialFriends = mSocialFriends;
  }

  public static void injectMPlayerProfile(MatchesController instance, PlayerProfile mPlayerProfile) {
    instance.mPlayerProfile = mPlayerProfile;
  }

  // A PlayerCodyCoins value is assigned as is; like the other helpers, this one returns nothing
  // and does no other work.
  public static void injectMPlayerCodyCoins(MatchesController instance,
      PlayerCodyCoins mPlayerCodyCoins) {
    instance.mPlayerCodyCoins = mPlayerCodyCoins;
  }

  public static void injectMPlayerGetReward(MatchesController instance,
      PlayerGetReward mPlayerGetReward) {
    instance.mPlayerGetReward = mPlayerGetReward;
  }

  public static void injectMGdprGet(MatchesController instance, GdprGet mGdprGet) {
    instance.mGdprGet = mGdprGet;
  }

  // The FirebaseInviteData service is stored on the controller; the adapter separately receives a
  // FirebaseInviteData.RecordJson through its updateContent calls.
  public static void injectMFirebaseInviteData(MatchesController instance,
      FirebaseInviteData mFirebaseInviteData) {
    instance.mFirebaseInviteData = mFirebaseInviteData;
  }

  public static void injectLanrolixBannerUseCase(MatchesController instance,
      LanrolixBannerUseCase lanrolixBannerUseCase) {
    instance.lanrolixBannerUseCase = lanrolixBannerUseCase;
  }

  public static void injectCultureUseCase(MatchesController instance,
      CultureUseCase cultureUseCase) {
    instance.cultureUseCase = cultureUseCase;
  }

  // The OtherAppsList service lands in mOtherAppsList; the adapter receives a separate
  // OtherAppsList.ResponseJson through updateContent.
  public static void injectMOtherAppsList(MatchesController instance,
      OtherAppsList mOtherAppsList) {
    instance.mOtherAppsList = mOtherAppsList;
  }

  // This helper and the next write the two purchase-related use cases; injectMembers calls them
  // back to back, in this order.
  public static void injectAutoRestorePurchasesUseCase(MatchesController instance,
      AutoRestorePurchasesUseCase autoRestorePurchasesUseCase) {
    instance.autoRestorePurchasesUseCase = autoRestorePurchasesUseCase;
  }

  public static void injectProcessPendingPurchasesUseCase(MatchesController instance,
      ProcessPendingPurchasesUseCase processPendingPurchasesUseCase) {
    instance.processPendingPurchasesUseCase = processPendingPurchasesUseCase;
  }

  // Last helper, matching the last call in injectMembers, so this field is the final one written
  // during injection.
  public static void injectNotificationPermissionUseCase(MatchesController instance,
      NotificationPermissionUseCase notificationPermissionUseCase) {
    instance.notificationPermissionUseCase = notificationPermissionUseCase;
  }
}
