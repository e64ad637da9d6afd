/*
 * Dagger members injector that fills the playerRecovery and playerLogin fields of a
 * SettingsController from two providers. create only wraps the providers. injectMembers calls
 * get() on each provider once per call and assigns the results through the static helpers,
 * recovery first and login second. The static helpers can also be called on their own to set an
 * already obtained value.
 */
package com.lanrolix.stop.activity.settings;

import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsController_MembersInjector implements MembersInjector<SettingsController> {
  private final Provider<PlayerRecovery> playerRecoveryProvider;

  private final Provider<PlayerLogin> playerLoginProvider;

  public SettingsController_MembersInjector(Provider<PlayerRecovery> playerRecoveryProvider,
      Provider<PlayerLogin> playerLoginProvider) {
    this.playerRecoveryProvider = playerRecoveryProvider;
    this.playerLoginProvider = playerLoginProvider;
  }

  public static MembersInjector<SettingsController> create(
      Provider<PlayerRecovery> playerRecoveryProvider, Provider<PlayerLogin> playerLoginProvider) {
    return new SettingsController_MembersInjector(playerRecoveryProvider, playerLoginProvider);
  }

  @Override
  public void injectMembers(SettingsController instance) {
    // get() runs on every injection, so each controller receives whatever instance the provider's
    // binding hands out at that moment.
    injectPlayerRecovery(instance, playerRecoveryProvider.get());
    injectPlayerLogin(instance, playerLoginProvider.get());
  }

  public static void injectPlayerRecovery(SettingsController instance,
      PlayerRecovery playerRecovery) {
    instance.playerRecovery = playerRecovery;
  }

  public static void injectPlayerLogin(SettingsController instance, PlayerLogin playerLogin) {
    instance.playerLogin = playerLogin;
  }
}
