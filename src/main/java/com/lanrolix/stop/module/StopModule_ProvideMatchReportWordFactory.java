/*
 * Provides MatchReportWord to Dagger through StopModule.provideMatchReportWord(). get() passes the
 * held module to the static helper, which makes the call anew on each request.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.MatchReportWord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideMatchReportWordFactory implements Factory<MatchReportWord> {
  private final StopModule module;

  public StopModule_ProvideMatchReportWordFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public MatchReportWord get() {
    return provideMatchReportWord(module);
  }

  public static StopModule_ProvideMatchReportWordFactory create(StopModule module) {
    return new StopModule_ProvideMatchReportWordFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null MatchReportWord with a NullPointerException, so the
   * failure shows at provision time rather than at first use.
   */
  public static MatchReportWord provideMatchReportWord(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchReportWord());
  }
}
