package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the activity graph obtains AppUpdateProviderImpl instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppUpdateProviderImpl_Factory implements Factory<AppUpdateProviderImpl> {
  @Override
  public AppUpdateProviderImpl get() {
    throw null;
  }
}
