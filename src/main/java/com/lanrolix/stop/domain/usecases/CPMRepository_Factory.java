/*
 * Dagger factory for CPMRepository. Each get() call asks the stored provider for an
 * IPersistenceMethod and passes it to newInstance, so every call builds a new CPMRepository.
 * create only stores the provider and builds nothing until get() runs.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPMRepository_Factory implements Factory<CPMRepository> {
  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  public CPMRepository_Factory(Provider<IPersistenceMethod> persistenceMethodProvider) {
    this.persistenceMethodProvider = persistenceMethodProvider;
  }

  @Override
  public CPMRepository get() {
    return newInstance(persistenceMethodProvider.get());
  }

  public static CPMRepository_Factory create(Provider<IPersistenceMethod> persistenceMethodProvider) {
    return new CPMRepository_Factory(persistenceMethodProvider);
  }

  public static CPMRepository newInstance(IPersistenceMethod persistenceMethod) {
    return new CPMRepository(persistenceMethod);
  }
}
