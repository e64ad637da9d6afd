/*
 * Builds SDKsInitializationUseCase objects for Dagger from an Application provider and a
 * CpmManager provider. Every get() reads both providers and passes the values to newInstance,
 * which creates a new use case; create builds the factory and newInstance builds the use case from
 * values already held.
 */
package com.lanrolix.stop.domain.usecases;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDKsInitializationUseCase_Factory implements Factory<SDKsInitializationUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<CpmManager> cpmManagerProvider;

  public SDKsInitializationUseCase_Factory(Provider<Application> applicationProvider,
      Provider<CpmManager> cpmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.cpmManagerProvider = cpmManagerProvider;
  }

  @Override
  public SDKsInitializationUseCase get() {
    // The Application provider is queried first, following left-to-right argument evaluation.
    return newInstance(applicationProvider.get(), cpmManagerProvider.get());
  }

  public static SDKsInitializationUseCase_Factory create(
      Provider<Application> applicationProvider, Provider<CpmManager> cpmManagerProvider) {
    return new SDKsInitializationUseCase_Factory(applicationProvider, cpmManagerProvider);
  }

  public static SDKsInitializationUseCase newInstance(Application application,
      CpmManager cpmManager) {
    // Each call constructs a separate use case object.
    return new SDKsInitializationUseCase(application, cpmManager);
  }
}
