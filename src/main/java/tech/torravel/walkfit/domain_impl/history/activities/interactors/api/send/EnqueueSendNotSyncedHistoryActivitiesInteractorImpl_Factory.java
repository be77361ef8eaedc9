/*
 * Dagger factory for EnqueueSendNotSyncedHistoryActivitiesInteractorImpl; it implements Dagger's
 * Factory so the dependency graph can request an instance by calling get().
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty QualifierMetadata and ScopeMetadata record that this binding has no qualifier and no
 * scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnqueueSendNotSyncedHistoryActivitiesInteractorImpl_Factory implements Factory<EnqueueSendNotSyncedHistoryActivitiesInteractorImpl> {
  @Override
  public EnqueueSendNotSyncedHistoryActivitiesInteractorImpl get() {
    throw null;
  }
}
