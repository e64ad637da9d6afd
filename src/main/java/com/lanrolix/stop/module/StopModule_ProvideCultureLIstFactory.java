/*
 * Binds CultureList for Dagger through StopModule.provideCultureLIst(). get() hands the stored
 * module to the static helper, which makes the call anew each time.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.CultureList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideCultureLIstFactory implements Factory<CultureList> {
  private final StopModule module;

  public StopModule_ProvideCultureLIstFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public CultureList get() {
    return provideCultureLIst(module);
  }

  public static StopModule_ProvideCultureLIstFactory create(StopModule module) {
    return new StopModule_ProvideCultureLIstFactory(module);
  }

  /**
   * Runs the module's provider and rejects a null result through Preconditions, so a failing
   * module surfaces here as a NullPointerException.
   */
  public static CultureList provideCultureLIst(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCultureLIst());
  }
}
