/*
 * Dagger Factory for GetUserCurrencyCodeInteractorImpl; a component calls get() whenever a
 * dependent requests that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserCurrencyCodeInteractorImpl_Factory implements Factory<GetUserCurrencyCodeInteractorImpl> {
  @Override
  public GetUserCurrencyCodeInteractorImpl get() {
    throw null;
  }
}
