/*
 * Dagger factory that builds RemindersDao on demand. get resolves PersistenceDatabase through its
 * provider and hands it to the module's provider method, whose result must be non-null. The empty
 * scope and qualifier metadata mark the binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.reminder.db.RemindersDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_remindersDaoFactory implements Factory<RemindersDao> {
  private final RemindersDao_SingletonComponent_FactoryMethodsModule module;

  private final Provider<PersistenceDatabase> databaseProvider;

  public RemindersDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_remindersDaoFactory(RemindersDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemindersDao get() {
    // Resolves the database on each call, so every request goes back through the module.
    return PersistenceDatabase_remindersDao(module, databaseProvider.get());
  }

  public static RemindersDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_remindersDaoFactory create(RemindersDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    // Stores the module and provider without calling either.
    return new RemindersDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_remindersDaoFactory(module, databaseProvider);
  }

  public static RemindersDao PersistenceDatabase_remindersDao(RemindersDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_remindersDao(database));
  }
}
