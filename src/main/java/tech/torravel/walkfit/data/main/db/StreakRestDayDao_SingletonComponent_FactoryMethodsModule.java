/*
 * Makes StreakRestDayDao injectable through getStreakRestDayDao() on the injected
 * PersistenceDatabase. The method is unscoped, so each request repeats the call.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao;

/**
 * Hands out the StreakRestDayDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class StreakRestDayDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public StreakRestDayDao PersistenceDatabase_streakRestDayDao(PersistenceDatabase database) {
    return database.getStreakRestDayDao();
  }
}
