/*
 * Fills the injectable fields of a GameController for Dagger. The constructor, or create, stores
 * five providers. injectMembers asks each provider for a value and assigns it straight to the
 * matching package-visible field, in this order: match play, category list, shop list, hints list,
 * persistence. Each static inject method sets a single field and can also be called on its own.
 */
package com.lanrolix.stop.activity.game;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameController_MembersInjector implements MembersInjector<GameController> {
  private final Provider<MatchPlay> mMatchPlayProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<ShopList> mShopListProvider;

  private final Provider<HintsList> mHintsListProvider;

  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public GameController_MembersInjector(
      Provider<MatchPlay> mMatchPlayProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<ShopList> mShopListProvider,
      Provider<HintsList> mHintsListProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    this.mMatchPlayProvider = mMatchPlayProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mShopListProvider = mShopListProvider;
    this.mHintsListProvider = mHintsListProvider;
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  public static MembersInjector<GameController> create(
      Provider<MatchPlay> mMatchPlayProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<ShopList> mShopListProvider,
      Provider<HintsList> mHintsListProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    // This static factory does the same as the constructor.
    return new GameController_MembersInjector(mMatchPlayProvider, mCategoryListProvider, mShopListProvider, mHintsListProvider, mPersistenceMethodProvider);
  }

  @Override
  public void injectMembers(GameController instance) {
  	// Each get() returns whatever its provider's binding yields: one shared instance for a scoped
  	// binding, or a fresh one otherwise.
  	injectMMatchPlay(instance, mMatchPlayProvider.get());
  	injectMCategoryList(instance, mCategoryListProvider.get());
  	injectMShopList(instance, mShopListProvider.get());
  	injectMHintsList(instance, mHintsListProvider.get());
  	injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  public static void injectMMatchPlay(GameController instance, MatchPlay mMatchPlay) {
    // The fields are assigned directly, so GameController's fields must stay non-private and in
    // this package.
    instance.mMatchPlay = mMatchPlay;
  }

  public static void injectMCategoryList(GameController instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMShopList(GameController instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }

  public static void injectMHintsList(GameController instance, HintsList mHintsList) {
    instance.mHintsList = mHintsList;
  }

  public static void injectMPersistenceMethod(GameController instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
