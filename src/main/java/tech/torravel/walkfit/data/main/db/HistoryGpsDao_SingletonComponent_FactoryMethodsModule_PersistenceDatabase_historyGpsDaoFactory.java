/*
 * Turns a module and a PersistenceDatabase provider into HistoryGpsDao instances for Dagger. get()
 * fetches the database first, then calls the module's PersistenceDatabase_historyGpsDao, which
 * returns database.getHistoryGpsDao(). The static helper of the same name wraps that call in a
 * null check, so it can also be used without a factory.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao;

/**
 * Dagger factory for HistoryGpsDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryGpsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyGpsDaoFactory implements Factory<HistoryGpsDao> {
  private final HistoryGpsDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is resolved on every get() rather than once, so the factory can be built before
   * the database is obtained.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public HistoryGpsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyGpsDaoFactory(HistoryGpsDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryGpsDao get() {
    // The binding is unscoped, so no instance is kept and each get() repeats the whole chain.
    return PersistenceDatabase_historyGpsDao(module, databaseProvider.get());
  }

  public static HistoryGpsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyGpsDaoFactory create(HistoryGpsDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new HistoryGpsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyGpsDaoFactory(module, databaseProvider);
  }

  public static HistoryGpsDao PersistenceDatabase_historyGpsDao(HistoryGpsDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_historyGpsDao(database));
  }
}
