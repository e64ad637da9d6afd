/*
 * Dagger factory for RemoteConfigRepository: each get() goes through the static provide method to
 * the held StopModule. Nothing is stored here, so whether one repository is shared depends on the
 * module or the component's scoping.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.data.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final StopModule module;

  public StopModule_ProvideRemoteConfigRepositoryFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(module);
  }

  public static StopModule_ProvideRemoteConfigRepositoryFactory create(StopModule module) {
    return new StopModule_ProvideRemoteConfigRepositoryFactory(module);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(StopModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository());
  }
}
