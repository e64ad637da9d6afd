/*
 * Dagger member injector that fills FriendsController's three @Inject fields from Providers given
 * at construction. injectMembers asks each Provider for one instance per call and stores it
 * through the static helpers. The helpers assign the package-private fields directly, which is why
 * this class sits in the same package.
 */
package com.lanrolix.stop.activity.friends;

import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.social.PlayerFriends;
import com.lanrolix.stop.core.serverapi.social.PlayerSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsController_MembersInjector implements MembersInjector<FriendsController> {
   private final Provider<PlayerFriends> mPlayerFriendsProvider;

   private final Provider<PlayerSearch> mPlayerSearchProvider;

   private final Provider<FirebaseInviteData> mFirebaseInviteDataProvider;

   public FriendsController_MembersInjector(Provider<PlayerFriends> mPlayerFriendsProvider,
                                            Provider<PlayerSearch> mPlayerSearchProvider,
                                            Provider<FirebaseInviteData> mFirebaseInviteDataProvider) {
      this.mPlayerFriendsProvider = mPlayerFriendsProvider;
      this.mPlayerSearchProvider = mPlayerSearchProvider;
      this.mFirebaseInviteDataProvider = mFirebaseInviteDataProvider;
   }

   public static MembersInjector<FriendsController> create(Provider<PlayerFriends> mPlayerFriendsProvider,
                                                           Provider<PlayerSearch> mPlayerSearchProvider,
                                                           Provider<FirebaseInviteData> mFirebaseInviteDataProvider) {
      return new FriendsController_MembersInjector(mPlayerFriendsProvider, mPlayerSearchProvider, mFirebaseInviteDataProvider);
   }

   @Override
   public void injectMembers(FriendsController instance) {
      // Fields are set in this order: friends, search, then invite data, each with a fresh get
      // from its Provider.
      injectMPlayerFriends(instance, mPlayerFriendsProvider.get());
      injectMPlayerSearch(instance, mPlayerSearchProvider.get());
      injectMFirebaseInviteData(instance, mFirebaseInviteDataProvider.get());
   }

   public static void injectMPlayerFriends(FriendsController instance, PlayerFriends mPlayerFriends) {
      instance.mPlayerFriends = mPlayerFriends;
   }

   public static void injectMPlayerSearch(FriendsController instance, PlayerSearch mPlayerSearch) {
      instance.mPlayerSearch = mPlayerSearch;
   }

   public static void injectMFirebaseInviteData(FriendsController instance,
                                                FirebaseInviteData mFirebaseInviteData) {
      instance.mFirebaseInviteData = mFirebaseInviteData;
   }
}
