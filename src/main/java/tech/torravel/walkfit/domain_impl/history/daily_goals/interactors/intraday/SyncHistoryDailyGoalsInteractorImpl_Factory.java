/*
 * Dagger-generated factory for SyncHistoryDailyGoalsInteractorImpl; its @ScopeMetadata names
 * javax.inject.Singleton, so the component caches the first instance and reuses it for the whole
 * application.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncHistoryDailyGoalsInteractorImpl_Factory implements Factory<SyncHistoryDailyGoalsInteractorImpl> {
  @Override
  public final SyncHistoryDailyGoalsInteractorImpl get() {
    throw null;
  }
}
