/*
 * Dagger factory for CategoryList. Each get() goes through the static provideCategoryList to
 * StopModule.provideCategoryList, calling it again every time. checkNotNullFromProvides raises an
 * exception when the module returns null.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.CategoryList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideCategoryListFactory implements Factory<CategoryList> {
  private final StopModule module;

  public StopModule_ProvideCategoryListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public CategoryList get() {
    return provideCategoryList(module);
  }

  public static StopModule_ProvideCategoryListFactory create(StopModule module) {
    return new StopModule_ProvideCategoryListFactory(module);
  }

  public static CategoryList provideCategoryList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryList());
  }
}
