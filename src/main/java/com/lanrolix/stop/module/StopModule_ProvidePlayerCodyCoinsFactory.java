/*
 * Serves the PlayerCodyCoins binding. Each get() reaches StopModule.providePlayerCodyCoins()
 * through the static helper, and this class keeps no instance between calls.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerCodyCoins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerCodyCoinsFactory implements Factory<PlayerCodyCoins> {
  private final StopModule module;

  public StopModule_ProvidePlayerCodyCoinsFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerCodyCoins get() {
    return providePlayerCodyCoins(module);
  }

  public static StopModule_ProvidePlayerCodyCoinsFactory create(StopModule module) {
    return new StopModule_ProvidePlayerCodyCoinsFactory(module);
  }

  /**
   * The not-null check makes a null PlayerCodyCoins from the module throw a NullPointerException
   * at once.
   */
  public static PlayerCodyCoins providePlayerCodyCoins(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCodyCoins());
  }
}
