/*
 * Fills the dependency fields of a RoundResultController under Dagger's MembersInjector contract.
 * The constructor and create only store one javax.inject Provider per dependency. Nothing is
 * resolved until injectMembers, which calls get() on each provider and writes the results straight
 * into the controller's fields through the static inject helpers. Because the helpers assign the
 * fields directly, those fields cannot be private and must be reachable from this package.
 */
package com.lanrolix.stop.activity.roundresult;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.MatchReportWord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundResultController_MembersInjector
    implements MembersInjector<RoundResultController> {
  /**
   * Providers are held instead of instances, so each injectMembers call asks for a value again;
   * whether that yields a new object or a shared one depends on how the provider is bound.
   */
  private final Provider<MatchPlay> mMatchPlayProvider;

  private final Provider<MatchList> mMatchListProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<CategoryThemes> mCategoryThemesProvider;

  private final Provider<MatchRemove> mMatchRemoveProvider;

  private final Provider<GetRound> mGetRoundProvider;

  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<MatchReportWord> mMatchReportWordProvider;

  public RoundResultController_MembersInjector(
      Provider<MatchPlay> mMatchPlayProvider,
      Provider<MatchList> mMatchListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<CategoryThemes> mCategoryThemesProvider,
      Provider<MatchRemove> mMatchRemoveProvider,
      Provider<GetRound> mGetRoundProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<MatchReportWord> mMatchReportWordProvider) {
    // Only stores the providers; no get() call happens here, so building the injector creates none
    // of the dependencies.
    this.mMatchPlayProvider = mMatchPlayProvider;
    this.mMatchListProvider = mMatchListProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mCategoryThemesProvider = mCategoryThemesProvider;
    this.mMatchRemoveProvider = mMatchRemoveProvider;
    this.mGetRoundProvider = mGetRoundProvider;
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.mMatchReportWordProvider = mMatchReportWordProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static MembersInjector<RoundResultController> create(
      Provider<MatchPlay> mMatchPlayProvider,
      Provider<MatchList> mMatchListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<CategoryThemes> mCategoryThemesProvider,
      Provider<MatchRemove> mMatchRemoveProvider,
      Provider<GetRound> mGetRoundProvider,
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<MatchReportWord> mMatchReportWordProvider) {
    return new RoundResultController_MembersInjector(
        mMatchPlayProvider,
        mMatchListProvider,
        mCategoryListProvider,
        mCategoryThemesProvider,
        mMatchRemoveProvider,
        mGetRoundProvider,
        mPersistenceMethodProvider,
        mMatchReportWordProvider);
  }

  @Override
  public void injectMembers(RoundResultController instance) {
    // Each provider is queried exactly once per call, in the fixed order below. No returned value
    // is checked, so a null from get() is stored as null in the matching field.
    injectMMatchPlay(instance, mMatchPlayProvider.get());
    injectMMatchList(instance, mMatchListProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMCategoryThemes(instance, mCategoryThemesProvider.get());
    injectMMatchRemove(instance, mMatchRemoveProvider.get());
    injectMGetRound(instance, mGetRoundProvider.get());
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectMMatchReportWord(instance, mMatchReportWordProvider.get());
  }

  /**
   * Each static helper sets one field and nothing else, so a caller can inject a single dependency
   * without going through the providers; a null instance makes the assignment throw a
   * NullPointerException.
   */
  public static void injectMMatchPlay(RoundResultController instance, MatchPlay mMatchPlay) {
    instance.mMatchPlay = mMatchPlay;
  }

  public static void injectMMatchList(RoundResultController instance, MatchList mMatchList) {
    instance.mMatchList = mMatchList;
  }

  public static void injectMCategoryList(
      RoundResultController instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMCategoryThemes(
      RoundResultController instance, CategoryThemes mCategoryThemes) {
    instance.mCategoryThemes = mCategoryThemes;
  }

  public static void injectMMatchRemove(RoundResultController instance, MatchRemove mMatchRemove) {
    instance.mMatchRemove = mMatchRemove;
  }

  public static void injectMGetRound(RoundResultController instance, GetRound mGetRound) {
    instance.mGetRound = mGetRound;
  }

  public static void injectMPersistenceMethod(
      RoundResultController instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectMMatchReportWord(
      RoundResultController instance, MatchReportWord mMatchReportWord) {
    instance.mMatchReportWord = mMatchReportWord;
  }
}
