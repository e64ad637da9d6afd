/*
 * Fills the four @Inject fields of GDPRController from Dagger providers. create or the constructor
 * stores the providers. injectMembers calls get() on each one and hands the result to a static
 * setter that writes the field directly. GDPRController triggers this through
 * Injector.mComponent.inject(this) in its constructor, so its injected fields are null until that
 * call returns.
 */
package com.lanrolix.stop.activity.gdpr;

import com.lanrolix.stop.core.AnonymousAnalytics;
import com.lanrolix.stop.core.serverapi.GdprAccept;
import com.lanrolix.stop.domain.usecases.AutoRestorePurchasesUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDPRController_MembersInjector implements MembersInjector<GDPRController> {
  /**
   * Providers are held instead of instances, so nothing is obtained until injectMembers runs, and
   * each injection asks the provider again.
   */
  private final Provider<GdprAccept> mGdprAcceptProvider;

  private final Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider;

  private final Provider<AnonymousAnalytics> anonymousAnalyticsProvider;

  private final Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider;

  public GDPRController_MembersInjector(
      Provider<GdprAccept> mGdprAcceptProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<AnonymousAnalytics> anonymousAnalyticsProvider,
      Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider) {
    this.mGdprAcceptProvider = mGdprAcceptProvider;
    this.sdKsInitializationUseCaseProvider = sdKsInitializationUseCaseProvider;
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.autoRestorePurchasesUseCaseProvider = autoRestorePurchasesUseCaseProvider;
  }

  /**
   * Only forwards to the constructor and caches nothing, so each call returns a new injector.
   */
  public static MembersInjector<GDPRController> create(
      Provider<GdprAccept> mGdprAcceptProvider,
      Provider<SDKsInitializationUseCase> sdKsInitializationUseCaseProvider,
      Provider<AnonymousAnalytics> anonymousAnalyticsProvider,
      Provider<AutoRestorePurchasesUseCase> autoRestorePurchasesUseCaseProvider) {
    return new GDPRController_MembersInjector(
        mGdprAcceptProvider,
        sdKsInitializationUseCaseProvider,
        anonymousAnalyticsProvider,
        autoRestorePurchasesUseCaseProvider);
  }

  @Override
  public void injectMembers(GDPRController instance) {
    // Each setter writes one independent field, so the order of these four calls does not change
    // the result.
    injectMGdprAccept(instance, mGdprAcceptProvider.get());
    injectSdKsInitializationUseCase(instance, sdKsInitializationUseCaseProvider.get());
    injectAnonymousAnalytics(instance, anonymousAnalyticsProvider.get());
    injectAutoRestorePurchasesUseCase(instance, autoRestorePurchasesUseCaseProvider.get());
  }

  public static void injectMGdprAccept(GDPRController instance, GdprAccept mGdprAccept) {
    instance.mGdprAccept = mGdprAccept;
  }

  public static void injectSdKsInitializationUseCase(GDPRController instance,
      SDKsInitializationUseCase sdKsInitializationUseCase) {
    instance.sdKsInitializationUseCase = sdKsInitializationUseCase;
  }

  public static void injectAnonymousAnalytics(GDPRController instance,
      AnonymousAnalytics anonymousAnalytics) {
    instance.anonymousAnalytics = anonymousAnalytics;
  }

  public static void injectAutoRestorePurchasesUseCase(GDPRController instance,
      AutoRestorePurchasesUseCase autoRestorePurchasesUseCase) {
    instance.autoRestorePurchasesUseCase = autoRestorePurchasesUseCase;
  }
}
