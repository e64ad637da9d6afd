/*
 * Serves ProfilePictureList to Dagger by calling the held StopModule's
 * provideProfilePictureList(). get() and the static create and provide pair give the same result
 * path, with no caching in this class.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideProfilePictureListFactory implements Factory<ProfilePictureList> {
  private final StopModule module;

  public StopModule_ProvideProfilePictureListFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public ProfilePictureList get() {
    return provideProfilePictureList(module);
  }

  public static StopModule_ProvideProfilePictureListFactory create(StopModule module) {
    return new StopModule_ProvideProfilePictureListFactory(module);
  }

  /**
   * Dagger's Preconditions turns a null ProfilePictureList from the module into a
   * NullPointerException, so the failure shows where the value is provided rather than where it is
   * used.
   */
  public static ProfilePictureList provideProfilePictureList(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePictureList());
  }
}
