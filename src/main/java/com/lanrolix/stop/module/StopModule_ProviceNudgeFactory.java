/*
 * Dagger factory for Nudge. Each get() goes through the static proviceNudge, which calls
 * StopModule.proviceNudge again. checkNotNullFromProvides throws if the module gives null, so
 * callers never receive null.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.Nudge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProviceNudgeFactory implements Factory<Nudge> {
  private final StopModule module;

  public StopModule_ProviceNudgeFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public Nudge get() {
    return proviceNudge(module);
  }

  public static StopModule_ProviceNudgeFactory create(StopModule module) {
    return new StopModule_ProviceNudgeFactory(module);
  }

  public static Nudge proviceNudge(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proviceNudge());
  }
}
