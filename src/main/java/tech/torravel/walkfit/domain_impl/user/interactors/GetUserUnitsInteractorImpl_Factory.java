/*
 * Dagger Factory for GetUserUnitsInteractorImpl; a component calls its get() to provide that
 * interactor during injection.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserUnitsInteractorImpl_Factory implements Factory<GetUserUnitsInteractorImpl> {
  @Override
  public GetUserUnitsInteractorImpl get() {
    throw null;
  }
}
