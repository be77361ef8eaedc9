/*
 * Dagger Factory type for EnqueueSyncSpecifiedConfigInteractorImpl. The empty ScopeMetadata means
 * no scope caches the instance, and the empty QualifierMetadata means no qualifier applies.
 */
package tech.torravel.walkfit.remote_config.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueueSyncSpecifiedConfigInteractorImpl_Factory implements Factory<EnqueueSyncSpecifiedConfigInteractorImpl> {
  @Override
  public EnqueueSyncSpecifiedConfigInteractorImpl get() {
    throw null;
  }
}
