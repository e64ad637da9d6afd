/*
 * Fills the fields of an IntroController from thirteen javax.inject Providers, one per field. The
 * constructor and the static create factory only store the providers; no provider is asked for a
 * value until injectMembers runs. injectMembers then calls get() on each provider in a fixed order
 * and hands each value to a static helper that assigns one field directly. The helpers write
 * straight to the fields, so those fields must be reachable from this package.
 */
package com.lanrolix.stop.activity.intro;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.TipList;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.NotificationPermissionUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroController_MembersInjector implements MembersInjector<IntroController> {
  /**
   * Providers are held instead of ready objects, so every dependency is looked up only when
   * injectMembers runs, not when this injector is built.
   */
  private final Provider<PlayerLogin> mPlayerLoginControllerProvider;

  private final Provider<MatchList> mMatchListProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<TipList> mTipListProvider;

  private final Provider<ShopList> mShopListProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<CountryList> mCountriesProvider;

  private final Provider<ProfilePictureList> mProfilePicturesProvider;

  private final Provider<GdprGet> mGdprGetProvider;

  private final Provider<IPersistenceMethod> mPersistenceProvider;

  private final Provider<CultureUseCase> mCultureUseCaseProvider;

  private final Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider;

  private final Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider;

  /**
   * The providers are stored without null checks; a null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public IntroController_MembersInjector(
      Provider<PlayerLogin> mPlayerLoginControllerProvider,
      Provider<MatchList> mMatchListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<TipList> mTipListProvider,
      Provider<ShopList> mShopListProvider,
      Provider<Config> mConfigProvider,
      Provider<CountryList> mCountriesProvider,
      Provider<ProfilePictureList> mProfilePicturesProvider,
      Provider<GdprGet> mGdprGetProvider,
      Provider<IPersistenceMethod> mPersistenceProvider,
      Provider<CultureUseCase> mCultureUseCaseProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider) {
    this.mPlayerLoginControllerProvider = mPlayerLoginControllerProvider;
    this.mMatchListProvider = mMatchListProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mTipListProvider = mTipListProvider;
    this.mShopListProvider = mShopListProvider;
    this.mConfigProvider = mConfigProvider;
    this.mCountriesProvider = mCountriesProvider;
    this.mProfilePicturesProvider = mProfilePicturesProvider;
    this.mGdprGetProvider = mGdprGetProvider;
    this.mPersistenceProvider = mPersistenceProvider;
    this.mCultureUseCaseProvider = mCultureUseCaseProvider;
    this.sdKsInitializationUseCaseProvider = sdKsInitializationUseCaseProvider;
    this.notificationPermissionUseCaseProvider = notificationPermissionUseCaseProvider;
  }

  /**
   * Does the same as the constructor, with the arguments in the same order, and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<IntroController> create(
      Provider<PlayerLogin> mPlayerLoginControllerProvider,
      Provider<MatchList> mMatchListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<TipList> mTipListProvider,
      Provider<ShopList> mShopListProvider,
      Provider<Config> mConfigProvider,
      Provider<CountryList> mCountriesProvider,
      Provider<ProfilePictureList> mProfilePicturesProvider,
      Provider<GdprGet> mGdprGetProvider,
      Provider<IPersistenceMethod> mPersistenceProvider,
      Provider<CultureUseCase> mCultureUseCaseProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<NotificationPermissionUseCase> notificationPermissionUseCaseProvider) {
    return new IntroController_MembersInjector(
        mPlayerLoginControllerProvider,
        mMatchListProvider,
        mCategoryListProvider,
        mTipListProvider,
        mShopListProvider,
        mConfigProvider,
        mCountriesProvider,
        mProfilePicturesProvider,
        mGdprGetProvider,
        mPersistenceProvider,
        mCultureUseCaseProvider,
        sdKsInitializationUseCaseProvider,
        notificationPermissionUseCaseProvider);
  }

  /**
   * Each call asks every provider again; whether a second call returns the same object or a new
   * one depends on how that provider is bound. A provider that throws leaves the fields before it
   * already set and the fields after it unset.
   */
  @Override
  public void injectMembers(IntroController instance) {
    // The player login object is fetched and assigned first; the other twelve follow in the order
    // the fields are declared.
    injectMPlayerLoginController(instance, mPlayerLoginControllerProvider.get());
    injectMMatchList(instance, mMatchListProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMTipList(instance, mTipListProvider.get());
    injectMShopList(instance, mShopListProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMCountries(instance, mCountriesProvider.get());
    injectMProfilePictures(instance, mProfilePicturesProvider.get());
    injectMGdprGet(instance, mGdprGetProvider.get());
    injectMPersistence(instance, mPersistenceProvider.get());
    injectMCultureUseCase(instance, mCultureUseCaseProvider.get());
    injectSdKsInitializationUseCase(instance, sdKsInitializationUseCaseProvider.get());
    injectNotificationPermissionUseCase(instance, notificationPermissionUseCaseProvider.get());
  }

  /**
   * Each static helper sets exactly one field and can be called alone to set that field without
   * going through the providers.
   */
  public static void injectMPlayerLoginController(
      IntroController instance, PlayerLogin mPlayerLoginController) {
    instance.mPlayerLoginController = mPlayerLoginController;
  }

  public static void injectMMatchList(IntroController instance, MatchList mMatchList) {
    instance.mMatchList = mMatchList;
  }

  public static void injectMCategoryList(IntroController instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMTipList(IntroController instance, TipList mTipList) {
    instance.mTipList = mTipList;
  }

  public static void injectMShopList(IntroController instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }

  /**
   * Sets the config field to the value fetched from mConfigProvider in injectMembers.
   */
  public static void injectMConfig(IntroController instance, Config mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMCountries(IntroController instance, CountryList mCountries) {
    instance.mCountries = mCountries;
  }

  public static void injectMProfilePictures(
      IntroController instance, ProfilePictureList mProfilePictures) {
    instance.mProfilePictures = mProfilePictures;
  }

  /**
   * Sets the field named mGdprGet from mGdprGetProvider, just before the persistence field.
   */
  public static void injectMGdprGet(IntroController instance, GdprGet mGdprGet) {
    instance.mGdprGet = mGdprGet;
  }

  /**
   * The field receives the IPersistenceMethod interface, so the controller works with whatever
   * implementation the provider supplies.
   */
  public static void injectMPersistence(IntroController instance, IPersistenceMethod mPersistence) {
    instance.mPersistence = mPersistence;
  }

  public static void injectMCultureUseCase(
      IntroController instance, CultureUseCase mCultureUseCase) {
    instance.mCultureUseCase = mCultureUseCase;
  }

  /**
   * The field name keeps its lower-case "sdKs" spelling, so this helper and its provider use it
   * unchanged.
   */
  public static void injectSdKsInitializationUseCase(
      IntroController instance, SDKsInitializationUseCase sdKsInitializationUseCase) {
    instance.sdKsInitializationUseCase = sdKsInitializationUseCase;
  }

  /**
   * The last of the thirteen assignments made by injectMembers.
   */
  public static void injectNotificationPermissionUseCase(
      IntroController instance, NotificationPermissionUseCase notificationPermissionUseCase) {
    instance.notificationPermissionUseCase = notificationPermissionUseCase;
  }
}
