/*
 * Dagger Factory for GetOnBoardingStoredUserInteractorImpl; its get() is the provider method a
 * component invokes to supply that interactor to dependents.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnBoardingStoredUserInteractorImpl_Factory implements Factory<GetOnBoardingStoredUserInteractorImpl> {
  @Override
  public GetOnBoardingStoredUserInteractorImpl get() {
    throw null;
  }
}
