/*
 * Supplies the MatchRemove binding. The stored StopModule is asked through provideMatchRemove()
 * each time get() runs, with no caching in this class.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.MatchRemove;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideMatchRemoveFactory implements Factory<MatchRemove> {
  private final StopModule module;

  public StopModule_ProvideMatchRemoveFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public MatchRemove get() {
    return provideMatchRemove(module);
  }

  public static StopModule_ProvideMatchRemoveFactory create(StopModule module) {
    return new StopModule_ProvideMatchRemoveFactory(module);
  }

  /**
   * The static form also serves callers that have only a module. A null result from
   * provideMatchRemove() throws a NullPointerException.
   */
  public static MatchRemove provideMatchRemove(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchRemove());
  }
}
