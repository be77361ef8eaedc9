/*
 * Makes ContentHashDao injectable in the singleton graph by taking it from the graph's
 * PersistenceDatabase.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao;

/**
 * Hands out the ContentHashDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ContentHashDao_SingletonComponent_FactoryMethodsModule {
  /**
   * The method is unscoped, so the database getter is called again for every ContentHashDao
   * injected.
   */
  @Provides
  public ContentHashDao PersistenceDatabase_contentHashDao(PersistenceDatabase database) {
    return database.getContentHashDao();
  }
}
