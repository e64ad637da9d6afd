/*
 * Dagger factory for the IPersistenceMethod made by AndroidModule.providePersistenceMethod. get()
 * delegates to the static method, which calls the module on every request. A null result from the
 * module makes checkNotNullFromProvides throw instead of being injected.
 */
package com.lanrolix.stop.module;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidePersistenceMethodFactory implements Factory<IPersistenceMethod> {
  private final AndroidModule module;

  public AndroidModule_ProvidePersistenceMethodFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public IPersistenceMethod get() {
    return providePersistenceMethod(module);
  }

  public static AndroidModule_ProvidePersistenceMethodFactory create(AndroidModule module) {
    return new AndroidModule_ProvidePersistenceMethodFactory(module);
  }

  public static IPersistenceMethod providePersistenceMethod(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistenceMethod());
  }
}
