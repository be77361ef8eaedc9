/*
 * Supplies AwardDao to the generated component. create pairs the module with a PersistenceDatabase
 * provider. get resolves the database and then delegates to the static helper, which calls the
 * module's @Provides method. No instance is kept between calls.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.awards.db.AwardDao;

/**
 * Dagger factory for AwardDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AwardDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_awardDaoFactory implements Factory<AwardDao> {
  private final AwardDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * The provider defers obtaining the database until the first get call.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public AwardDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_awardDaoFactory(AwardDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AwardDao get() {
    // Each call asks the provider for the database again before running the provision.
    return PersistenceDatabase_awardDao(module, databaseProvider.get());
  }

  public static AwardDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_awardDaoFactory create(AwardDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new AwardDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_awardDaoFactory(module, databaseProvider);
  }

  public static AwardDao PersistenceDatabase_awardDao(AwardDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module's method becomes an exception here rather than a null AwardDao.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_awardDao(database));
  }
}
