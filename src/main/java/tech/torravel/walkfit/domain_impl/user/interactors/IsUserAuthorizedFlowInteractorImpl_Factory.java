/*
 * Dagger Factory for IsUserAuthorizedFlowInteractorImpl; get() is what a component calls whenever
 * that interactor must be supplied to a dependent.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsUserAuthorizedFlowInteractorImpl_Factory implements Factory<IsUserAuthorizedFlowInteractorImpl> {
  @Override
  public IsUserAuthorizedFlowInteractorImpl get() {
    throw null;
  }
}
