/*
 * Dagger Factory for SyncFreeWalkWithNodesInteractorImpl, whose get method is the provider the
 * component calls when it needs that implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncFreeWalkWithNodesInteractorImpl_Factory implements Factory<SyncFreeWalkWithNodesInteractorImpl> {
  @Override
  public final SyncFreeWalkWithNodesInteractorImpl get() {
    throw null;
  }
}
