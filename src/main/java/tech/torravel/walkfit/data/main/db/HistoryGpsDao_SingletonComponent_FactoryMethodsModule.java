/*
 * Lets Dagger inject HistoryGpsDao by asking the injected PersistenceDatabase for it. The method
 * has no scope, so every request calls getHistoryGpsDao again.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao;

/**
 * Hands out the HistoryGpsDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class HistoryGpsDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public HistoryGpsDao PersistenceDatabase_historyGpsDao(PersistenceDatabase database) {
    return database.getHistoryGpsDao();
  }
}
