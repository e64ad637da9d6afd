/*
 * Bridges StopModule.providesLanrolixCoinsAvailableRepository and Dagger's Factory interface. It
 * pulls the PlayerLanrolixCoinsAvailable from its provider and delegates to the module through a
 * static helper that null-checks the result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoinsAvailable;
import com.lanrolix.stop.data.LanrolixCoinsAvailableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LanrolixCoinsAvailableRepository. Each get() calls the module method again, giving a new
 * repository around the PlayerLanrolixCoinsAvailable its provider returns.
 */
public final class StopModule_ProvidesLanrolixCoinsAvailableRepositoryFactory implements Factory<LanrolixCoinsAvailableRepository> {
  private final StopModule module;

  private final Provider<PlayerLanrolixCoinsAvailable> lanrolixCoinsAvailableProvider;

  public StopModule_ProvidesLanrolixCoinsAvailableRepositoryFactory(StopModule module,
      Provider<PlayerLanrolixCoinsAvailable> lanrolixCoinsAvailableProvider) {
    this.module = module;
    this.lanrolixCoinsAvailableProvider = lanrolixCoinsAvailableProvider;
  }

  @Override
  public LanrolixCoinsAvailableRepository get() {
    // The provider is queried on every call. When it is wired to the module's @Singleton binding,
    // every repository built here wraps the same PlayerLanrolixCoinsAvailable client.
    return providesLanrolixCoinsAvailableRepository(module, lanrolixCoinsAvailableProvider.get());
  }

  public static StopModule_ProvidesLanrolixCoinsAvailableRepositoryFactory create(StopModule module,
      Provider<PlayerLanrolixCoinsAvailable> lanrolixCoinsAvailableProvider) {
    // Construction only. The provider is first used when get() runs.
    return new StopModule_ProvidesLanrolixCoinsAvailableRepositoryFactory(module, lanrolixCoinsAvailableProvider);
  }

  public static LanrolixCoinsAvailableRepository providesLanrolixCoinsAvailableRepository(
      StopModule instance, PlayerLanrolixCoinsAvailable lanrolixCoinsAvailable) {
    // If the module returns null, this raises NullPointerException here rather than letting the
    // null be injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLanrolixCoinsAvailableRepository(lanrolixCoinsAvailable));
  }
}
