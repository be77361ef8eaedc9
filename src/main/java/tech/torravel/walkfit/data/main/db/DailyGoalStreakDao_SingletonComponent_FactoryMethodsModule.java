/*
 * Provides the DailyGoalStreakDao that PersistenceDatabase exposes, so classes in the singleton
 * graph can inject it.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao;

/**
 * Hands out the DailyGoalStreakDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule {
  /**
   * There is no scope annotation, so each injection of DailyGoalStreakDao runs the database getter
   * once more.
   */
  @Provides
  public DailyGoalStreakDao PersistenceDatabase_dailyGoalStreakDao(PersistenceDatabase database) {
    return database.getDailyGoalStreakDao();
  }
}
