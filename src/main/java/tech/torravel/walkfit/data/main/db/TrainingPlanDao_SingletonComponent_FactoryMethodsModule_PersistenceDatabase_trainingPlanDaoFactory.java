/*
 * Supplies TrainingPlanDao to Dagger. It resolves PersistenceDatabase through its provider on each
 * get, runs the module's provider method and rejects a null result.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao;

/**
 * Dagger factory for TrainingPlanDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanDaoFactory implements Factory<TrainingPlanDao> {
  /**
   * Module whose PersistenceDatabase_trainingPlanDao method does the real lookup.
   */
  private final TrainingPlanDao_SingletonComponent_FactoryMethodsModule module;

  private final Provider<PersistenceDatabase> databaseProvider;

  public TrainingPlanDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanDaoFactory(TrainingPlanDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrainingPlanDao get() {
    // Calls databaseProvider.get() per request and keeps no result between calls.
    return PersistenceDatabase_trainingPlanDao(module, databaseProvider.get());
  }

  public static TrainingPlanDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanDaoFactory create(TrainingPlanDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    // Only stores the module and provider; resolution waits for get.
    return new TrainingPlanDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanDaoFactory(module, databaseProvider);
  }

  public static TrainingPlanDao PersistenceDatabase_trainingPlanDao(TrainingPlanDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_trainingPlanDao(database));
  }
}
