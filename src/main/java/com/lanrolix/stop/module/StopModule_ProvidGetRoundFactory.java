/*
 * Dagger factory for GetRound. Each get() passes through the static providGetRound to
 * StopModule.providGetRound, calling the module again every time. checkNotNullFromProvides throws
 * on a null result rather than injecting it.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.GetRound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidGetRoundFactory implements Factory<GetRound> {
  private final StopModule module;

  public StopModule_ProvidGetRoundFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public GetRound get() {
    return providGetRound(module);
  }

  public static StopModule_ProvidGetRoundFactory create(StopModule module) {
    return new StopModule_ProvidGetRoundFactory(module);
  }

  public static GetRound providGetRound(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providGetRound());
  }
}
