/*
 * Lets the singleton graph inject HistoryDailyGoalDao, taking the instance from the graph's
 * PersistenceDatabase through its getter.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao;

/**
 * Hands out the HistoryDailyGoalDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule {
  /**
   * With no scope annotation, Dagger calls this method, and so the database getter, for every
   * HistoryDailyGoalDao injected.
   */
  @Provides
  public HistoryDailyGoalDao PersistenceDatabase_historyDailyGoalDao(PersistenceDatabase database) {
    return database.getHistoryDailyGoalDao();
  }
}
