/*
 * Dagger Factory for IsGpsLocationAvailableInteractorImpl, whose get method is the provider the
 * component calls when it needs that implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsGpsLocationAvailableInteractorImpl_Factory implements Factory<IsGpsLocationAvailableInteractorImpl> {
  @Override
  public final IsGpsLocationAvailableInteractorImpl get() {
    throw null;
  }
}
