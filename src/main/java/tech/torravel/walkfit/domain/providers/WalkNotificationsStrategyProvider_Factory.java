/*
 * Dagger Factory entry for WalkNotificationsStrategyProvider, declaring neither qualifier nor
 * scope, so the component keeps no cached instance of it.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalkNotificationsStrategyProvider_Factory implements Factory<WalkNotificationsStrategyProvider> {
  @Override
  public WalkNotificationsStrategyProvider get() {
    throw null;
  }
}
