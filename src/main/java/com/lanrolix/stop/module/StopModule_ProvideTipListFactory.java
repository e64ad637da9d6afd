/*
 * Dagger factory for TipList: get() delegates through the static provide method to the StopModule
 * given to create() or the constructor.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.TipList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideTipListFactory implements Factory<TipList> {
  private final StopModule module;

  public StopModule_ProvideTipListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public TipList get() {
    return provideTipList(module);
  }

  public static StopModule_ProvideTipListFactory create(StopModule module) {
    return new StopModule_ProvideTipListFactory(module);
  }

  public static TipList provideTipList(StopModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTipList());
  }
}
