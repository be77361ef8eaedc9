/*
 * Dagger Factory type for EnqueueSyncRemoteConfigInteractorImpl. Its empty ScopeMetadata and
 * QualifierMetadata mark the binding as unscoped and without any qualifier.
 */
package tech.torravel.walkfit.remote_config.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueueSyncRemoteConfigInteractorImpl_Factory implements Factory<EnqueueSyncRemoteConfigInteractorImpl> {
  @Override
  public EnqueueSyncRemoteConfigInteractorImpl get() {
    throw null;
  }
}
