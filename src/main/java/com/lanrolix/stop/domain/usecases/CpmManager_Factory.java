/*
 * Builds CpmManager objects for Dagger from a CPMRepository provider and a CpmRemoteConfig
 * provider, both in this package. Each get() reads both providers and hands the values to
 * newInstance, which constructs a new CpmManager.
 */
package com.lanrolix.stop.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpmManager_Factory implements Factory<CpmManager> {
  private final Provider<CPMRepository> cpmRepositoryProvider;

  private final Provider<CpmRemoteConfig> cpmRemoteConfigProvider;

  public CpmManager_Factory(Provider<CPMRepository> cpmRepositoryProvider,
      Provider<CpmRemoteConfig> cpmRemoteConfigProvider) {
    this.cpmRepositoryProvider = cpmRepositoryProvider;
    this.cpmRemoteConfigProvider = cpmRemoteConfigProvider;
  }

  @Override
  public CpmManager get() {
    // The repository provider is queried before the remote config provider, following
    // left-to-right argument evaluation.
    return newInstance(cpmRepositoryProvider.get(), cpmRemoteConfigProvider.get());
  }

  public static CpmManager_Factory create(Provider<CPMRepository> cpmRepositoryProvider,
      Provider<CpmRemoteConfig> cpmRemoteConfigProvider) {
    return new CpmManager_Factory(cpmRepositoryProvider, cpmRemoteConfigProvider);
  }

  public static CpmManager newInstance(CPMRepository cpmRepository,
      CpmRemoteConfig cpmRemoteConfig) {
    // No caching: every call returns a distinct CpmManager.
    return new CpmManager(cpmRepository, cpmRemoteConfig);
  }
}
