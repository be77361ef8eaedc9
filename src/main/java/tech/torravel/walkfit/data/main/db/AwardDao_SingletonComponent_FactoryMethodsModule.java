/*
 * Exposes PersistenceDatabase's award DAO as an injectable binding for the singleton graph.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.awards.db.AwardDao;

/**
 * Hands out the AwardDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AwardDao_SingletonComponent_FactoryMethodsModule {
  /**
   * The method is unscoped, so every request for AwardDao goes back to the database getter.
   */
  @Provides
  public AwardDao PersistenceDatabase_awardDao(PersistenceDatabase database) {
    return database.getAwardDao();
  }
}
