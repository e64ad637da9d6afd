/*
 * Dagger members injector that fills the three injectable fields of a LeftDrawer from their
 * providers. The constructor, or create, keeps one provider per field. injectMembers then calls
 * get() on each provider and passes the value to the matching static inject method, which assigns
 * the field directly. The static methods can also be called on their own, so another injector can
 * set these fields without building this class.
 */
package com.lanrolix.stop.activity.matches;

import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftDrawer_MembersInjector implements MembersInjector<LeftDrawer> {
  private final Provider<Config> mConfigProvider;

  private final Provider<OtherAppsList> mOtherAppsListProvider;

  private final Provider<CommunityModalUseCase> communityModalUseCaseProvider;

  public LeftDrawer_MembersInjector(
      Provider<Config> mConfigProvider,
      Provider<OtherAppsList> mOtherAppsListProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider) {
    this.mConfigProvider = mConfigProvider;
    this.mOtherAppsListProvider = mOtherAppsListProvider;
    this.communityModalUseCaseProvider = communityModalUseCaseProvider;
  }

  public static MembersInjector<LeftDrawer> create(
      Provider<Config> mConfigProvider,
      Provider<OtherAppsList> mOtherAppsListProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider) {
    return new LeftDrawer_MembersInjector(mConfigProvider, mOtherAppsListProvider, communityModalUseCaseProvider);
  }

  @Override
  public void injectMembers(LeftDrawer instance) {
    // Each call asks the providers again, so whether two LeftDrawer instances share one Config
    // depends on the provider's scope, not on this class.
    injectMConfig(instance, mConfigProvider.get());
    injectMOtherAppsList(instance, mOtherAppsListProvider.get());
    injectCommunityModalUseCase(instance, communityModalUseCaseProvider.get());
  }

  public static void injectMConfig(LeftDrawer instance, Config mConfig) {
    // The field is assigned directly, so LeftDrawer must keep it non-private and visible from this
    // package.
    instance.mConfig = mConfig;
  }

  public static void injectMOtherAppsList(LeftDrawer instance, OtherAppsList mOtherAppsList) {
    instance.mOtherAppsList = mOtherAppsList;
  }

  public static void injectCommunityModalUseCase(LeftDrawer instance,
      CommunityModalUseCase communityModalUseCase) {
    instance.communityModalUseCase = communityModalUseCase;
  }
}
