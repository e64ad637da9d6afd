/*
 * Gives Dagger the FirebaseRemoteConfig instance that StopModule.provideFirebaseRemoteConfig()
 * returns. get() calls the static helper with the stored module on every request, and this class
 * keeps no copy.
 */
package com.lanrolix.stop.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final StopModule module;

  public StopModule_ProvideFirebaseRemoteConfigFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static StopModule_ProvideFirebaseRemoteConfigFactory create(StopModule module) {
    return new StopModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  /**
   * Whether repeated calls share one FirebaseRemoteConfig depends on the module and the component,
   * not on this class. A null result throws a NullPointerException.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
