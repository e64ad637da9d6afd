/*
 * Connects StopModule.providesLanrolixBannerUseCase to Dagger's Factory interface. The instance
 * form holds the module and two providers. The static form lets a caller pass repositories it
 * already has while keeping the same null check on the result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.data.LanrolixCoinsAvailableRepository;
import com.lanrolix.stop.data.RemoteConfigRepository;
import com.lanrolix.stop.domain.fanateebanner.LanrolixBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LanrolixBannerUseCase through the module. Both repositories are fetched from their
 * providers on every get(). Both bindings are unscoped, so each call yields a use case over fresh
 * repositories.
 */
public final class StopModule_ProvidesLanrolixBannerUseCaseFactory implements Factory<LanrolixBannerUseCase> {
  private final StopModule module;

  private final Provider<RemoteConfigRepository> configRepositoryProvider;

  private final Provider<LanrolixCoinsAvailableRepository> coinsAvailableRepositoryProvider;

  public StopModule_ProvidesLanrolixBannerUseCaseFactory(StopModule module,
      Provider<RemoteConfigRepository> configRepositoryProvider,
      Provider<LanrolixCoinsAvailableRepository> coinsAvailableRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.coinsAvailableRepositoryProvider = coinsAvailableRepositoryProvider;
  }

  @Override
  public LanrolixBannerUseCase get() {
    // Java evaluates arguments left to right, so the RemoteConfigRepository provider runs before
    // the LanrolixCoinsAvailableRepository provider. If the first throws, the second is never
    // called.
    return providesLanrolixBannerUseCase(module, configRepositoryProvider.get(), coinsAvailableRepositoryProvider.get());
  }

  public static StopModule_ProvidesLanrolixBannerUseCaseFactory create(StopModule module,
      Provider<RemoteConfigRepository> configRepositoryProvider,
      Provider<LanrolixCoinsAvailableRepository> coinsAvailableRepositoryProvider) {
    // Only stores its arguments. No provider is queried until get() runs.
    return new StopModule_ProvidesLanrolixBannerUseCaseFactory(module, configRepositoryProvider, coinsAvailableRepositoryProvider);
  }

  public static LanrolixBannerUseCase providesLanrolixBannerUseCase(StopModule instance,
      RemoteConfigRepository remoteConfigRepository,
      LanrolixCoinsAvailableRepository lanrolixCoinsAvailableRepository) {
    // Throws NullPointerException if the module method returns null, instead of handing null to
    // the injection site that asked for the use case.
    return Preconditions.checkNotNullFromProvides(instance.providesLanrolixBannerUseCase(remoteConfigRepository, lanrolixCoinsAvailableRepository));
  }
}
