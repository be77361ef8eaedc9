/*
 * Dagger Factory used by the graph to obtain EnqueueOpenWearAppInPlayStoreInteractorImpl through
 * get().
 */
package tech.torravel.walkfit.domain_impl.wear.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency of the Impl is injected with the
 * ApplicationContext qualifier; the scope metadata is empty, so the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueOpenWearAppInPlayStoreInteractorImpl_Factory implements Factory<EnqueueOpenWearAppInPlayStoreInteractorImpl> {
  @Override
  public final EnqueueOpenWearAppInPlayStoreInteractorImpl get() {
    throw null;
  }
}
