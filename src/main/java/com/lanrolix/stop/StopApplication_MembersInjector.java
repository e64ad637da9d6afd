/*
 * Wires three dependencies into a StopApplication instance by writing them straight into its
 * fields. The dependency-injection graph builds the injector through create, passing one Provider
 * per dependency. It then calls injectMembers on the application, which pulls a value from each
 * Provider in turn and hands it to the matching static setter.
 */
package com.lanrolix.stop;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.ads.AppLovingInitializer;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopApplication_MembersInjector implements MembersInjector<StopApplication> {
  /**
   * Each Provider is queried only inside injectMembers, so nothing is resolved while the injector
   * is being built.
   */
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider;

  private final Provider<AppLovingInitializer> appLovingInitializerProvider;

  public StopApplication_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<AppLovingInitializer> appLovingInitializerProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.sdKsInitializationUseCaseProvider = sdKsInitializationUseCaseProvider;
    this.appLovingInitializerProvider = appLovingInitializerProvider;
  }

  public static MembersInjector<StopApplication> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<AppLovingInitializer> appLovingInitializerProvider) {
    return new StopApplication_MembersInjector(mPersistenceMethodProvider, sdKsInitializationUseCaseProvider, appLovingInitializerProvider);
  }

  /**
   * Providers are read in field order, persistence first, so if a Provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(StopApplication instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectSdKsInitializationUseCase(instance, sdKsInitializationUseCaseProvider.get());
    injectAppLovingInitializer(instance, appLovingInitializerProvider.get());
  }

  /**
   * These static setters let other generated code assign one field without a Provider. Each writes
   * the target's field directly, so those fields must be visible from this package and cannot be
   * private.
   */
  public static void injectMPersistenceMethod(StopApplication instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectSdKsInitializationUseCase(StopApplication instance,
      SDKsInitializationUseCase sdKsInitializationUseCase) {
    instance.sdKsInitializationUseCase = sdKsInitializationUseCase;
  }

  public static void injectAppLovingInitializer(StopApplication instance,
      AppLovingInitializer appLovingInitializer) {
    instance.appLovingInitializer = appLovingInitializer;
  }
}
