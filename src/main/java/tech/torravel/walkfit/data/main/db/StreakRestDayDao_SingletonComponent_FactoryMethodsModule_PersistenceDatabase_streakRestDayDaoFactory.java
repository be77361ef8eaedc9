/*
 * Supplies StreakRestDayDao to Dagger. It pulls PersistenceDatabase from its provider at request
 * time, runs the module's provider method and refuses a null result.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao;

/**
 * Dagger factory for StreakRestDayDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreakRestDayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_streakRestDayDaoFactory implements Factory<StreakRestDayDao> {
  /**
   * Module whose PersistenceDatabase_streakRestDayDao method performs the lookup.
   */
  private final StreakRestDayDao_SingletonComponent_FactoryMethodsModule module;

  private final Provider<PersistenceDatabase> databaseProvider;

  public StreakRestDayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_streakRestDayDaoFactory(StreakRestDayDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StreakRestDayDao get() {
    // Resolves the database afresh on every call, then delegates to the static method below.
    return PersistenceDatabase_streakRestDayDao(module, databaseProvider.get());
  }

  public static StreakRestDayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_streakRestDayDaoFactory create(StreakRestDayDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    // Static entry point that only stores its arguments; no database is touched until get.
    return new StreakRestDayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_streakRestDayDaoFactory(module, databaseProvider);
  }

  public static StreakRestDayDao PersistenceDatabase_streakRestDayDao(StreakRestDayDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Wraps the module call so that a null return raises a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_streakRestDayDao(database));
  }
}
