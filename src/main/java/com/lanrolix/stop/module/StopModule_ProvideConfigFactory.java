/*
 * Supplies the Config binding. get() forwards to a static helper that asks the held StopModule for
 * provideConfig() each time it runs.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideConfigFactory implements Factory<Config> {
  private final StopModule module;

  public StopModule_ProvideConfigFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideConfig(module);
  }

  public static StopModule_ProvideConfigFactory create(StopModule module) {
    return new StopModule_ProvideConfigFactory(module);
  }

  /**
   * Wraps the module's result in Dagger's not-null check, so a null Config throws a
   * NullPointerException at provision time.
   */
  public static Config provideConfig(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
