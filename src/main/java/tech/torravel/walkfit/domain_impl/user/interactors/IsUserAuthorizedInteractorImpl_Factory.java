/*
 * Dagger Factory for IsUserAuthorizedInteractorImpl; a component invokes its get() to provide that
 * interactor to dependents during injection.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsUserAuthorizedInteractorImpl_Factory implements Factory<IsUserAuthorizedInteractorImpl> {
  @Override
  public IsUserAuthorizedInteractorImpl get() {
    throw null;
  }
}
