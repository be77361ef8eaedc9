/*
 * Dagger provider for EnqueueActualizeRemoteConfigInteractorImpl; its qualifier metadata records
 * that a dependency is requested with the ApplicationContext qualifier, so the application Context
 * is injected rather than another Context.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueActualizeRemoteConfigInteractorImpl_Factory implements Factory<EnqueueActualizeRemoteConfigInteractorImpl> {
  @Override
  public final EnqueueActualizeRemoteConfigInteractorImpl get() {
    throw null;
  }
}
