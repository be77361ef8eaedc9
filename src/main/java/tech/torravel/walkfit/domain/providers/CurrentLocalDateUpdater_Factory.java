/*
 * Dagger Factory entry for CurrentLocalDateUpdater, whose metadata declares javax.inject.Singleton
 * scope and no qualifier, so the component caches a single instance.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CurrentLocalDateUpdater_Factory implements Factory<CurrentLocalDateUpdater> {
  @Override
  public CurrentLocalDateUpdater get() {
    throw null;
  }
}
