/*
 * Builds CommunityModalUseCase objects for Dagger from a persistence provider and a
 * FirebaseRemoteConfig provider. get() asks both providers for a value on every call and passes
 * them to newInstance, which constructs a new use case each time. create is the static way to
 * obtain the factory; newInstance serves callers that already hold both dependencies.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityModalUseCase_Factory implements Factory<CommunityModalUseCase> {
  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public CommunityModalUseCase_Factory(
      Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.persistenceMethodProvider = persistenceMethodProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public CommunityModalUseCase get() {
    // The persistence provider is asked first because arguments are evaluated left to right.
    return newInstance(persistenceMethodProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static CommunityModalUseCase_Factory create(
      Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new CommunityModalUseCase_Factory(persistenceMethodProvider, firebaseRemoteConfigProvider);
  }

  public static CommunityModalUseCase newInstance(IPersistenceMethod persistenceMethod,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // A fresh instance per call; any sharing of one use case must come from scoping outside this
    // class.
    return new CommunityModalUseCase(persistenceMethod, firebaseRemoteConfig);
  }
}
