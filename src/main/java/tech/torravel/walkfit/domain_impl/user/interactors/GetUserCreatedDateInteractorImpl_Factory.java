/*
 * Dagger Factory for GetUserCreatedDateInteractorImpl; get() is what a component calls when it
 * must provide that interactor to a dependent.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserCreatedDateInteractorImpl_Factory implements Factory<GetUserCreatedDateInteractorImpl> {
  @Override
  public GetUserCreatedDateInteractorImpl get() {
    throw null;
  }
}
