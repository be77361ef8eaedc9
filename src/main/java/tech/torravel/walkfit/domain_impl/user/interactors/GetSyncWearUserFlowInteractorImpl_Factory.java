/*
 * Dagger Factory for GetSyncWearUserFlowInteractorImpl; a component calls get() when it needs that
 * interactor for an injection site.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSyncWearUserFlowInteractorImpl_Factory implements Factory<GetSyncWearUserFlowInteractorImpl> {
  @Override
  public GetSyncWearUserFlowInteractorImpl get() {
    throw null;
  }
}
