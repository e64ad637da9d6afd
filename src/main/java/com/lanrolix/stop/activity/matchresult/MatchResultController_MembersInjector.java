/*
 * Dagger members injector for MatchResultController. It holds a provider for each of the
 * controller's three dependencies: the round request, the persistence method and the user survey
 * use case. injectMembers takes a value from each provider and writes it straight into the
 * controller's fields, so those fields must not be private. The controller must already exist,
 * because this class only fills in its fields and does not construct it.
 */
package com.lanrolix.stop.activity.matchresult;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchResultController_MembersInjector implements MembersInjector<MatchResultController> {
  private final Provider<GetRound> mGetRoundProvider;

  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<UserSurveyUseCase> userSurveyUseCaseProvider;

  public MatchResultController_MembersInjector(Provider<GetRound> mGetRoundProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider) {
    this.mGetRoundProvider = mGetRoundProvider;
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.userSurveyUseCaseProvider = userSurveyUseCaseProvider;
  }

  /**
   * Assigns the three fields in a fixed order: round request, then persistence method, then survey
   * use case. Each call to get() follows the scope of its provider, so the values may be new
   * objects or shared ones.
   */
  @Override
  public void injectMembers(MatchResultController instance) {
    injectMGetRound(instance, mGetRoundProvider.get());
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectUserSurveyUseCase(instance, userSurveyUseCaseProvider.get());
  }

  /**
   * Static factory used by the generated component in place of the constructor.
   */
  public static MembersInjector<MatchResultController> create(
      Provider<GetRound> mGetRoundProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<UserSurveyUseCase> userSurveyUseCaseProvider) {
    return new MatchResultController_MembersInjector(
        mGetRoundProvider, mPersistenceMethodProvider, userSurveyUseCaseProvider);
  }

  /**
   * These static setters let a component inject a single field directly without creating an
   * injector.
   */
  public static void injectMGetRound(MatchResultController instance, GetRound mGetRound) {
    instance.mGetRound = mGetRound;
  }

  public static void injectMPersistenceMethod(
      MatchResultController instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectUserSurveyUseCase(
      MatchResultController instance, UserSurveyUseCase userSurveyUseCase) {
    instance.userSurveyUseCase = userSurveyUseCase;
  }
}
