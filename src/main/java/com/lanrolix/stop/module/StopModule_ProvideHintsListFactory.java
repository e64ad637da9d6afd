/*
 * Supplies HintsList to Dagger by delegating to StopModule.provideHintsList(). The instance path
 * and the static path share the same single call, and no result is cached.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.HintsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideHintsListFactory implements Factory<HintsList> {
  private final StopModule module;

  public StopModule_ProvideHintsListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public HintsList get() {
    return provideHintsList(module);
  }

  public static StopModule_ProvideHintsListFactory create(StopModule module) {
    return new StopModule_ProvideHintsListFactory(module);
  }

  /**
   * Preconditions turns a null list provider result into a NullPointerException at the point of
   * provision.
   */
  public static HintsList provideHintsList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHintsList());
  }
}
