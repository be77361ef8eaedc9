/*
 * Supplies HistoryDetailDao to Dagger. get() pulls a PersistenceDatabase from its provider and
 * hands it to the module's PersistenceDatabase_historyDetailDao method, then returns that result
 * after a null check. create and the constructor only store the module and the provider, so
 * nothing runs until get() is called.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao;

/**
 * Dagger factory for HistoryDetailDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDetailDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDetailDaoFactory implements Factory<HistoryDetailDao> {
  private final HistoryDetailDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is asked once per get() call, so the database is fetched at call time, not at
   * construction.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public HistoryDetailDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDetailDaoFactory(HistoryDetailDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDetailDao get() {
    // Nothing is cached here, so each call reaches the module again.
    return PersistenceDatabase_historyDetailDao(module, databaseProvider.get());
  }

  public static HistoryDetailDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDetailDaoFactory create(HistoryDetailDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new HistoryDetailDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historyDetailDaoFactory(module, databaseProvider);
  }

  public static HistoryDetailDao PersistenceDatabase_historyDetailDao(HistoryDetailDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_historyDetailDao(database));
  }
}
