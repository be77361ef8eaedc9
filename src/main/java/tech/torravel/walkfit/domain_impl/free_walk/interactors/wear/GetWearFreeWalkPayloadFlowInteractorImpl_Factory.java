/*
 * Dagger Factory for GetWearFreeWalkPayloadFlowInteractorImpl, whose get method is the provider
 * the component calls when it needs that implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWearFreeWalkPayloadFlowInteractorImpl_Factory implements Factory<GetWearFreeWalkPayloadFlowInteractorImpl> {
  @Override
  public final GetWearFreeWalkPayloadFlowInteractorImpl get() {
    throw null;
  }
}
