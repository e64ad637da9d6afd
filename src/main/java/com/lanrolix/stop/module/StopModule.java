/*
 * Supplies a Dagger object graph with the app's server-API clients, repositories and use cases,
 * each built from the one Application handed to the constructor. Most server-API bindings are
 * @Singleton, so a @Singleton component builds each of them once and gives the same object to
 * every injection site. Bindings without a scope build a new object on each request. Some
 * providers take other bindings as parameters, so Dagger resolves them in order:
 * PlayerLanrolixCoinsAvailable before LanrolixCoinsAvailableRepository, that repository and
 * RemoteConfigRepository before LanrolixBannerUseCase, and CultureList before CultureUseCase.
 * Factory classes such as StopModule_ProvideCultureSelectionUseCaseFactory call these methods on
 * the module instance.
 */
package com.lanrolix.stop.module;

import android.app.Application;

import com.velbevel.cclib.framework.EventBus;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageSend;
import com.lanrolix.stop.core.chat.serverapi.ChatUserFriends;
import com.lanrolix.stop.core.chat.serverapi.ChatUserLogin;
import com.lanrolix.stop.core.facebook.FacebookPlayerLogin;
import com.lanrolix.stop.core.serverapi.AnalyticsTrackA;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.CultureList;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.GdprAccept;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.MatchReportWord;
import com.lanrolix.stop.core.serverapi.NotificationList;
import com.lanrolix.stop.core.serverapi.Nudge;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerCodyCoins;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoins;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoinsAvailable;
import com.lanrolix.stop.core.serverapi.PlayerGDPRPurge;
import com.lanrolix.stop.core.serverapi.PlayerLife;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerPreRecovery;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.PlayerRegister;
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
import com.lanrolix.stop.data.LanrolixCoinsAvailableRepository;
import com.lanrolix.stop.data.RemoteConfigRepository;
import com.lanrolix.stop.domain.fanateebanner.LanrolixBannerUseCase;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.RemoteConfigUseCase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.lanrolix.stop.core.ads.NativeAdsManager;
import com.lanrolix.stop.core.googleapi.AchievementList;
import com.lanrolix.stop.core.serverapi.FacebookAudit;
import com.lanrolix.stop.core.serverapi.PlayerOnline;
import com.lanrolix.stop.domain.usecases.AppLovingKeywordsHandler;
import com.lanrolix.stop.domain.usecases.KeywordsHandler;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class StopModule {

    /**
     * This is the constructor argument for nearly every provider below. It is set once and never
     * reassigned, so every object the module builds receives the same Application.
     */
    private final Application mApplication;

    public StopModule(Application application) {
        mApplication = application;
    }

    /**
     * This binding is unscoped, but every request returns the same field, so the whole graph sees
     * one Application.
     */
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    CategoryList provideCategoryList() {
        return new CategoryList(mApplication);
    }

    @Provides
    @Singleton
    CategoryThemes provideCategoryThemes() {
        return new CategoryThemes(mApplication);
    }

    @Provides
    @Singleton
    AnalyticsTrackA provideAnalyticsTrackA() {
        return new AnalyticsTrackA(mApplication);
    }

    @Provides
    @Singleton
    GdprAccept provideGdprAccept() {
        return new GdprAccept(mApplication);
    }

    @Provides
    @Singleton
    GdprGet provideGdprGet() {
        return new GdprGet(mApplication);
    }

    @Provides
    @Singleton
    TextoList provideTextoList() {
        return new TextoList(mApplication);
    }

    @Provides
    @Singleton
    HintsList provideHintsList() {
        return new HintsList(mApplication);
    }

    /**
     * Dagger matches bindings by return type, not by method name. The StopModule_* factory classes
     * call provider methods by name, however, so renaming a provider also means changing the
     * factory that calls it.
     */
    @Provides
    @Singleton
    CultureList provideCultureLIst() {
        return new CultureList(mApplication);
    }

    @Provides
    @Singleton
    PlayerLogin provideLoginController() {
        return new PlayerLogin(mApplication);
    }

    /**
     * The scope matters here. The unscoped LanrolixCoinsAvailableRepository provider takes this
     * object as its parameter, so every repository it builds wraps this same client.
     */
    @Provides
    @Singleton
    PlayerLanrolixCoinsAvailable provideLanrolixCoinsAvailableApi() {
        return new PlayerLanrolixCoinsAvailable(mApplication);
    }

    @Provides
    @Singleton
    PlayerLanrolixCoins provideLanrolixCoinsApi() {
        return new PlayerLanrolixCoins(mApplication);
    }

    @Provides
    @Singleton
    FacebookPlayerLogin provideFacebookLoginController() {
        return new FacebookPlayerLogin(mApplication);
    }

    @Provides
    @Singleton
    PlayerRecovery provideRecoverController() {
        return new PlayerRecovery(mApplication);
    }

    @Provides
    PlayerPreRecovery providePreRecoveryController() {
        return new PlayerPreRecovery(mApplication);
    }

    @Provides
    @Singleton
    PlayerRegister providePlayerRegisterController() {
        return new PlayerRegister(mApplication);
    }

    @Provides
    @Singleton
    MatchList provideMatchList() {
        return new MatchList(mApplication);
    }

    @Provides
    @Singleton
    ShopList provideShopList() {
        return new ShopList(mApplication);
    }

    @Provides
    @Singleton
    TipList provideTipList() {
        return new TipList(mApplication);
    }

    @Provides
    @Singleton
    MatchPlay provideMatchPlay() {
        return new MatchPlay(mApplication);
    }

    @Provides
    @Singleton
    MatchRemove provideMatchRemove() {
        return new MatchRemove(mApplication);
    }

    @Provides
    @Singleton
    MatchReportWord provideMatchReportWord() {
        return new MatchReportWord(mApplication);
    }

    @Provides
    @Singleton
    GetRound providGetRound() {
        return new GetRound(mApplication);
    }

    @Provides
    @Singleton
    PlayerPurchase providePlayerPurchase() {
        return new PlayerPurchase(mApplication);
    }

    @Provides
    @Singleton
    Config provideConfig() {
        return new Config(mApplication);
    }

    @Provides
    @Singleton
    PlayerLives providePlayerLives() {
        return new PlayerLives(mApplication);
    }

    @Provides
    @Singleton
    PlayerLife providePlayerLife() {
        return new PlayerLife(mApplication);
    }

    @Provides
    @Singleton
    ChatUserLogin proviceChatUserLogin() {
        return new ChatUserLogin(mApplication);
    }

    @Provides
    @Singleton
    ChatGroupList proviceChatGroupList() {
        return new ChatGroupList(mApplication);
    }

    @Provides
    @Singleton
    Nudge proviceNudge() {
        return new Nudge(mApplication);
    }

    @Provides
    @Singleton
    ChatUserFriends provideChatUserFriends() {
        return new ChatUserFriends(mApplication);
    }

    @Provides
    @Singleton
    ChatMessageSend provideChatMessageSend() {
        return new ChatMessageSend(mApplication);
    }

    @Provides
    @Singleton
    ChatGroupNew provideChatGroupNew() {
        return new ChatGroupNew(mApplication);
    }

    @Provides
    @Singleton
    PlayerSocial providePlayerSocial() {
        return new PlayerSocial(mApplication);
    }

    @Provides
    @Singleton
    PlayerSearch providePlayerSearch() {
        return new PlayerSearch(mApplication);
    }

    @Provides
    @Singleton
    CountryList provideCountryList() {
        return new CountryList(mApplication);
    }

    @Provides
    @Singleton
    ProfilePictureList provideProfilePictureList() {
        return new ProfilePictureList(mApplication);
    }

    @Provides
    @Singleton
    PlayerProfile providePlayerProfile() {
        return new PlayerProfile(mApplication);
    }

    @Provides
    @Singleton
    PlayerGetReward providePlayerGetReward() {
        return new PlayerGetReward(mApplication);
    }

    @Provides
    @Singleton
    PlayerCollectReward providePlayerCollectReward() {
        return new PlayerCollectReward(mApplication);
    }

    @Provides
    @Singleton
    PlayerCollectDoubleReward providePlayerCollectDoubleReward() {
        return new PlayerCollectDoubleReward(mApplication);
    }

    @Provides
    @Singleton
    PlayerRemove providePlayerRemove() {
        return new PlayerRemove(mApplication);
    }

    @Provides
    @Singleton
    PlayerAdd providePlayerAdd() {
        return new PlayerAdd(mApplication);
    }

    @Provides
    @Singleton
    PlayerChatSend provideChatSend() {
        return new PlayerChatSend(mApplication);
    }

    @Provides
    @Singleton
    PlayerFriends providePlayerFriends() {
        return new PlayerFriends(mApplication);
    }

    @Provides
    @Singleton
    PlayerUpdate providePlayerUpdate() {
        return new PlayerUpdate(mApplication);
    }

    @Provides
    @Singleton
    PlayerClaimReward providePlayerClaimReward() {
        return new PlayerClaimReward(mApplication);
    }

    @Provides
    @Singleton
    PlayerCodyCoins providePlayerCodyCoins() {
        return new PlayerCodyCoins(mApplication);
    }

    @Provides
    @Singleton
    PlayerGDPRPurge providePlayerGDPRPurgeCoins() {
        return new PlayerGDPRPurge(mApplication);
    }

    @Provides
    @Singleton
    FirebaseInviteData provideFirebaseEmailData() {
        return new FirebaseInviteData(mApplication);
    }

    @Provides
    @Singleton
    OtherAppsList provideOtherAppsList() {
        return new OtherAppsList(mApplication);
    }

    @Provides
    @Singleton
    NotificationList provideNotificationList() {
        return new NotificationList(mApplication);
    }

    /**
     * This binding is unscoped, so each injection gets a new RemoteConfigRepository. It calls
     * FirebaseRemoteConfig.getInstance() directly instead of taking the FirebaseRemoteConfig
     * binding below. That call returns the default Firebase app's shared instance, so every
     * repository wraps the same FirebaseRemoteConfig.
     */
    @Provides
    RemoteConfigRepository provideRemoteConfigRepository() {
        return new RemoteConfigRepository(FirebaseRemoteConfig.getInstance());
    }

    @Provides
    LanrolixCoinsAvailableRepository providesLanrolixCoinsAvailableRepository(PlayerLanrolixCoinsAvailable lanrolixCoinsAvailable) {
        return new LanrolixCoinsAvailableRepository(lanrolixCoinsAvailable, EventBus.getInstance());
    }

    /**
     * Unscoped and built from an unscoped repository, so each injection gets a new use case with
     * its own LanrolixCoinsAvailableRepository.
     */
    @Provides
    LanrolixBannerUseCase providesLanrolixBannerUseCase(RemoteConfigRepository remoteConfigRepository, LanrolixCoinsAvailableRepository lanrolixCoinsAvailableRepository) {
        return new LanrolixBannerUseCase(remoteConfigRepository, lanrolixCoinsAvailableRepository);
    }

    @Singleton
    @Provides
    CultureUseCase provideCultureSelectionUseCase(CultureList cultureList) {
        return new CultureUseCase(mApplication, cultureList, EventBus.getInstance());
    }

    /**
     * This binding is unscoped, but each call returns FirebaseRemoteConfig.getInstance(), the
     * default app's instance, so all injection sites still get the same object.
     */
    @Provides
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Like the repository provider, this reads FirebaseRemoteConfig.getInstance() itself instead
     * of using the binding above. It is unscoped, so each injection gets its own
     * RemoteConfigUseCase.
     */
    @Provides
    RemoteConfigUseCase provideRemoteConfigUseCase() {
        return new RemoteConfigUseCase(FirebaseRemoteConfig.getInstance());
    }

    /**
     * From here to the end of the module no binding has a scope. Each injection of PlayerOnline,
     * FacebookAudit, AchievementList, NativeAdsManager or KeywordsHandler builds a fresh object
     * from the Application, so none of them carries state between injection sites.
     */
    @Provides
    PlayerOnline providePlayerOnline() {
        return new PlayerOnline(mApplication);
    }

    @Provides
    FacebookAudit provideFacebookAudit() {
        return new FacebookAudit(mApplication);
    }

    @Provides
    AchievementList provideAchievementsList() {
        return new AchievementList(mApplication);
    }

    /**
     * Each injection site gets its own NativeAdsManager, so anything it holds is not shared with
     * other classes that inject one.
     */
    @Provides
    NativeAdsManager privideNativeAdManager() {
        return new NativeAdsManager(mApplication);
    }

    /**
     * This binds the KeywordsHandler type to an AppLovingKeywordsHandler. Injection sites that ask
     * for KeywordsHandler receive that class, and changing the implementation means changing only
     * this constructor call.
     */
    @Provides
    KeywordsHandler providesKeywordHandler() {
        return new AppLovingKeywordsHandler(mApplication);
    }
}
