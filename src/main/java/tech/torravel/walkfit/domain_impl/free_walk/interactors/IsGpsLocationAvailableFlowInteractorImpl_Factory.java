/*
 * Dagger Factory for IsGpsLocationAvailableFlowInteractorImpl, whose get method is the provider
 * the component calls when it needs that implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class IsGpsLocationAvailableFlowInteractorImpl_Factory implements Factory<IsGpsLocationAvailableFlowInteractorImpl> {
  @Override
  public final IsGpsLocationAvailableFlowInteractorImpl get() {
    throw null;
  }
}
