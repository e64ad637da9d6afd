/*
 * Dagger factory supplying an AchievementList: get, provideInstance and the proxy method all end
 * in one call to the module's provideAchievementsList, so each get yields whatever that method
 * returns.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.googleapi.AchievementList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideAchievementsListFactory implements Factory<AchievementList> {
  private final StopModule module;

  public StopModule_ProvideAchievementsListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public AchievementList get() {
    return provideInstance(module);
  }

  public static AchievementList provideInstance(StopModule module) {
    return proxyProvideAchievementsList(module);
  }

  /**
   * Static entry point that binds one module instance for all later get calls.
   */
  public static StopModule_ProvideAchievementsListFactory create(StopModule module) {
    return new StopModule_ProvideAchievementsListFactory(module);
  }

  public static AchievementList proxyProvideAchievementsList(StopModule instance) {
    return Preconditions.checkNotNull(instance.provideAchievementsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
