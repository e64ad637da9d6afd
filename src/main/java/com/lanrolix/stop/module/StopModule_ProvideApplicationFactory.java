/*
 * Dagger factory exposing the Application held by StopModule. get() calls the static
 * provideApplication, which asks the module on every call. checkNotNullFromProvides throws if the
 * module returns null, so no null Application is injected.
 */
package com.lanrolix.stop.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideApplicationFactory implements Factory<Application> {
  private final StopModule module;

  public StopModule_ProvideApplicationFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static StopModule_ProvideApplicationFactory create(StopModule module) {
    return new StopModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
