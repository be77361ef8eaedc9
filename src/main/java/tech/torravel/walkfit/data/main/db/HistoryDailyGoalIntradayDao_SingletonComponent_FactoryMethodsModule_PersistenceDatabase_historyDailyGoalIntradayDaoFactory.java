/*
 * Supplies HistoryDailyGoalIntradayDao to the generated component. create stores the module and a
 * PersistenceDatabase provider for later use. Each get call resolves the database from the
 * provider and hands it to the static helper. That helper calls the module's @Provides method and
 * throws if the result is null. Nothing is kept between calls.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayDao;

/**
 * Dagger factory for HistoryDailyGoalIntradayDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalIntradayDaoFactory implements Factory<HistoryDailyGoalIntradayDao> {
  private final HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * Because this is a provider, creating the factory does not resolve the database; that waits
   * until get runs.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalIntradayDaoFactory(HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDailyGoalIntradayDao get() {
    // Obtains the database anew on each call, then delegates to the static helper with the stored
    // module.
    return PersistenceDatabase_historyDailyGoalIntradayDao(module, databaseProvider.get());
  }

  public static HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalIntradayDaoFactory create(HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDailyGoalIntradayDaoFactory(module, databaseProvider);
  }

  public static HistoryDailyGoalIntradayDao PersistenceDatabase_historyDailyGoalIntradayDao(HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // If the module's method returns null, this fails with an exception rather than passing a null
    // DAO on.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_historyDailyGoalIntradayDao(database));
  }
}
