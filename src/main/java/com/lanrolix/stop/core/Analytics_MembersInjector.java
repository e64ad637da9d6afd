/*
 * Dagger member injector for Analytics. injectMembers takes a persistence method from the provider
 * on each call and passes it to the static injectPersistence, which assigns the persistence field
 * that Analytics reads through its singleton.
 */
package com.lanrolix.stop.core;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Analytics_MembersInjector implements MembersInjector<Analytics> {
  private final Provider<IPersistenceMethod> persistenceProvider;

  public Analytics_MembersInjector(
      Provider<IPersistenceMethod> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  public static MembersInjector<Analytics> create(
      Provider<IPersistenceMethod> persistenceProvider) {
    return new Analytics_MembersInjector(persistenceProvider);
  }

  @Override
  public void injectMembers(Analytics instance) {
    injectPersistence(instance, persistenceProvider.get());
  }

  public static void injectPersistence(Analytics instance, IPersistenceMethod persistence) {
    // The field is package-visible, so it can be assigned directly from here.
    instance.persistence = persistence;
  }
}
