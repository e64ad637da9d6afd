/*
 * Provides the PlayerLives binding. The factory keeps one StopModule and calls its
 * providePlayerLives() through the static helper on each get().
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerLivesFactory implements Factory<PlayerLives> {
  private final StopModule module;

  public StopModule_ProvidePlayerLivesFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerLives get() {
    return providePlayerLives(module);
  }

  public static StopModule_ProvidePlayerLivesFactory create(StopModule module) {
    return new StopModule_ProvidePlayerLivesFactory(module);
  }

  /**
   * Dagger's not-null guard throws a NullPointerException if the module yields null, so callers
   * never see a null PlayerLives.
   */
  public static PlayerLives providePlayerLives(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerLives());
  }
}
