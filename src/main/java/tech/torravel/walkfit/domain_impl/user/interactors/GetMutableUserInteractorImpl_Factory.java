/*
 * Dagger Factory for GetMutableUserInteractorImpl; a component calls get() to obtain that
 * interactor while satisfying an injection.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMutableUserInteractorImpl_Factory implements Factory<GetMutableUserInteractorImpl> {
  @Override
  public GetMutableUserInteractorImpl get() {
    throw null;
  }
}
