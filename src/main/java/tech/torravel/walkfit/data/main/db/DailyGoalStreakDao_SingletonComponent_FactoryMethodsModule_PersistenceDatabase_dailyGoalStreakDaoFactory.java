/*
 * Delivers DailyGoalStreakDao to the generated component. create captures the module and a
 * PersistenceDatabase provider. Each get call resolves the database and passes it to the static
 * helper, which runs the module's @Provides method and guards against null. No result is cached
 * between calls.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDao;

/**
 * Dagger factory for DailyGoalStreakDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_dailyGoalStreakDaoFactory implements Factory<DailyGoalStreakDao> {
  private final DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * Holding a provider means the database is looked up only when get runs, not during
   * construction.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_dailyGoalStreakDaoFactory(DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DailyGoalStreakDao get() {
    // Asks the provider for the database on every call, then runs the provision through the static
    // helper.
    return PersistenceDatabase_dailyGoalStreakDao(module, databaseProvider.get());
  }

  public static DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_dailyGoalStreakDaoFactory create(DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_dailyGoalStreakDaoFactory(module, databaseProvider);
  }

  public static DailyGoalStreakDao PersistenceDatabase_dailyGoalStreakDao(DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module's method fails here with an exception instead of flowing on as a
    // DailyGoalStreakDao.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_dailyGoalStreakDao(database));
  }
}
