/*
 * Binds PlayerGDPRPurge, which the module builds in providePlayerGDPRPurgeCoins(); the method name
 * and the type differ. get() hands the stored StopModule to the static helper for a fresh call
 * each time.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerGDPRPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerGDPRPurgeCoinsFactory implements Factory<PlayerGDPRPurge> {
  private final StopModule module;

  public StopModule_ProvidePlayerGDPRPurgeCoinsFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerGDPRPurge get() {
    return providePlayerGDPRPurgeCoins(module);
  }

  public static StopModule_ProvidePlayerGDPRPurgeCoinsFactory create(StopModule module) {
    return new StopModule_ProvidePlayerGDPRPurgeCoinsFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null result with a NullPointerException, so the
   * PlayerGDPRPurge binding is never null.
   */
  public static PlayerGDPRPurge providePlayerGDPRPurgeCoins(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerGDPRPurgeCoins());
  }
}
