/*
 * Produces ChallengeDao on demand for the generated component. create keeps the module instance
 * and a PersistenceDatabase provider. Each get call resolves the database and runs the static
 * helper, which invokes the module's @Provides method. The result is not stored.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.challenges.db.ChallengeDao;

/**
 * Dagger factory for ChallengeDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_challengeDaoFactory implements Factory<ChallengeDao> {
  private final ChallengeDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * Because this is a provider, the database is not touched while the factory is being built.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public ChallengeDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_challengeDaoFactory(ChallengeDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChallengeDao get() {
    // The database is resolved per call, then handed with the module to the static helper.
    return PersistenceDatabase_challengeDao(module, databaseProvider.get());
  }

  public static ChallengeDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_challengeDaoFactory create(ChallengeDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new ChallengeDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_challengeDaoFactory(module, databaseProvider);
  }

  public static ChallengeDao PersistenceDatabase_challengeDao(ChallengeDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Rejects a null result from the module's method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_challengeDao(database));
  }
}
