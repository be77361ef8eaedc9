/*
 * Dagger Factory for GetUserEmailInteractorImpl; get() is the provider method a component uses to
 * supply that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserEmailInteractorImpl_Factory implements Factory<GetUserEmailInteractorImpl> {
  @Override
  public GetUserEmailInteractorImpl get() {
    throw null;
  }
}
