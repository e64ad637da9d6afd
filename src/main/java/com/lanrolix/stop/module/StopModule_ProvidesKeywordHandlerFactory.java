/*
 * Supplies KeywordsHandler instances for Dagger by calling providesKeywordHandler on the held
 * StopModule. The instance get method and the static helper both go through that call, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.domain.usecases.KeywordsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidesKeywordHandlerFactory implements Factory<KeywordsHandler> {
  private final StopModule module;

  public StopModule_ProvidesKeywordHandlerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public KeywordsHandler get() {
    return providesKeywordHandler(module);
  }

  public static StopModule_ProvidesKeywordHandlerFactory create(StopModule module) {
    return new StopModule_ProvidesKeywordHandlerFactory(module);
  }

  public static KeywordsHandler providesKeywordHandler(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKeywordHandler());
  }
}
