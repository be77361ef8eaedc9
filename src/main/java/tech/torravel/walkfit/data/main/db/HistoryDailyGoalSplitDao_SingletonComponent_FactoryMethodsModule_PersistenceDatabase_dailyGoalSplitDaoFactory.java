/*
 * Dagger factory type declared as the Factory for HistoryDailyGoalSplitDao; Dagger calls its get()
 * when that DAO is requested, and its annotations record no scope or qualifier values.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.history.daily_goals.db.split.HistoryDailyGoalSplitDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDailyGoalSplitDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_dailyGoalSplitDaoFactory implements Factory<HistoryDailyGoalSplitDao> {
  @Override
  public HistoryDailyGoalSplitDao get() {
    throw null;
  }
}
