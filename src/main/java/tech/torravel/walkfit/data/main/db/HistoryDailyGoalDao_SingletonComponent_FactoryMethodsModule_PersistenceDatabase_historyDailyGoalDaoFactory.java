/*
 * Produces HistoryDailyGoalDao for the generated component. create holds onto the module and a
 * PersistenceDatabase provider. get resolves the database and runs the static helper, which calls
 * the module's @Provides method and rejects null. Each call repeats these steps, because nothing
 * is cached.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao;

/**
 * Dagger factory for HistoryDailyGoalDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalDaoFactory implements Factory<HistoryDailyGoalDao> {
  private final HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * A provider rather than a database, so the lookup waits until get is called.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalDaoFactory(HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDailyGoalDao get() {
    // The database is fetched from the provider each time before the static helper runs the
    // provision.
    return PersistenceDatabase_historyDailyGoalDao(module, databaseProvider.get());
  }

  public static HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalDaoFactory create(HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalDaoFactory(module, databaseProvider);
  }

  public static HistoryDailyGoalDao PersistenceDatabase_historyDailyGoalDao(HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // An exception replaces any null coming back from the module's method.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_historyDailyGoalDao(database));
  }
}
