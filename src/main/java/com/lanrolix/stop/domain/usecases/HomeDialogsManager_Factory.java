/*
 * Builds HomeDialogsManager objects for Dagger from four providers: three use cases and a
 * persistence method. get() draws one value from each provider per call and passes them in
 * constructor order to newInstance. The field names do not always match the types they hold, so
 * the declared types decide which argument each provider fills.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDialogsManager_Factory implements Factory<HomeDialogsManager> {
  /**
   * Despite its name, this provider's type fixes what it supplies: the use case passed as the
   * first argument to HomeDialogsManager.
   */
  private final Provider<TikTokModalUseCase> ambassadorsClubUseCaseProvider;

  private final Provider<CommunityModalUseCase> communityModalUseCaseProvider;

  private final Provider<UserSurveyUseCase> userSurveyUseCaseProvider;

  private final Provider<IPersistenceMethod> mPersistenceProvider;

  public HomeDialogsManager_Factory(Provider<TikTokModalUseCase> ambassadorsClubUseCaseProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    this.ambassadorsClubUseCaseProvider = ambassadorsClubUseCaseProvider;
    this.communityModalUseCaseProvider = communityModalUseCaseProvider;
    this.userSurveyUseCaseProvider = userSurveyUseCaseProvider;
    this.mPersistenceProvider = mPersistenceProvider;
  }

  @Override
  public HomeDialogsManager get() {
    // Providers are read in the order the constructor expects them, left to right, and each call
    // yields a new manager.
    return newInstance(ambassadorsClubUseCaseProvider.get(), communityModalUseCaseProvider.get(), userSurveyUseCaseProvider.get(), mPersistenceProvider.get());
  }

  public static HomeDialogsManager_Factory create(
      Provider<TikTokModalUseCase> ambassadorsClubUseCaseProvider,
      Provider<CommunityModalUseCase> communityModalUseCaseProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    // Keeps the same argument order as the constructor; swapping the two FirebaseRemoteConfig-free
    // use case providers would not compile since their types differ.
    return new HomeDialogsManager_Factory(ambassadorsClubUseCaseProvider, communityModalUseCaseProvider, userSurveyUseCaseProvider, mPersistenceProvider);
  }

  public static HomeDialogsManager newInstance(TikTokModalUseCase ambassadorsClubUseCase,
      CommunityModalUseCase communityModalUseCase, UserSurveyUseCase userSurveyUseCase,
      IPersistenceMethod mPersistence) {
    return new HomeDialogsManager(ambassadorsClubUseCase, communityModalUseCase, userSurveyUseCase, mPersistence);
  }
}
