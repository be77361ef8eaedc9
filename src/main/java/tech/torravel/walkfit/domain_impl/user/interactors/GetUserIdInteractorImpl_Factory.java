/*
 * Dagger Factory for GetUserIdInteractorImpl; a component calls its get() to provide that
 * interactor to dependents.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserIdInteractorImpl_Factory implements Factory<GetUserIdInteractorImpl> {
  @Override
  public GetUserIdInteractorImpl get() {
    throw null;
  }
}
