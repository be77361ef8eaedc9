/*
 * Dagger Factory for GetUserFlowInteractorImpl; get() is called by a component when that
 * interactor must be injected.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserFlowInteractorImpl_Factory implements Factory<GetUserFlowInteractorImpl> {
  @Override
  public GetUserFlowInteractorImpl get() {
    throw null;
  }
}
