/*
 * Supplies PlayerPurchase from the stored StopModule. Every get() runs providePlayerPurchase()
 * through the static helper, and this class keeps no result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerPurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerPurchaseFactory implements Factory<PlayerPurchase> {
  private final StopModule module;

  public StopModule_ProvidePlayerPurchaseFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerPurchase get() {
    return providePlayerPurchase(module);
  }

  public static StopModule_ProvidePlayerPurchaseFactory create(StopModule module) {
    return new StopModule_ProvidePlayerPurchaseFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides makes a null PlayerPurchase fail fast with a
   * NullPointerException.
   */
  public static PlayerPurchase providePlayerPurchase(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPurchase());
  }
}
