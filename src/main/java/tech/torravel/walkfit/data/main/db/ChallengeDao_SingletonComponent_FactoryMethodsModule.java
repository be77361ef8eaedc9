/*
 * Binds ChallengeDao in the singleton graph by reading it off the injected PersistenceDatabase.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.challenges.db.ChallengeDao;

/**
 * Hands out the ChallengeDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ChallengeDao_SingletonComponent_FactoryMethodsModule {
  /**
   * No scope annotation is present, so Dagger runs this getter for every ChallengeDao requested.
   */
  @Provides
  public ChallengeDao PersistenceDatabase_challengeDao(PersistenceDatabase database) {
    return database.getChallengeDao();
  }
}
