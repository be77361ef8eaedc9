/*
 * Makes RemindersDao injectable by returning getRemindersDao() of the injected
 * PersistenceDatabase. The unscoped provider method runs again for each request.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.reminder.db.RemindersDao;

/**
 * Hands out the RemindersDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class RemindersDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public RemindersDao PersistenceDatabase_remindersDao(PersistenceDatabase database) {
    return database.getRemindersDao();
  }
}
