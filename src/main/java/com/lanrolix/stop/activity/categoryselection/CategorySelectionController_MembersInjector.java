/*
 * Copies three provider-supplied dependencies into a CategorySelectionController: the persistence
 * method, the category list and the shop list. The static inject methods write the controller's
 * package-visible fields directly, so they can be called without an injector instance.
 */
package com.lanrolix.stop.activity.categoryselection;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and stores each provider unchanged, without calling get()
 * at construction.
 */
public final class CategorySelectionController_MembersInjector
    implements MembersInjector<CategorySelectionController> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<ShopList> mShopListProvider;

  public CategorySelectionController_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<CategoryList> mCategoryListProvider, Provider<ShopList> mShopListProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mShopListProvider = mShopListProvider;
  }

  public static MembersInjector<CategorySelectionController> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<CategoryList> mCategoryListProvider, Provider<ShopList> mShopListProvider) {
    return new CategorySelectionController_MembersInjector(mPersistenceMethodProvider, mCategoryListProvider, mShopListProvider);
  }

  /**
   * Calls get() on each provider every time a controller is injected, in a fixed order:
   * persistence, then category list, then shop list. Whether get() returns a shared instance
   * depends on the provider's scope.
   */
  @Override
  public void injectMembers(CategorySelectionController instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMShopList(instance, mShopListProvider.get());
  }

  /**
   * Overwrites the field with whatever value is passed in, null included.
   */
  public static void injectMPersistenceMethod(CategorySelectionController instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectMCategoryList(CategorySelectionController instance,
      CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMShopList(CategorySelectionController instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }
}
