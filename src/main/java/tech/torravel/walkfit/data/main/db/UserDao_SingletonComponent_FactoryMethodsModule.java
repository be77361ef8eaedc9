/*
 * Makes UserDao injectable by returning getUserDao() of the injected PersistenceDatabase; the
 * unscoped method runs again for each request.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.user.db.UserDao;

/**
 * Hands out the UserDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class UserDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public UserDao PersistenceDatabase_userDao(PersistenceDatabase database) {
    return database.getUserDao();
  }
}
