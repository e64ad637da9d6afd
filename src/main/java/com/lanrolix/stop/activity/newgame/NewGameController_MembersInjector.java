/*
 * Gives a NewGameController its dependencies by writing straight into its fields. The factory
 * method or constructor stores six providers, and each injectMembers call takes one value from
 * every provider and assigns it to the matching field, in a fixed order. Two providers of
 * IPersistenceMethod feed two separate fields, mPersistence and mPersistenceMethod. Each static
 * inject method can also set a single field by hand, without a provider.
 */
package com.lanrolix.stop.activity.newgame;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.domain.usecases.CultureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; nothing here runs until injectMembers is called.
 */
public final class NewGameController_MembersInjector implements MembersInjector<NewGameController> {
  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<IPersistenceMethod> mPersistenceProvider;

  private final Provider<PlayerProfile> mProfileProvider;

  private final Provider<ShopList> mShopListProvider;

  /**
   * Named without the m prefix because it mirrors the field name cultureUseCase on the controller.
   */
  private final Provider<CultureUseCase> cultureUseCaseProvider;

  /**
   * Second provider of the same IPersistenceMethod type; whether it yields the same object as
   * mPersistenceProvider depends on how the binding is scoped, not on this class.
   */
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public NewGameController_MembersInjector(Provider<CategoryList> mCategoryListProvider,
      Provider<IPersistenceMethod> mPersistenceProvider,
      Provider<PlayerProfile> mProfileProvider, Provider<ShopList> mShopListProvider,
      Provider<CultureUseCase> cultureUseCaseProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    this.mCategoryListProvider = mCategoryListProvider;
    this.mPersistenceProvider = mPersistenceProvider;
    this.mProfileProvider = mProfileProvider;
    this.mShopListProvider = mShopListProvider;
    this.cultureUseCaseProvider = cultureUseCaseProvider;
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  /**
   * Static factory that returns the same injector the public constructor would, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<NewGameController> create(
      Provider<CategoryList> mCategoryListProvider,
      Provider<IPersistenceMethod> mPersistenceProvider,
      Provider<PlayerProfile> mProfileProvider,
      Provider<ShopList> mShopListProvider,
      Provider<CultureUseCase> cultureUseCaseProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    return new NewGameController_MembersInjector(mCategoryListProvider, mPersistenceProvider,
        mProfileProvider, mShopListProvider, cultureUseCaseProvider, mPersistenceMethodProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting a controller twice asks every
   * provider again. Fields are set in declaration order, and a provider that throws leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(NewGameController instance) {
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMPersistence(instance, mPersistenceProvider.get());
    injectMProfile(instance, mProfileProvider.get());
    injectMShopList(instance, mShopListProvider.get());
    injectCultureUseCase(instance, cultureUseCaseProvider.get());
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  /**
   * Direct field writes like this one compile only because the controller's fields are not private
   * and live in the same package.
   */
  public static void injectMCategoryList(NewGameController instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMPersistence(NewGameController instance, IPersistenceMethod mPersistence) {
    instance.mPersistence = mPersistence;
  }

  public static void injectMProfile(NewGameController instance, PlayerProfile mProfile) {
    instance.mProfile = mProfile;
  }

  public static void injectMShopList(NewGameController instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }

  public static void injectCultureUseCase(NewGameController instance,
      CultureUseCase cultureUseCase) {
    instance.cultureUseCase = cultureUseCase;
  }

  public static void injectMPersistenceMethod(NewGameController instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
