/*
 * Dagger factory for RemoteConfigUseCase: create() wraps a StopModule, and every get() delegates
 * through the static provide method to that module's provider method.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.domain.usecases.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideRemoteConfigUseCaseFactory implements Factory<RemoteConfigUseCase> {
  private final StopModule module;

  public StopModule_ProvideRemoteConfigUseCaseFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigUseCase get() {
    return provideRemoteConfigUseCase(module);
  }

  public static StopModule_ProvideRemoteConfigUseCaseFactory create(StopModule module) {
    return new StopModule_ProvideRemoteConfigUseCaseFactory(module);
  }

  public static RemoteConfigUseCase provideRemoteConfigUseCase(StopModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigUseCase());
  }
}
