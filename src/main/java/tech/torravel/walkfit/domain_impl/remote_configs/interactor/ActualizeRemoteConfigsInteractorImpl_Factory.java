/*
 * Dagger provider for ActualizeRemoteConfigsInteractorImpl, marked unscoped and unqualified by its
 * metadata; the component calls get whenever the implementation is injected.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActualizeRemoteConfigsInteractorImpl_Factory implements Factory<ActualizeRemoteConfigsInteractorImpl> {
  @Override
  public final ActualizeRemoteConfigsInteractorImpl get() {
    throw null;
  }
}
