/*
 * Dagger factory for TextoList: it keeps one StopModule and turns each get() into a call of that
 * module's provideTextoList.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.TextoList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideTextoListFactory implements Factory<TextoList> {
  private final StopModule module;

  public StopModule_ProvideTextoListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public TextoList get() {
    return provideTextoList(module);
  }

  public static StopModule_ProvideTextoListFactory create(StopModule module) {
    return new StopModule_ProvideTextoListFactory(module);
  }

  public static TextoList provideTextoList(StopModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTextoList());
  }
}
