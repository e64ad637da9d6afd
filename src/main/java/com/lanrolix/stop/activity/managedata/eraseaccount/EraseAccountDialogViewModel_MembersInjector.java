/*
 * Gives an EraseAccountDialogViewModel its GDPR purge API object and its persistence method, both
 * taken from Dagger providers. injectMembers reads each provider once per call, the purge object
 * first and the persistence method second. The two static setters write the fields directly, so
 * either field can be set without the other.
 */
package com.lanrolix.stop.activity.managedata.eraseaccount;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.PlayerGDPRPurge;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class EraseAccountDialogViewModel_MembersInjector
    implements MembersInjector<EraseAccountDialogViewModel> {
  private final Provider<PlayerGDPRPurge> playerGDPRPurgeProvider;

  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  public EraseAccountDialogViewModel_MembersInjector(
      Provider<PlayerGDPRPurge> playerGDPRPurgeProvider,
      Provider<IPersistenceMethod> persistenceMethodProvider) {
    this.playerGDPRPurgeProvider = playerGDPRPurgeProvider;
    this.persistenceMethodProvider = persistenceMethodProvider;
  }

  public static MembersInjector<EraseAccountDialogViewModel> create(
      Provider<PlayerGDPRPurge> playerGDPRPurgeProvider,
      Provider<IPersistenceMethod> persistenceMethodProvider) {
    return new EraseAccountDialogViewModel_MembersInjector(playerGDPRPurgeProvider,
        persistenceMethodProvider);
  }

  @Override
  public void injectMembers(EraseAccountDialogViewModel instance) {
    // Each injection calls get() again, so two view models share an instance only if the provider
    // is scoped to return the same one.
    injectPlayerGDPRPurge(instance, playerGDPRPurgeProvider.get());
    injectPersistenceMethod(instance, persistenceMethodProvider.get());
  }

  public static void injectPlayerGDPRPurge(EraseAccountDialogViewModel instance,
      PlayerGDPRPurge playerGDPRPurge) {
    // A plain field write with no null check, so the field must be reachable from this package.
    instance.playerGDPRPurge = playerGDPRPurge;
  }

  public static void injectPersistenceMethod(EraseAccountDialogViewModel instance,
      IPersistenceMethod persistenceMethod) {
    instance.persistenceMethod = persistenceMethod;
  }
}
