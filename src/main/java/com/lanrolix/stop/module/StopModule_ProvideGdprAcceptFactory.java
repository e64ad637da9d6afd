/*
 * Provides GdprAccept through the held StopModule. get() forwards to the static helper, which
 * calls provideGdprAccept() each time it runs.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.GdprAccept;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideGdprAcceptFactory implements Factory<GdprAccept> {
  private final StopModule module;

  public StopModule_ProvideGdprAcceptFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public GdprAccept get() {
    return provideGdprAccept(module);
  }

  public static StopModule_ProvideGdprAcceptFactory create(StopModule module) {
    return new StopModule_ProvideGdprAcceptFactory(module);
  }

  /**
   * If the module hands back null, the not-null check fails fast with a NullPointerException.
   */
  public static GdprAccept provideGdprAccept(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGdprAccept());
  }
}
