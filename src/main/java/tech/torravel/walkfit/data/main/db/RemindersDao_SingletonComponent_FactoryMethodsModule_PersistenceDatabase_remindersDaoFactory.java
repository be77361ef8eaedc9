package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.reminder.db.RemindersDao;

/**
 * Dagger factory for RemindersDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_remindersDaoFactory implements Factory<RemindersDao> {
  @Override
  public final RemindersDao get() {
    throw null;
  }
}
