/*
 * Dagger Factory for GetUserAuthTokenInteractorImpl; get() is the method a component invokes to
 * provide that interactor to dependents.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserAuthTokenInteractorImpl_Factory implements Factory<GetUserAuthTokenInteractorImpl> {
  @Override
  public GetUserAuthTokenInteractorImpl get() {
    throw null;
  }
}
