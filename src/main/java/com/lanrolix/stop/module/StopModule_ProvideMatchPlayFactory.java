/*
 * Serves MatchPlay instances from a held StopModule. Every get() calls provideMatchPlay() through
 * the static helper, and nothing is kept between requests.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.MatchPlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideMatchPlayFactory implements Factory<MatchPlay> {
  private final StopModule module;

  public StopModule_ProvideMatchPlayFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public MatchPlay get() {
    return provideMatchPlay(module);
  }

  public static StopModule_ProvideMatchPlayFactory create(StopModule module) {
    return new StopModule_ProvideMatchPlayFactory(module);
  }

  /**
   * Dagger's not-null guard turns a null MatchPlay from the module into a NullPointerException.
   */
  public static MatchPlay provideMatchPlay(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchPlay());
  }
}
