/*
 * Provides PlayerSearch to Dagger by delegating to StopModule.providePlayerSearch(). The instance
 * path and the static path share that call, and no value is cached.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerSearchFactory implements Factory<PlayerSearch> {
  private final StopModule module;

  public StopModule_ProvidePlayerSearchFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerSearch get() {
    return providePlayerSearch(module);
  }

  public static StopModule_ProvidePlayerSearchFactory create(StopModule module) {
    return new StopModule_ProvidePlayerSearchFactory(module);
  }

  /**
   * If the module returns null, Preconditions throws a NullPointerException instead of passing the
   * null on.
   */
  public static PlayerSearch providePlayerSearch(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerSearch());
  }
}
