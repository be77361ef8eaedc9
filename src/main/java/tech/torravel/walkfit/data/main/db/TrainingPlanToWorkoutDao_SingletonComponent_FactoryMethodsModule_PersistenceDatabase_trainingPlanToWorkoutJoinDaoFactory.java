/*
 * Supplies TrainingPlanToWorkoutDao to Dagger. Each get resolves PersistenceDatabase through its
 * provider, passes it to the module's PersistenceDatabase_trainingPlanToWorkoutJoinDao method and
 * rejects a null result.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao;

/**
 * Dagger factory for TrainingPlanToWorkoutDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanToWorkoutJoinDaoFactory implements Factory<TrainingPlanToWorkoutDao> {
  /**
   * Module instance whose provider method performs the lookup on the database.
   */
  private final TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule module;

  private final Provider<PersistenceDatabase> databaseProvider;

  public TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanToWorkoutJoinDaoFactory(TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrainingPlanToWorkoutDao get() {
    // Resolves the database on every call, so repeated gets each go back through the module and
    // nothing is cached here.
    return PersistenceDatabase_trainingPlanToWorkoutJoinDao(module, databaseProvider.get());
  }

  public static TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanToWorkoutJoinDaoFactory create(TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    // Static construction path that only stores the two arguments; no lookup happens until get.
    return new TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanToWorkoutJoinDaoFactory(module, databaseProvider);
  }

  public static TrainingPlanToWorkoutDao PersistenceDatabase_trainingPlanToWorkoutJoinDao(TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_trainingPlanToWorkoutJoinDao(database));
  }
}
