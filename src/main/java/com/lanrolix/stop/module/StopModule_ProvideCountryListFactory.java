/*
 * Provides a CountryList from a single StopModule. The instance get() and the static
 * create/provide pair all route to provideCountryList(), with no caching in this class.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.CountryList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideCountryListFactory implements Factory<CountryList> {
  private final StopModule module;

  public StopModule_ProvideCountryListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public CountryList get() {
    return provideCountryList(module);
  }

  public static StopModule_ProvideCountryListFactory create(StopModule module) {
    return new StopModule_ProvideCountryListFactory(module);
  }

  /**
   * A NullPointerException comes from the Preconditions check when the module returns null, rather
   * than from later use of the list.
   */
  public static CountryList provideCountryList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryList());
  }
}
