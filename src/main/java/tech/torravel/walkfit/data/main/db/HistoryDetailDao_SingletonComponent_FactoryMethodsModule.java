/*
 * Binds HistoryDetailDao in the singleton graph by calling the corresponding getter on the
 * PersistenceDatabase the graph provides.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao;

/**
 * Hands out the HistoryDetailDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class HistoryDetailDao_SingletonComponent_FactoryMethodsModule {
  /**
   * The method carries no scope, so every HistoryDetailDao injection goes back to the database
   * getter.
   */
  @Provides
  public HistoryDetailDao PersistenceDatabase_historyDetailDao(PersistenceDatabase database) {
    return database.getHistoryDetailDao();
  }
}
