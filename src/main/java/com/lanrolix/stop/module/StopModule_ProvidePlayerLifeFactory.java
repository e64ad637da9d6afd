/*
 * Hands Dagger a PlayerLife from the held StopModule. Each get() forwards to the static helper,
 * which calls providePlayerLife() again.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLife;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerLifeFactory implements Factory<PlayerLife> {
  private final StopModule module;

  public StopModule_ProvidePlayerLifeFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerLife get() {
    return providePlayerLife(module);
  }

  public static StopModule_ProvidePlayerLifeFactory create(StopModule module) {
    return new StopModule_ProvidePlayerLifeFactory(module);
  }

  /**
   * A null PlayerLife from the module makes the check throw a NullPointerException instead of
   * returning.
   */
  public static PlayerLife providePlayerLife(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerLife());
  }
}
