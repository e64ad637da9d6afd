/*
 * Dagger factory that asks StopModule.provideFacebookAudit for a FacebookAudit on each get call
 * and rejects a null result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.FacebookAudit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideFacebookAuditFactory implements Factory<FacebookAudit> {
  private final StopModule module;

  private StopModule_ProvideFacebookAuditFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public FacebookAudit get() {
    return provideFacebookAudit(module);
  }

  public static StopModule_ProvideFacebookAuditFactory create(StopModule module) {
    return new StopModule_ProvideFacebookAuditFactory(module);
  }

  public static FacebookAudit provideFacebookAudit(StopModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookAudit());
  }
}
