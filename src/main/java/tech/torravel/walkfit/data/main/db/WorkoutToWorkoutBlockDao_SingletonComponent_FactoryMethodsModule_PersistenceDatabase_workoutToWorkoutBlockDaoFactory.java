/*
 * Supplies WorkoutToWorkoutBlockDao to Dagger from a module and a PersistenceDatabase provider.
 * get() resolves the database first. The static PersistenceDatabase_workoutToWorkoutBlockDao then
 * calls the module's method, which returns database.getWorkoutToWorkoutBlockDao(), and rejects a
 * null result. The static method can also be used on its own with an explicit module and database.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao;

/**
 * Dagger factory for WorkoutToWorkoutBlockDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutToWorkoutBlockDaoFactory implements Factory<WorkoutToWorkoutBlockDao> {
  private final WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is queried on every get(), so the database is resolved only when a DAO is
   * requested.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutToWorkoutBlockDaoFactory(WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutToWorkoutBlockDao get() {
    // The binding is unscoped, so a second get() repeats both the provider call and the module
    // call.
    return PersistenceDatabase_workoutToWorkoutBlockDao(module, databaseProvider.get());
  }

  public static WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutToWorkoutBlockDaoFactory create(WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutToWorkoutBlockDaoFactory(module, databaseProvider);
  }

  public static WorkoutToWorkoutBlockDao PersistenceDatabase_workoutToWorkoutBlockDao(WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_workoutToWorkoutBlockDao(database));
  }
}
