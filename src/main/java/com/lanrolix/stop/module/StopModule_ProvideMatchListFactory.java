/*
 * Gives Dagger a MatchList by delegating to StopModule.provideMatchList(). get() and the static
 * helper both reach that call, and the factory keeps no result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.MatchList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideMatchListFactory implements Factory<MatchList> {
  private final StopModule module;

  public StopModule_ProvideMatchListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public MatchList get() {
    return provideMatchList(module);
  }

  public static StopModule_ProvideMatchListFactory create(StopModule module) {
    return new StopModule_ProvideMatchListFactory(module);
  }

  /**
   * Throws a NullPointerException through Preconditions if the module supplies null instead of a
   * MatchList.
   */
  public static MatchList provideMatchList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchList());
  }
}
