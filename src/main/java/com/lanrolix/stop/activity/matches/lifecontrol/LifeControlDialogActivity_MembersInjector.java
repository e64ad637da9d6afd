/*
 * Fills the injected fields of LifeControlDialogActivity from three providers. The superclass's
 * PlayerRegister field is set through FbActivity_MembersInjector, and PlayerLives and PlayerLife
 * are set here. injectMembers asks each provider for a value on every call.
 */
package com.lanrolix.stop.activity.matches.lifecontrol;

import com.lanrolix.stop.core.facebook.FbActivity_MembersInjector;
import com.lanrolix.stop.core.serverapi.PlayerLife;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.serverapi.PlayerRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeControlDialogActivity_MembersInjector implements MembersInjector<LifeControlDialogActivity> {
  private final Provider<PlayerRegister> mPlayerRegisterProvider;

  private final Provider<PlayerLives> mPlayerLivesProvider;

  private final Provider<PlayerLife> mPlayerLifeProvider;

  /**
   * Keeps the providers; no value is requested until injectMembers runs.
   */
  public LifeControlDialogActivity_MembersInjector(Provider<PlayerRegister> mPlayerRegisterProvider,
      Provider<PlayerLives> mPlayerLivesProvider, Provider<PlayerLife> mPlayerLifeProvider) {
    this.mPlayerRegisterProvider = mPlayerRegisterProvider;
    this.mPlayerLivesProvider = mPlayerLivesProvider;
    this.mPlayerLifeProvider = mPlayerLifeProvider;
  }

  public static MembersInjector<LifeControlDialogActivity> create(
      Provider<PlayerRegister> mPlayerRegisterProvider,
      Provider<PlayerLives> mPlayerLivesProvider,
      Provider<PlayerLife> mPlayerLifeProvider) {
    return new LifeControlDialogActivity_MembersInjector(mPlayerRegisterProvider,
        mPlayerLivesProvider,
        mPlayerLifeProvider);
  }

  @Override
  public void injectMembers(LifeControlDialogActivity instance) {
    // The superclass field is set first, then this class's two fields.
    FbActivity_MembersInjector.injectMPlayerRegister(instance, mPlayerRegisterProvider.get());
    injectMPlayerLives(instance, mPlayerLivesProvider.get());
    injectMPlayerLife(instance, mPlayerLifeProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the injector shares the activity's
   * package.
   */
  public static void injectMPlayerLives(LifeControlDialogActivity instance, PlayerLives mPlayerLives) {
    instance.mPlayerLives = mPlayerLives;
  }

  public static void injectMPlayerLife(LifeControlDialogActivity instance, PlayerLife mPlayerLife) {
    instance.mPlayerLife = mPlayerLife;
  }
}
