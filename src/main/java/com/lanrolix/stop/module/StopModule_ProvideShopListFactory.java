/*
 * Dagger factory for ShopList: get() calls the static provide method, which asks the wrapped
 * StopModule for the value each time.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.ShopList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideShopListFactory implements Factory<ShopList> {
  private final StopModule module;

  public StopModule_ProvideShopListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ShopList get() {
    return provideShopList(module);
  }

  public static StopModule_ProvideShopListFactory create(StopModule module) {
    return new StopModule_ProvideShopListFactory(module);
  }

  public static ShopList provideShopList(StopModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShopList());
  }
}
