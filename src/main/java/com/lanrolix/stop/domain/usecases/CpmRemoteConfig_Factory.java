/*
 * Dagger factory for CpmRemoteConfig. Each get() call fetches a RemoteConfigUseCase from the
 * provider and wraps it in a new CpmRemoteConfig through newInstance, which also accepts a ready
 * instance directly. create only stores the provider.
 */
package com.lanrolix.stop.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpmRemoteConfig_Factory implements Factory<CpmRemoteConfig> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public CpmRemoteConfig_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public CpmRemoteConfig get() {
    return newInstance(remoteConfigUseCaseProvider.get());
  }

  public static CpmRemoteConfig_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new CpmRemoteConfig_Factory(remoteConfigUseCaseProvider);
  }

  public static CpmRemoteConfig newInstance(RemoteConfigUseCase remoteConfigUseCase) {
    return new CpmRemoteConfig(remoteConfigUseCase);
  }
}
