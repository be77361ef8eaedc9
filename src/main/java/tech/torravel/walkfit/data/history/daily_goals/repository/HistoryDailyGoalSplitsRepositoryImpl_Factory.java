/*
 * Dagger factory type for HistoryDailyGoalSplitsRepositoryImpl, exposed through the Factory
 * interface's get(); its marker annotations carry no scope or qualifier values.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDailyGoalSplitsRepositoryImpl_Factory implements Factory<HistoryDailyGoalSplitsRepositoryImpl> {
  @Override
  public HistoryDailyGoalSplitsRepositoryImpl get() {
    throw null;
  }
}
