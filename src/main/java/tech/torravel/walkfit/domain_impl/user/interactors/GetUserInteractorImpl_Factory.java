/*
 * Dagger Factory for GetUserInteractorImpl; get() is what a component calls to obtain that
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
public final class GetUserInteractorImpl_Factory implements Factory<GetUserInteractorImpl> {
  @Override
  public GetUserInteractorImpl get() {
    throw null;
  }
}
