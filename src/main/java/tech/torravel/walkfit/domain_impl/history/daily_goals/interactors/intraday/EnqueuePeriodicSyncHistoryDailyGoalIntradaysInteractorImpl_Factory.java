/*
 * Dagger-generated factory for EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl; unlike
 * the unqualified factories, it records Hilt's ApplicationContext qualifier, so one of the
 * implementation's injected dependencies is the application-level Context.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl_Factory implements Factory<EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl> {
  @Override
  public final EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl get() {
    throw null;
  }
}
