/*
 * Makes HistoryDailyGoalIntradayDao available for injection in the singleton graph by reading it
 * from the PersistenceDatabase the graph supplies.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao;

/**
 * Hands out the HistoryDailyGoalIntradayDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule {
  /**
   * No scope annotation is present, so the database getter runs once for each
   * HistoryDailyGoalIntradayDao that Dagger hands out.
   */
  @Provides
  public HistoryDailyGoalIntradayDao PersistenceDatabase_historyDailyGoalIntradayDao(PersistenceDatabase database) {
    return database.getHistoryDailyGoalIntradayDao();
  }
}
