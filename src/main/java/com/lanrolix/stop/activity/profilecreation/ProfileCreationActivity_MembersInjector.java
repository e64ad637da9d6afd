/*
 * Injects the activity's dependencies in the Dagger members-injector pattern. It keeps one
 * Provider per dependency, and injectMembers takes a value from each and assigns it into the
 * activity's fields. The PlayerRegister value goes to the superclass field through FbActivity's
 * injector. Whether a value is shared or new depends on each provider's binding.
 */
package com.lanrolix.stop.activity.profilecreation;

import com.lanrolix.stop.core.facebook.FbActivity_MembersInjector;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.PlayerRegister;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.PlayerUpdate;
import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCreationActivity_MembersInjector implements MembersInjector<ProfileCreationActivity> {
  /**
   * Supplies the field declared on FbActivity, not on ProfileCreationActivity.
   */
  private final Provider<PlayerRegister> mPlayerRegisterProvider;

  private final Provider<PlayerUpdate> mPlayerUpdateProvider;

  private final Provider<PlayerRecovery> playerRecoveryProvider;

  private final Provider<CountryList> mCountryListProvider;

  private final Provider<ProfilePictureList> mProfilePictureListProvider;

  public ProfileCreationActivity_MembersInjector(
      Provider<PlayerRegister> mPlayerRegisterProvider,
      Provider<PlayerUpdate> mPlayerUpdateProvider,
      Provider<PlayerRecovery> playerRecoveryProvider,
      Provider<CountryList> mCountryListProvider,
      Provider<ProfilePictureList> mProfilePictureListProvider) {
    this.mPlayerRegisterProvider = mPlayerRegisterProvider;
    this.mPlayerUpdateProvider = mPlayerUpdateProvider;
    this.playerRecoveryProvider = playerRecoveryProvider;
    this.mCountryListProvider = mCountryListProvider;
    this.mProfilePictureListProvider = mProfilePictureListProvider;
  }

  public static MembersInjector<ProfileCreationActivity> create(
      Provider<PlayerRegister> mPlayerRegisterProvider,
      Provider<PlayerUpdate> mPlayerUpdateProvider,
      Provider<PlayerRecovery> playerRecoveryProvider,
      Provider<CountryList> mCountryListProvider,
      Provider<ProfilePictureList> mProfilePictureListProvider) {  
      // Static factory that passes its arguments straight to the constructor in the same order, so
      // the provider types line up positionally.
      return new ProfileCreationActivity_MembersInjector(mPlayerRegisterProvider, mPlayerUpdateProvider, playerRecoveryProvider, mCountryListProvider, mProfilePictureListProvider);
  }

  @Override
  public void injectMembers(ProfileCreationActivity instance) {  
    // The superclass field is injected first, then this class's four fields. Each provider's get()
    // is called once per injectMembers call.
    FbActivity_MembersInjector.injectMPlayerRegister(instance, mPlayerRegisterProvider.get());
    injectMPlayerUpdate(instance, mPlayerUpdateProvider.get());
    injectPlayerRecovery(instance, playerRecoveryProvider.get());
    injectMCountryList(instance, mCountryListProvider.get());
    injectMProfilePictureList(instance, mProfilePictureListProvider.get());
  }

  public static void injectMPlayerUpdate(ProfileCreationActivity instance, PlayerUpdate mPlayerUpdate) {
    instance.mPlayerUpdate = mPlayerUpdate;
  }

  public static void injectPlayerRecovery(ProfileCreationActivity instance, PlayerRecovery playerRecovery) {
    instance.playerRecovery = playerRecovery;
  }

  public static void injectMCountryList(ProfileCreationActivity instance, CountryList mCountryList) {
    instance.mCountryList = mCountryList;
  }

  public static void injectMProfilePictureList(ProfileCreationActivity instance, ProfilePictureList mProfilePictureList) {
    instance.mProfilePictureList = mProfilePictureList;
  }
}
