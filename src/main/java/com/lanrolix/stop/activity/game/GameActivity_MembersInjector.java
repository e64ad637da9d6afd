/*
 * Dagger members injector that sets GameActivity's mShopList field, calling the provider's get()
 * once per injectMembers call.
 */
package com.lanrolix.stop.activity.game;

import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<ShopList> mShopListProvider;

  public GameActivity_MembersInjector(Provider<ShopList> mShopListProvider) {
    this.mShopListProvider = mShopListProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<ShopList> mShopListProvider) {
    return new GameActivity_MembersInjector(mShopListProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    injectMShopList(instance, mShopListProvider.get());
  }

  /**
   * Static so a generated component can set the field directly. The plain assignment needs the
   * field to be non-private.
   */
  public static void injectMShopList(GameActivity instance, ShopList mShopList) {
    instance.mShopList = mShopList;
  }
}
