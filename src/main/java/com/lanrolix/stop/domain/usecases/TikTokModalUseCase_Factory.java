/*
 * Builds TikTokModalUseCase objects for Dagger from a persistence provider and a
 * FirebaseRemoteConfig provider. Each get() obtains one value from each provider and passes them
 * to newInstance, which constructs a new use case. create gives the factory from providers,
 * newInstance gives the use case from plain values.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokModalUseCase_Factory implements Factory<TikTokModalUseCase> {
  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public TikTokModalUseCase_Factory(Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.persistenceMethodProvider = persistenceMethodProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public TikTokModalUseCase get() {
    // Persistence is fetched before remote config, since arguments are evaluated left to right.
    return newInstance(persistenceMethodProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static TikTokModalUseCase_Factory create(
      Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new TikTokModalUseCase_Factory(persistenceMethodProvider, firebaseRemoteConfigProvider);
  }

  public static TikTokModalUseCase newInstance(IPersistenceMethod persistenceMethod,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // Every call produces a distinct instance; reuse depends on how the provider of this factory
    // is scoped elsewhere.
    return new TikTokModalUseCase(persistenceMethod, firebaseRemoteConfig);
  }
}
