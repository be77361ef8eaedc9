/*
 * Builds IntegrationDao for Dagger by passing the PersistenceDatabase from databaseProvider into
 * the module's PersistenceDatabase_integrationDao. The module and the provider are fixed at
 * construction through create or the constructor. get() is the only place where work happens, and
 * it ends with a null check on the module's result.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.integrations.db.IntegrationDao;

/**
 * Dagger factory for IntegrationDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntegrationDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_integrationDaoFactory implements Factory<IntegrationDao> {
  private final IntegrationDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * The database is requested from this provider on each get(), never at construction.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public IntegrationDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_integrationDaoFactory(IntegrationDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IntegrationDao get() {
    // The database lookup happens before the module call, and an exception from either one reaches
    // the caller unchanged.
    return PersistenceDatabase_integrationDao(module, databaseProvider.get());
  }

  public static IntegrationDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_integrationDaoFactory create(IntegrationDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new IntegrationDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_integrationDaoFactory(module, databaseProvider);
  }

  public static IntegrationDao PersistenceDatabase_integrationDao(IntegrationDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_integrationDao(database));
  }
}
