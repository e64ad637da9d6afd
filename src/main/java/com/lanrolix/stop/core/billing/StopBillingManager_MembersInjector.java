/*
 * Dagger members injector for StopBillingManager that sets its mShopList field from a Provider. It
 * calls get() on each injectMembers call and assigns the package-private field from within this
 * package.
 */
package com.lanrolix.stop.core.billing;

import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopBillingManager_MembersInjector implements MembersInjector<StopBillingManager> {
  private final Provider<ShopList> mShopListProvider;

  public StopBillingManager_MembersInjector(Provider<ShopList> mShopListProvider) {
    this.mShopListProvider = mShopListProvider;
  }

  public static MembersInjector<StopBillingManager> create(Provider<ShopList> mShopListProvider) {
    return new StopBillingManager_MembersInjector(mShopListProvider);
  }

  @Override
  public void injectMembers(StopBillingManager instance) {
    injectMShopList(instance, mShopListProvider.get());
  }

  public static void injectMShopList(StopBillingManager instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }
}
