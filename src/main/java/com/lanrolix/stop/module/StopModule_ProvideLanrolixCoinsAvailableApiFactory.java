/*
 * Provides PlayerLanrolixCoinsAvailable from the stored StopModule. get() routes to the static
 * helper, which calls provideLanrolixCoinsAvailableApi() each time, so this class adds no caching
 * or scoping.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoinsAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideLanrolixCoinsAvailableApiFactory implements Factory<PlayerLanrolixCoinsAvailable> {
  private final StopModule module;

  public StopModule_ProvideLanrolixCoinsAvailableApiFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerLanrolixCoinsAvailable get() {
    return provideLanrolixCoinsAvailableApi(module);
  }

  public static StopModule_ProvideLanrolixCoinsAvailableApiFactory create(StopModule module) {
    return new StopModule_ProvideLanrolixCoinsAvailableApiFactory(module);
  }

  /**
   * Wraps the module result in Dagger's not-null check, which throws a NullPointerException if the
   * provider returns null.
   */
  public static PlayerLanrolixCoinsAvailable provideLanrolixCoinsAvailableApi(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanrolixCoinsAvailableApi());
  }
}
