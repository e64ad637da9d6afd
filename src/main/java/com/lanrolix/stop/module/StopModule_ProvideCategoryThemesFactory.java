/*
 * Dagger factory for CategoryThemes. get() and the static provideCategoryThemes call
 * StopModule.provideCategoryThemes anew on each request. A null from the module makes
 * checkNotNullFromProvides throw instead of injecting null.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.CategoryThemes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideCategoryThemesFactory implements Factory<CategoryThemes> {
  private final StopModule module;

  public StopModule_ProvideCategoryThemesFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public CategoryThemes get() {
    return provideCategoryThemes(module);
  }

  public static StopModule_ProvideCategoryThemesFactory create(StopModule module) {
    return new StopModule_ProvideCategoryThemesFactory(module);
  }

  public static CategoryThemes provideCategoryThemes(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryThemes());
  }
}
