/*
 * Dagger Factory for GetWeaklyProgressInteractorImpl. Every lookup of the interactor runs through
 * the parameterless get, and the class holds no injected providers.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetWeaklyProgressInteractorImpl_Factory implements Factory<GetWeaklyProgressInteractorImpl> {
  @Override
  public final GetWeaklyProgressInteractorImpl get() {
    throw null;
  }
}
