/*
 * Dagger-generated factory that supplies AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl to
 * the graph; no scope and no qualifiers are recorded, so each injection request goes to get()
 * without any caching.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl_Factory implements Factory<AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl> {
  @Override
  public final AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl get() {
    throw null;
  }
}
