/*
 * Builds HistoryActivityDao for the generated component. create saves the module and a
 * PersistenceDatabase provider. Each get call resolves the database and runs the static helper,
 * which invokes the module's @Provides method and checks for null. No instance is kept.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao;

/**
 * Dagger factory for HistoryActivityDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivityDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyActivityDaoFactory implements Factory<HistoryActivityDao> {
  private final HistoryActivityDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * Using a provider lets the database stay unresolved until a HistoryActivityDao is first needed.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public HistoryActivityDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyActivityDaoFactory(HistoryActivityDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryActivityDao get() {
    // Resolves the database on each call and passes it, with the stored module, to the static
    // helper.
    return PersistenceDatabase_historyActivityDao(module, databaseProvider.get());
  }

  public static HistoryActivityDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyActivityDaoFactory create(HistoryActivityDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new HistoryActivityDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyActivityDaoFactory(module, databaseProvider);
  }

  public static HistoryActivityDao PersistenceDatabase_historyActivityDao(HistoryActivityDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws if the module's method yields null, so dependants never receive a null
    // HistoryActivityDao.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_historyActivityDao(database));
  }
}
