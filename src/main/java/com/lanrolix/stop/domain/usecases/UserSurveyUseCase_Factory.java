/*
 * Builds UserSurveyUseCase objects for Dagger from a persistence provider and a
 * FirebaseRemoteConfig provider. get() reads both providers on every call and passes them to
 * newInstance, which constructs a new use case. create returns the factory from providers, while
 * newInstance serves callers that already hold both dependencies.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSurveyUseCase_Factory implements Factory<UserSurveyUseCase> {
  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public UserSurveyUseCase_Factory(Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.persistenceMethodProvider = persistenceMethodProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public UserSurveyUseCase get() {
    // The persistence provider is read first, matching left-to-right argument evaluation.
    return newInstance(persistenceMethodProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static UserSurveyUseCase_Factory create(
      Provider<IPersistenceMethod> persistenceMethodProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new UserSurveyUseCase_Factory(persistenceMethodProvider, firebaseRemoteConfigProvider);
  }

  public static UserSurveyUseCase newInstance(IPersistenceMethod persistenceMethod,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // Each call returns a newly constructed use case; nothing is cached here.
    return new UserSurveyUseCase(persistenceMethod, firebaseRemoteConfig);
  }
}
