package tech.torravel.walkfit.domain_impl.remote_configs.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified. Dagger calls get() for each injection of the interactor, and this
 * factory keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueueActualizeRemoteConfigInteractorImpl_Factory implements Factory<EnqueueActualizeRemoteConfigInteractorImpl> {
  @Override
  public final EnqueueActualizeRemoteConfigInteractorImpl get() {
    throw null;
  }
}
