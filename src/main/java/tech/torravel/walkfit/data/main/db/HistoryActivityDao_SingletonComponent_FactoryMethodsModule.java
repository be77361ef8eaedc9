/*
 * Offers the singleton graph a HistoryActivityDao by calling the matching getter on the injected
 * PersistenceDatabase.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao;

/**
 * Hands out the HistoryActivityDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class HistoryActivityDao_SingletonComponent_FactoryMethodsModule {
  /**
   * This method has no scope, so every HistoryActivityDao request reaches the database getter
   * again.
   */
  @Provides
  public HistoryActivityDao PersistenceDatabase_historyActivityDao(PersistenceDatabase database) {
    return database.getHistoryActivityDao();
  }
}
