/*
 * Dagger Factory for DeletePersonalDataInteractorImpl; a component calls its get() whenever it
 * must supply that interactor to a dependent.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletePersonalDataInteractorImpl_Factory implements Factory<DeletePersonalDataInteractorImpl> {
  @Override
  public DeletePersonalDataInteractorImpl get() {
    throw null;
  }
}
