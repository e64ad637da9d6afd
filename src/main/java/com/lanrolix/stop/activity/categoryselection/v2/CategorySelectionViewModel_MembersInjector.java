/*
 * Fills the three dependencies of a CategorySelectionViewModel by assigning its fields directly,
 * so those fields cannot be private. Callers build the injector once through create with three
 * providers and then call injectMembers on each view model. That method takes one value from every
 * provider at call time and passes it to the matching static setter. Each static setter can also
 * be called alone to set a single field.
 */
package com.lanrolix.stop.activity.categoryselection.v2;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySelectionViewModel_MembersInjector implements MembersInjector<CategorySelectionViewModel> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<CategoryList> categoryrepositoryProvider;

  private final Provider<ShopList> mShopListProvider;

  public CategorySelectionViewModel_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<CategoryList> categoryrepositoryProvider,
      Provider<ShopList> mShopListProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.categoryrepositoryProvider = categoryrepositoryProvider;
    this.mShopListProvider = mShopListProvider;
  }

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<CategorySelectionViewModel> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<CategoryList> categoryrepositoryProvider, Provider<ShopList> mShopListProvider) {
    return new CategorySelectionViewModel_MembersInjector(mPersistenceMethodProvider, categoryrepositoryProvider, mShopListProvider);
  }

  // Each call asks the providers again, so whether two view models share an instance depends on
  // how each provider is scoped, not on this class.
  @Override
  public void injectMembers(CategorySelectionViewModel instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectCategoryrepository(instance, categoryrepositoryProvider.get());
    injectMShopList(instance, mShopListProvider.get());
  }

  public static void injectMPersistenceMethod(CategorySelectionViewModel instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectCategoryrepository(CategorySelectionViewModel instance,
      CategoryList categoryrepository) {
    instance.categoryrepository = categoryrepository;
  }

  public static void injectMShopList(CategorySelectionViewModel instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }
}
