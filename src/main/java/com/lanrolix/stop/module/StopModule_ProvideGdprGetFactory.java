/*
 * Serves the GdprGet binding. It keeps one StopModule and asks its provideGdprGet() for a value on
 * every get(), caching nothing.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.GdprGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideGdprGetFactory implements Factory<GdprGet> {
  private final StopModule module;

  public StopModule_ProvideGdprGetFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public GdprGet get() {
    return provideGdprGet(module);
  }

  public static StopModule_ProvideGdprGetFactory create(StopModule module) {
    return new StopModule_ProvideGdprGetFactory(module);
  }

  /**
   * Static entry point that wraps the module call in Dagger's null check. A null GdprGet throws a
   * NullPointerException.
   */
  public static GdprGet provideGdprGet(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGdprGet());
  }
}
