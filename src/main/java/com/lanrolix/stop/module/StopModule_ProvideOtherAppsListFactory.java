/*
 * Binds OtherAppsList for Dagger. The factory stores one StopModule and forwards each get()
 * through the static helper to provideOtherAppsList(), caching nothing.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.OtherAppsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideOtherAppsListFactory implements Factory<OtherAppsList> {
  private final StopModule module;

  public StopModule_ProvideOtherAppsListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public OtherAppsList get() {
    return provideOtherAppsList(module);
  }

  public static StopModule_ProvideOtherAppsListFactory create(StopModule module) {
    return new StopModule_ProvideOtherAppsListFactory(module);
  }

  /**
   * A null OtherAppsList from the module fails here with a NullPointerException rather than
   * reaching injected code.
   */
  public static OtherAppsList provideOtherAppsList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherAppsList());
  }
}
